/*
 * Shows the queue information of one department category and lets the user add, update or delete a
 * queue reminder for it. onCreate reads the category from the intent, attaches a QueueAdapter
 * backed by mList, places MyQueueFragment below the list and asks the action creator for queue
 * information. Results come back as store change events to onStoreChange, which refills mList from
 * the store and refreshes the adapter. createStore and createAction return the store and action
 * creator types that BaseActivity is parameterized with, and these are used as mStore and
 * mActions.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.QueueUpActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartmentCategory;
import com.torrivio.hquser.model.QueueInformationBean;
import com.torrivio.hquser.stores.QueueStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.adapter.QueueAdapter;
import com.torrivio.hquser.view.fragment.MyQueueFragment;
import com.torrivio.hquser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 排队提醒：传入的科室分类（DepartmentCategory：院区和分组）的排队信息，以及在该分类挂号的排队提醒的添加、修改和删除。
 * 下方是我的排队提醒（MyQueueFragment）。
 */
public class QueueDepActivity extends BaseActivity<QueueUpActionsCreator, QueueStore> {
    /**
     * Assigned by the generated QueueDepActivity_ViewBinding when ButterKnife.bind runs, so it is
     * null before that call.
     */
    @BindView(R.id.lv_queue)
    ListView mQueueList;
    @BindView(R.id.txt_update)
    TextView mUpdateTime;

    /**
     * Read once from the "DepartmentCategory" extra and reused for the query and for adding and
     * updating reminders.
     */
    DepartmentCategory mDepartmentCategory;
    /**
     * The adapter holds this same instance, which is refilled in place, so new data shows after
     * notifyDataSetChanged without a new adapter.
     */
    private List<QueueInformationBean> mList = new ArrayList<>();
    private QueueAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_dep);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("排队提醒");
        headerBar.setDefaultBackIcon();

        mDepartmentCategory = (DepartmentCategory) getIntent().getSerializableExtra("DepartmentCategory");
        // The adapter decides when to report an update time. This activity only prefixes it with
        // "更新时间：" and shows it above the list.
        mAdapter = new QueueAdapter(this, mList, new QueueAdapter.ShowUpdate() {
            @Override
            public void showUpdate(String updateTime) {
                mUpdateTime.setText("更新时间：" + updateTime);
            }
        });
        mQueueList.setAdapter(mAdapter);
        // replace swaps out any fragment already in fl_my_queue instead of stacking a second one
        // on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_queue, MyQueueFragment.newInstance()).commit();
        // Must run after mAdapter is set, because handling the resulting event calls
        // mAdapter.notifyDataSetChanged.
        mActions.queryQueueInformation(mDepartmentCategory);
    }

    @Override
    protected QueueStore createStore(Dispatcher dispatcher) {
        return new QueueStore(dispatcher);
    }

    @Override
    protected QueueUpActionsCreator createAction(Dispatcher dispatcher) {
        return new QueueUpActionsCreator(dispatcher);
    }

    @OnClick({R.id.btn_add_remind, R.id.btn_update_remind, R.id.btn_delete_remind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_remind:
                // Add and update carry the current category; delete takes no argument.
                mActions.addQueueRemindRecord(mDepartmentCategory);
                break;
            case R.id.btn_update_remind:
                mActions.updateQueueRemindRecord(mDepartmentCategory);
                break;
            case R.id.btn_delete_remind:
                mActions.deleteQueueRemindRecord();
                break;
        }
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
            case "query_queue_information":
                // Clearing first makes the list mirror the store. When the store's list is null,
                // the screen ends up empty instead of keeping the old rows.
                mList.clear();
                if (mStore.getQueueInformationList() != null) mList.addAll(mStore.getQueueInformationList());
                mAdapter.notifyDataSetChanged();
                break;
            // Reminder changes only show a toast; the queue list is not queried again.
            case "add_queue_remindrecord":
                showToast("排队提醒已添加");
                break;
            case "update_queue_remindrecord":
                showToast("排队提醒已修改");
                break;
            case "delete_queue_remindrecord":
                showToast("排队提醒已删除");
                break;
        }
    }
}
