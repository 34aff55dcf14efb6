/*
 * Drives an ExpandableListView whose children all come from one shared detail list, not from one
 * list per group. Tapping a group's 详情 link hands that group's position to the qryDetail callback.
 * After isShowChild(true, position), getChildrenCount reports the lines in the first element of
 * childArray for that group alone, and every other group reports none. As a result, at most one
 * order shows lines at a time.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.model.OrderInfoChildBean;

import java.util.List;

/**
 * Groups are a patient's paid orders, newest first, under a month heading where the month changes;
 * "详情" on a group asks the screen for that order's detail. childArray holds the lines of the one
 * order last loaded; they show under that order only, once the screen calls isShowChild(true, it).
 */
public class OutPatientRecordAdapter extends BaseExpandableListAdapter {

    /**
     * The adapter does nothing with a detail tap except pass the group position back through this
     * callback.
     */
    public interface qryDetail {
        void qryDetailClick(int groupPosition);
    }

    private Context context;
    private List<OrderInfoBean> groupArray;
    private List<OrderInfoChildBean> childArray;
    private qryDetail mQryDetail;
    /**
     * Together with showPosition, this picks the one group that may show children. The defaults
     * are false and 0, so no group shows children until isShowChild is called.
     */
    private boolean showChild;
    private int showPosition;

    public OutPatientRecordAdapter(Context context, List<OrderInfoBean> groupArray, List<OrderInfoChildBean> childArray, qryDetail qryDetail) {
        this.context = context;
        this.groupArray = groupArray;
        this.childArray = childArray;
        this.mQryDetail = qryDetail;
    }

    public void isShowChild(boolean show, int position) {
        showChild = show;
        showPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groupArray.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns zero for every group except showPosition, and also when childArray is empty, so
        // get(0) is never reached on an empty list. For example, with showChild true and
        // showPosition 2, group 2 gets the size of the first element's list and groups 0, 1 and 3
        // get 0.
        if (!showChild || groupPosition != showPosition || childArray.isEmpty()) {
            return 0;
        }
        return childArray.get(0).list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupArray.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // groupPosition is not used. This holds only because getChildrenCount keeps every group
        // but showPosition at zero children.
        return childArray.get(0).list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_outpatient_record_group, parent, false);
        }
        OrderInfoBean bean = groupArray.get(groupPosition);
        TextView month = (TextView) convertView.findViewById(R.id.txt_month);
        month.setText(month(bean));
        // The heading is hidden when this order's month matches the previous group's, so adjacent
        // orders from one month share a heading. If groups 0 and 1 fall in one month and group 2
        // in another, headings show on 0 and 2 only.
        month.setVisibility(groupPosition > 0 && month(bean).equals(month(groupArray.get(groupPosition - 1))) ? View.GONE : View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.fee_type)).setText(bean.fee_type);
        ((TextView) convertView.findViewById(R.id.create_time)).setText(bean.create_time);
        ((TextView) convertView.findViewById(R.id.order_amount)).setText("¥" + bean.order_amount);
        // The listener is set again on every bind, so a recycled row reports its current
        // groupPosition rather than the one it was created for.
        convertView.findViewById(R.id.txt_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQryDetail.qryDetailClick(groupPosition);
            }
        });
        return convertView;
    }

    /**
     * yyyy-MM of the order's create_time.
     */
    private static String month(OrderInfoBean bean) {
        return bean.create_time.substring(0, 7);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_outpatient_record_child, parent, false);
        }
        OrderInfoBean bean = childArray.get(0).list.get(childPosition);
        ((TextView) convertView.findViewById(R.id.fee_type)).setText(bean.fee_type);
        ((TextView) convertView.findViewById(R.id.order_amount)).setText("¥" + bean.order_amount);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
