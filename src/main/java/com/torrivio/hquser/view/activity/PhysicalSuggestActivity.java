/*
 * Shows a read-only list of exam advice. onCreate takes the list of result beans passed in the
 * intent and turns each bean into a map with two keys. A SimpleAdapter then fills the two text
 * views of each row from those maps. Nothing is fetched or changed here, so the rows are exactly
 * the beans the caller passed.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.PhysicalDetailInfoBean;
import com.torrivio.hquser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 体检建议: the advice for each result item of an exam report (extra "PhysicalResBeanList").
 */
public class PhysicalSuggestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_suggest);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("体检建议");
        headerBar.setDefaultBackIcon();

        // The extra must hold a serializable List of PhysicalDetailInfoBean. The cast is
        // unchecked, so an element of another type fails only when the loop reads it.
        List<PhysicalDetailInfoBean> list = (List<PhysicalDetailInfoBean>) getIntent().getSerializableExtra("PhysicalResBeanList");
        List<Map<String, String>> rows = new ArrayList<>();
        for (PhysicalDetailInfoBean bean : list) {
            Map<String, String> row = new HashMap<>();
            // Name and result are joined by a full-width colon, so a result "120/80" shows as the
            // item name, "：", then "120/80". A null field shows as the text "null".
            row.put("item_name", bean.item_name + "：" + bean.result);
            row.put("suggestion", "建议：" + bean.suggestion);
            rows.add(row);
        }
        ((ListView) findViewById(R.id.lst_suggest)).setAdapter(new SimpleAdapter(this, rows, R.layout.item_physical_suggest,
                new String[]{"item_name", "suggestion"}, new int[]{R.id.txt_item_name, R.id.txt_suggestion}));
    }
}
