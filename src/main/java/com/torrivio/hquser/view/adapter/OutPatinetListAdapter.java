/*
 * Drives an ExpandableListView of visits in which at most one group shows children. isShowChild
 * stores a flag and a group position and then redraws. getChildrenCount, getChild and getChildView
 * then read the list held by the first element of childArray without using groupPosition, while
 * every other group reports zero children.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.OutpatientPayClinicnolistBean;
import com.torrivio.hquser.model.OutpatientPayItemBean;
import com.torrivio.hquser.model.OutpatientPayRecordDetailItemBean;

import java.util.List;

/**
 * Groups are a patient's visits with unpaid items. childArray holds the unpaid items of the one
 * visit last loaded; they show under that visit only, once the screen calls isShowChild(true, it).
 */
public class OutPatinetListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<OutpatientPayClinicnolistBean> groupArray;
    private List<OutpatientPayItemBean> childArray;
    /**
     * Together with showPosition, this flag stays false and 0 until isShowChild is called, so a
     * fresh adapter shows groups only.
     */
    private boolean showChild;
    private int showPosition;

    public OutPatinetListAdapter(Context context, List<OutpatientPayClinicnolistBean> groupArray, List<OutpatientPayItemBean> childArray) {
        this.context = context;
        this.groupArray = groupArray;
        this.childArray = childArray;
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
        // An empty childArray gives zero, which keeps get(0) below from running. With showPosition
        // 1 and four items in the first element's list, group 1 shows four children and the others
        // show none.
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
        // groupPosition is ignored. This is valid only while getChildrenCount keeps every group
        // other than showPosition at zero.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_outpatient_list_group, parent, false);
        }
        OutpatientPayClinicnolistBean bean = groupArray.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.department_name)).setText(bean.department_name);
        ((TextView) convertView.findViewById(R.id.clinic_date)).setText(bean.clinic_date);
        ((TextView) convertView.findViewById(R.id.clinic_no)).setText("就诊号：" + bean.clinic_no);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_outpatient_list_child, parent, false);
        }
        // Children are OutpatientPayRecordDetailItemBean entries from the first element's list.
        // Only their fee_type and order_amount are shown.
        OutpatientPayRecordDetailItemBean bean = childArray.get(0).list.get(childPosition);
        ((TextView) convertView.findViewById(R.id.fee_type)).setText(bean.fee_type);
        ((TextView) convertView.findViewById(R.id.order_amount)).setText("¥" + bean.order_amount);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
