/*
 * Lists hospital areas, one row per entry, each showing the area name and one detail chosen by the
 * flag given to the constructor. The detail is the address or the telephone for the two matching
 * flags, and the traffic text for any other flag. Rows reuse recycled views through a
 * ButterKnife-bound holder stored in the view tag.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.HospitalAreas;

import java.util.List;

public class HosInfoAdapter extends BaseAdapter {
    private Context context;
    List<HospitalAreas> list;
    String flag;//是医院地址，还是医院电话，还是交通


    public HosInfoAdapter(Context context,List<HospitalAreas> list,String flag) {
        this.context = context;
        this.list = list;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position as a boxed Integer, not the HospitalAreas entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view==null){
            // Inflated with no parent, so no parent's layout parameters are applied to the row
            // root.
            view= LayoutInflater.from(context).inflate(R.layout.item_hos_info, null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) view.getTag();
        }

        HospitalAreas mHospitalAreas = list.get(i);
        // Reset on every call because a recycled view may come from a traffic row where the arrow
        // was hidden.
        viewHolder.imgArrow.setVisibility(View.VISIBLE);
        viewHolder.area_name.setText(mHospitalAreas.area_name);
        // Flag values are compared exactly, and any value other than the two names shown falls
        // through to the traffic branch.
        if (flag.equals("hospital_addr")){
            viewHolder.area_name_content.setText(mHospitalAreas.hospital_addr);
        }else if (flag.equals("telephone")){
            viewHolder.area_name_content.setText(mHospitalAreas.telephone);
        }
        else {
            // The traffic branch is the only one that hides the arrow.
            viewHolder.imgArrow.setVisibility(View.GONE);
            viewHolder.area_name_content.setText(mHospitalAreas.hospital_traffic);
        }


        return view;
    }

    public class ViewHolder {
        @BindView(R.id.arrow)
        ImageView imgArrow;
        @BindView(R.id.area_name)
        TextView area_name;
        @BindView(R.id.area_name_content)
        TextView area_name_content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
