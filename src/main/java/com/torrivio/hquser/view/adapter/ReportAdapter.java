/*
 * Shows inspection reports in a list, one ReportBean per row with name, date, hospital area and
 * report name. getView reuses a recycled row through the ViewHolder kept as its tag and binds the
 * text. It then picks one of four label backgrounds by position, and sets the status text, color
 * and arrow visibility from the bean's status.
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
import com.torrivio.hquser.model.ReportBean;

import java.util.List;

/**
 * 检查报告
 */

public class ReportAdapter extends BaseAdapter {
    List<ReportBean> list;
    private Context context;

    public ReportAdapter(Context context, List<ReportBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_report,null);
           holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReportBean bean=list.get(position);
        holder.txtRename.setText(bean.real_name);
        holder.txtDate.setText(bean.report_date);
        holder.txtHosArea.setText(bean.hospital_area_name);
        holder.txtDep.setText(bean.report_name);
        // Labels cycle every four rows by list index: positions 0, 4 and 8 get label_1, and
        // position 5 gets label_2. The background therefore follows the position, not the report.
        switch (position%4){
            case 0:
                holder.txtDep.setBackgroundResource(R.drawable.label_1);
                break;
            case 1:
                holder.txtDep.setBackgroundResource(R.drawable.label_2);
                break;
            case 2:
                holder.txtDep.setBackgroundResource(R.drawable.label_3);
                break ;
            case 3:
                holder.txtDep.setBackgroundResource(R.drawable.label_4);
                break ;
        }
        // Only "1" counts as finished, showing grey text and the arrow. Any other status,
        // including an empty one, is shown as in progress with the arrow hidden. Both branches set
        // all three properties because rows are recycled.
        if (bean.status.equals("1")){
            holder.txtStatus.setText("检查完成");
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.tx_color_999999));
            holder.imgArrow.setVisibility(View.VISIBLE);
        }else {
            holder.txtStatus.setText("检查中");
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.btn_blue));
            holder.imgArrow.setVisibility(View.GONE);
        }
        return convertView;
    }
    public class ViewHolder{
        @BindView(R.id.txt_status)
        TextView txtStatus;
        @BindView(R.id.txt_rename)
        TextView txtRename;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_hos_area)
        TextView txtHosArea;
        @BindView(R.id.txt_dep)
        TextView txtDep;
        /**
         * Fills the annotated fields from the row through the matching binding class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
