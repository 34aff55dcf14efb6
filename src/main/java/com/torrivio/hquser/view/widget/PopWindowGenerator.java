package com.torrivio.hquser.view.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.VisitTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the app's popups. The callers show them (showAsDropDown / showAtLocation) and dismiss
 * them from their listeners.
 */
public class PopWindowGenerator {

    /**
     * The relationships to a patient, with the current one marked, and cancel. Every one of them
     * (ids relationship_self, relationship_parents, relationship_spouse, relationship_child,
     * relationship_others, cancel) goes to the listener.
     */
    public static PopupWindow createSelectRelationshipPop(Activity activity, String current, View.OnClickListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.pop_select_relationship, null);
        int[] ids = {R.id.relationship_self, R.id.relationship_parents, R.id.relationship_spouse,
                R.id.relationship_child, R.id.relationship_others, R.id.cancel};
        for (int id : ids) {
            TextView item = (TextView) view.findViewById(id);
            item.setSelected(id != R.id.cancel && item.getText().toString().equals(current));
            item.setOnClickListener(listener);
        }
        return popup(view);
    }

    /**
     * An example of how the patient form is filled in, with a close button that goes to close.
     */
    public static PopupWindow showExamplePop(Activity activity, View.OnClickListener close) {
        View view = activity.getLayoutInflater().inflate(R.layout.pop_example, null);
        view.findViewById(R.id.example_close).setOnClickListener(close);
        return popup(view);
    }

    /**
     * The visit times of a schedule, the one whose visit_time is selectedVisitTime checked ("" =
     * none). A tap on a time goes to pick with its position in list; the close button to close.
     */
    public static PopupWindow createSelectVisitTimePop(Activity activity, String selectedVisitTime, List<VisitTimeBean> list,
                                                       View.OnClickListener close, AdapterView.OnItemClickListener pick) {
        View view = activity.getLayoutInflater().inflate(R.layout.pop_select_visit_time, null);
        view.findViewById(R.id.visit_time_close).setOnClickListener(close);
        List<String> times = new ArrayList<>();
        for (VisitTimeBean bean : list) {
            times.add(bean.visit_time);
        }
        ListView listView = (ListView) view.findViewById(R.id.visit_time_list);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, times));
        int selected = times.indexOf(selectedVisitTime);
        if (selected >= 0) {
            listView.setItemChecked(selected, true);
        }
        listView.setOnItemClickListener(pick);
        return popup(view);
    }

    private static PopupWindow popup(View view) {
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }
}
