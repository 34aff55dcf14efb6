/*
 * Works in two modes, chosen once in onCreate by the "ReportBean" extra. In list mode it requests
 * the reports. "get_report_phlist" then fills the list, and a tap on a finished report starts this
 * activity again with that report. In detail mode the list is hidden, the report area is shown,
 * and the radio group swaps the page fragment. Checking rb_report at the end fires the listener,
 * so the first page is committed at once.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.ReportActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.ReportBean;
import com.torrivio.hquser.stores.ReportStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.adapter.PhysicalListdapter;
import com.torrivio.hquser.view.fragment.PhysicalInfoFragment;
import com.torrivio.hquser.view.fragment.PhysicalReportFragment;
import com.torrivio.hquser.view.widget.HeaderBar;

import java.util.List;

/**
 * 体检报告. Opened without a "ReportBean" it lists the exam reports of the account's patients, and a
 * finished one opens here again with its "ReportBean". With a "ReportBean" it shows that report in two
 * pages: 总检结论 (PhysicalReportFragment) and 体检明细 (PhysicalInfoFragment), which read the report
 * through getReportBean when they attach.
 */
public class PhysicalInfosActivity extends BaseActivity<ReportActionsCreator, ReportStore> {

    /**
     * Null in list mode; the fragments read it through getReportBean.
     */
    ReportBean mReportBean;
    ListView lstReport;
    TextView txtEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_infos);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("体检报告");
        headerBar.setDefaultBackIcon();
        lstReport = (ListView) findViewById(R.id.lst_report);
        txtEmpty = (TextView) findViewById(R.id.txt_empty);

        mReportBean = (ReportBean) getIntent().getSerializableExtra("ReportBean");
        if (mReportBean == null) {
            mActions.getReportPhList();
            // Returns here so list mode skips the detail setup.
            return;
        }
        lstReport.setVisibility(View.GONE);
        findViewById(R.id.ll_report).setVisibility(View.VISIBLE);
        RadioGroup rgReport = (RadioGroup) findViewById(R.id.rg_report);
        rgReport.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change builds a new fragment. Any checked id other than rb_info gives the
                // 总检结论 page.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_content, checkedId == R.id.rb_info ? PhysicalInfoFragment.newInstance() : PhysicalReportFragment.newInstance())
                        .commit();
            }
        });
        // check fires the listener above, so 总检结论 shows first.
        rgReport.check(R.id.rb_report);
    }

    /**
     * Returns null in list mode.
     */
    public ReportBean getReportBean() {
        return mReportBean;
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;

            case "request_end":
                hideLoading();
                break;

            case "common_fail":
                showToast((String) event.getEventData());
                break;

            case "get_report_phlist":
                // The list is used without a null check; an empty one shows txt_empty.
                final List<ReportBean> list = mStore.getReportPhList();
                txtEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                lstReport.setAdapter(new PhysicalListdapter(this, list));
                lstReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only a finished report ("1") has a summary and details to show.
                        if (!"1".equals(list.get(position).status)) {
                            showToast("报告尚未出具，请耐心等待");
                            return;
                        }
                        // Starts a new instance of this activity, which opens in detail mode.
                        startActivity(new Intent(PhysicalInfosActivity.this, PhysicalInfosActivity.class)
                                .putExtra("ReportBean", list.get(position)));
                    }
                });
                break;
        }
    }

    @Override
    protected ReportStore createStore(Dispatcher dispatcher) {
        return new ReportStore(dispatcher);
    }

    @Override
    protected ReportActionsCreator createAction(Dispatcher dispatcher) {
        return new ReportActionsCreator(dispatcher);
    }
}
