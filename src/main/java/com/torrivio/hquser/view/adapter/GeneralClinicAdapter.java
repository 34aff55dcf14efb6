/*
 * Backs a list of schedule rows for one department, where each entry of the department's general
 * schedule list becomes one row. Each row shows the schedule name, the department logo and feature
 * text, and a grid of schedule days. The department object given to the constructor supplies the
 * shared text and logo for every row, while each row's own bean holds its expand/collapse flag and
 * its day list. getView builds a fresh day-grid adapter per row and passes a day tap, with the row
 * position, to the listener set through setOnItemRecyclerClickListener.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.DisplayHelperUtils;
import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.hquser.R;
import com.torrivio.hquser.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.hquser.model.DepartmentGeneralScheduleBean;
import com.torrivio.hquser.model.DepartmentScheduleInfoBean;
import com.torrivio.hquser.view.widget.CHScrollView;

import java.util.ArrayList;
import java.util.List;

public class GeneralClinicAdapter extends BaseAdapter{
    List<DepartmentScheduleInfoBean> list;
    /**
     * Starts empty so getCount returns 0 when the department has no general schedule list.
     */
    List<DepartmentGeneralScheduleBean> mDoctorList = new ArrayList<>();
    DepartmentScheduleInfoBean data;
    float mTextViewWidth;
    private RecyclerViewItemClickListener mRecyclerViewItemClickListener;
    Context mContext;

    public GeneralClinicAdapter(Context context, DepartmentScheduleInfoBean data) {
        mContext = context;
        this.data = data;
        if (data.generalScheduleList != null){
            mDoctorList = data.generalScheduleList;
        }
        // Available width for the feature text, computed as screen width minus the two margin
        // dimensions; it is used when deciding where to cut the collapsed text.
        mTextViewWidth = DisplayHelperUtils.getScreenWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.px30_margin) -
                mContext.getResources().getDimensionPixelSize(R.dimen.px24_margin);
    }

    @Override
    public int getCount() {
        return mDoctorList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDoctorList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        // A new row is inflated and bound only when the list has no recycled view to offer;
        // otherwise the holder stored in the tag is reused.
        if (view == null) {
            view = View.inflate(mContext, R.layout.frag_special_clinic, null);
            mHolder = new ViewHolder(view);
            view.setTag(mHolder);
        } else
            mHolder = (ViewHolder) view.getTag();

        final DepartmentGeneralScheduleBean gerneralBean = mDoctorList.get(position);

        String strDes = "科室特色：";
        // An empty feature string gets a fixed placeholder appended after the prefix instead of
        // nothing.
        if (data.department_feature.equals("")){
            strDes += "暂无";
        }else{
            strDes += data.department_feature;
        }

        // The flag lives on the row bean, not on the view, so the collapsed or expanded state
        // survives view recycling. When it is set, the text is cut to two lines with a width
        // argument of a third of the screen, and the down arrow is shown.
        if (gerneralBean.shouldEllipsisSpecialty){
            strDes = StringUtils.getShowMoreSubString(mHolder.mDoctorDes,strDes,mTextViewWidth,2,DisplayHelperUtils.getScreenWidth()/3);
            mHolder.mShowMoreArrow.setImageResource(R.drawable.icon_arrow_down);
        }else{

            mHolder.mShowMoreArrow.setImageResource(R.drawable.icon_arrow);
        }

        // One listener serves both the arrow and the text, so tapping either flips the flag and
        // redraws every row through notifyDataSetChanged, which then takes the other branch above.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gerneralBean.shouldEllipsisSpecialty = !gerneralBean.shouldEllipsisSpecialty;
                notifyDataSetChanged();
            }
        };
        mHolder.mShowMoreArrow.setOnClickListener(clickListener);
        mHolder.mDoctorDes.setOnClickListener(clickListener);

        // The highlight helper is given the range 0 to 3 of the final string, which always begins
        // with the fixed prefix.
        mHolder.mDoctorDes.setText(StringUtils.getHighLightText(strDes, ContextCompat.getColor(mContext, R.color.btn_blue), 0, 3));
        mHolder.mDoctorName.setText(gerneralBean.schedule_name);

        // Hidden on every row but still taking up space, since INVISIBLE, unlike GONE, keeps the
        // view in layout.
        mHolder.mDoctorTitle.setVisibility(View.INVISIBLE);
        // Every row shows the same department logo. A null logo is passed as an empty string, and
        // the placeholder image fills the view while a load is pending.
        Glide.with(mContext)
                .load(data.department_logo==null?"":data.department_logo)
                .dontAnimate()
                .placeholder(R.drawable.pic_doctor_rec)
                .into(mHolder.mDoctorLogo);

        // hasNum on the row bean decides between the day grid and the empty-state text. The two
        // views always get opposite visibility, so a recycled row never shows both.
        if (mDoctorList.size() != 0 && gerneralBean.hasNum()) {
            // A new day adapter is built on every getView call, so the day list is re-sorted and
            // re-padded each time the row is drawn.
            GeneralDataListAdapter dayAdapter = new GeneralDataListAdapter(mContext, gerneralBean.scheduleList);
            mHolder.gvSelectData.setAdapter(dayAdapter);
            // Keeps the nested grid from taking focus inside the row.
            mHolder.gvSelectData.setFocusable(false);
            dayAdapter.setOnclicked(new GeneralDataListAdapter.setOnclick() {
                @Override
                public void onClicked(DepartmentCommonScheduleDetailBean bean) {
                    // Forwards the outer row position captured at getView time together with the
                    // tapped day bean.
                    mRecyclerViewItemClickListener.onRecyclerViewItemClick(position,bean);
                }
            });
            mHolder.mAppointmentData.setVisibility(View.VISIBLE);
            mHolder.mEmpty.setVisibility(View.GONE);
        } else {
            mHolder.mAppointmentData.setVisibility(View.GONE);
            mHolder.mEmpty.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Declared as an inner class, so each holder also keeps a reference to the adapter instance.
     */
    class ViewHolder {
        @BindView(R.id.iv_doctor_logo)
        ImageView mDoctorLogo;
        @BindView(R.id.tv_doctor_name)
        TextView mDoctorName;
        @BindView(R.id.doc_title)
        TextView mDoctorTitle;      //职称
        @BindView(R.id.tv_doctor_des)
        TextView mDoctorDes;
        @BindView(R.id.item_scroll_title)
        CHScrollView mAppointmentData;
        @BindView(R.id.gv_select_data)
        GridView gvSelectData;
        @BindView(R.id.appointment_data_empty)
        TextView mEmpty;
        @BindView(R.id.iv_arrow_des)
        ImageView mShowMoreArrow;
        @BindView(R.id.tv_department)
        TextView mDepartment;  //科室

        /**
         * ButterKnife.bind finds the matching _ViewBinding class and fills the annotated fields
         * from the inflated row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Must be set before a day cell can be tapped, since the day click handler calls this listener
     * directly.
     */
    public void setOnItemRecyclerClickListener(RecyclerViewItemClickListener listener) {
        mRecyclerViewItemClickListener = listener;
    }
    /**
     * Callers subclass this abstract class to receive the row position and the chosen day bean.
     */
    public abstract static class RecyclerViewItemClickListener {

        public abstract void onRecyclerViewItemClick(int position, DepartmentCommonScheduleDetailBean bean);
    }
}
