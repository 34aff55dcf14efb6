/*
 * A single-choice list of record numbers drawn as CheckedTextView rows. A tap stores the row
 * index, reports that row's number to the getNo callback and redraws, and getView then checks only
 * the row whose position equals selected.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.torrivio.hquser.R;

import java.util.List;

/**
 * The medical-record numbers found for a patient, one of which can be chosen; the choice is
 * reported through getNo.
 */
public class SelectMedicalNoAdapter extends BaseAdapter {
    private Context context;
    List<String> list;
    getNo mGetNo;
    /**
     * Row of the chosen number, -1 until a row is tapped.
     */
    int selected = -1;

    public SelectMedicalNoAdapter(Context context, List<String> list, getNo getNo) {
        this.context = context;
        this.list = list;
        this.mGetNo = getNo;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_medical_no, parent, false);
        }
        // The root of item_select_medical_no must be a CheckedTextView, because the row itself is
        // cast and used for both the text and the check mark.
        CheckedTextView txtNo = (CheckedTextView) convertView;
        txtNo.setText("病历号：" + list.get(position));
        txtNo.setChecked(position == selected);
        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is recorded, then reported, then redrawn. Tapping row 2 after row 0
                // sets selected to 2, reports list.get(2), and the redraw unchecks row 0.
                selected = position;
                mGetNo.getNo(list.get(position));
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public interface getNo {
        void getNo(String no);
    }
}
