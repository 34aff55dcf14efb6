/*
 * Feeds an ExpandableListView from two parallel lists. groups holds one department per group, and
 * children holds that department's result items at the same index. getChildrenCount, getChild and
 * getChildView all index children by groupPosition, so the two lists must stay the same length and
 * in the same order.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.PhysicalDetailBean;
import com.torrivio.hquser.model.PhysicalDetailInfoBean;

import java.util.List;

/**
 * 体检明细: one group per department, its items (result, unit and reference) as children.
 */
public class PhysicalInfodapter extends BaseExpandableListAdapter {
    List<PhysicalDetailBean> groups;
    /**
     * Each group needs an inner list here, empty if its department has no items, because
     * getChildrenCount reads children.get(groupPosition).size().
     */
    List<List<PhysicalDetailInfoBean>> children;
    private Context context;

    public PhysicalInfodapter(Context context, List<PhysicalDetailBean> groups, List<List<PhysicalDetailInfoBean>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // With three groups and children [[a, b], [], [c]], the counts are 2, 0 and 1.
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_physical_info_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txt_dept_name)).setText(groups.get(groupPosition).dept_name);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_physical_info_child, parent, false);
        }
        // All four text views are filled from the same bean on every bind, so a recycled row keeps
        // nothing from its previous item.
        PhysicalDetailInfoBean bean = children.get(groupPosition).get(childPosition);
        ((TextView) convertView.findViewById(R.id.txt_item_name)).setText(bean.item_name);
        ((TextView) convertView.findViewById(R.id.txt_result)).setText(bean.result);
        ((TextView) convertView.findViewById(R.id.txt_unit)).setText(bean.unit);
        ((TextView) convertView.findViewById(R.id.txt_reference)).setText(bean.reference);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Result rows report as not selectable, so they are shown for reading only.
        return false;
    }
}
