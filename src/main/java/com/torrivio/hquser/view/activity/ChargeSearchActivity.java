/*
 * Searches charge items by name as the user types and keeps past search terms through
 * ChargeHistoryDataManager. A text watcher on the search bar sends each non-empty term to
 * HospitalActionsCreator and rewrites the stored history; empty text switches back to the history
 * list. Results come back as store-change events: get_itemlist shows the store's item list, and
 * common_fail shows an error and the history. The screen switches among results, an empty-result
 * view and the history list. searchHistory backs the history adapter, so it is changed in place
 * and followed by notifyDataSetChanged.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.HospitalActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.database.ChargeHistoryDataManager;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.hquser.model.HosChageBean;
import com.torrivio.hquser.stores.HospitalStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.adapter.HosChargeAdapter;
import com.torrivio.hquser.view.adapter.SearchHistoryAdapter;
import com.torrivio.hquser.view.widget.LoadMoreListView;
import com.torrivio.hquser.view.widget.SearchHeaderBar;

import java.util.ArrayList;
import java.util.List;

public class ChargeSearchActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {
    private ArrayList<DepartmentDoctorScheduleInfoBean> mDoctorList = new ArrayList<>();
    SearchHeaderBar mSearchHeaderBar;

    @BindView(R.id.lv_search)
    LoadMoreListView mSearchList;

    @BindView(R.id.rl_search_empty)
    View mSearchContentEmpty;

    @BindView(R.id.lv_search_history)
    ListView mSearchHistory;
    @BindView(R.id.search_history)
    View mSearchHistoryContent;

    /**
     * Created on first use by showSearchHistory, which onCreate calls at its end.
     */
    private ChargeHistoryDataManager dataManager;
    /**
     * The history adapter's backing list, newest term first; it is cleared and refilled but never
     * replaced, so the adapter keeps seeing it.
     */
    private ArrayList<String> searchHistory = new ArrayList<>();
    private SearchHistoryAdapter searchHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_charge);
        ButterKnife.bind(this);


        mSearchHeaderBar = new SearchHeaderBar(this);
        mSearchHeaderBar.setDefaultBackIcon();
        mSearchHeaderBar.setHintText("请输入收费项目名称");
        mSearchHeaderBar.setDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchHeaderBar.setSearchContent("");
            }
        });

        mSearchHeaderBar.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // This runs on every edit, so each keystroke sends a query; the term typed so far
                // replaces the history entry it goes on from.
                System.out.println("afterTextChanged:" + editable.toString());
                // Empty text hides the clear button and brings back the history instead of sending
                // a query.
                if (TextUtils.isEmpty(editable.toString())) {
                    mSearchHeaderBar.hideClearBtn();
                    showSearchHistory();
                } else {
                    mSearchHeaderBar.showClearBtn();
                    // Requests page 1 of the item list for the typed term; results arrive later as
                    // get_itemlist.
                    mActions.getItemList(1,editable.toString());
                    mSearchList.setVisibility(View.VISIBLE);
                    mSearchHistoryContent.setVisibility(View.GONE);

                    //搜索记录加1
                    if (!searchHistory.isEmpty() && editable.toString().startsWith(searchHistory.get(0))) {
                        searchHistory.remove(0);
                    }
                    // A term already further down the list is moved to the front rather than
                    // listed twice.
                    if (searchHistory.contains(editable.toString())) {
                        searchHistory.remove(editable.toString());
                    }
                    searchHistory.add(0, editable.toString());
                    // Stored history is cleared and then written again from the whole in-memory
                    // list.
                    dataManager.deleteAll();
                    dataManager.add(searchHistory);
                }
            }
        });
        searchHistoryAdapter=new SearchHistoryAdapter(this,searchHistory);
        mSearchHistory.setAdapter(searchHistoryAdapter);
        mSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mSearchHeaderBar.setSearchContent(searchHistory.get(position));
            } 
        });
        // This also creates dataManager, which the watcher and the delete click use; it must come
        // after the adapter is set, because it calls notifyDataSetChanged.
        showSearchHistory();
    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }

    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        // Stays null for common_fail, so showSearchContent then shows the empty-result view.
        List<HosChageBean> result = null;
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading();
                // Loading events and unknown types return early, leaving the result panes as they
                // are.
                return;

            case "request_end":
                hideLoading();
                return;

            case "common_fail":
                showToast((String) changeEvent.getEventData());
                showSearchHistory();
                break;

            case "get_itemlist":
                result = mStore.getItemList();
                break;

            default:
                return;
        }

        showSearchContent(result);
    }

    @OnClick({R.id.iv_search_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_delete://删除历史
                // Hides the keyboard, then removes all history from memory and from storage.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                searchHistory.clear();
                dataManager.deleteAll();
                searchHistoryAdapter.notifyDataSetChanged();
                break;
        }
    }

    public void showSearchContent(List<HosChageBean> itemList) {
        // Null and an empty list both show the empty-result view.
        if (itemList == null || itemList.size() == 0) {
            mSearchContentEmpty.setVisibility(View.VISIBLE);
            mSearchList.setVisibility(View.GONE);
        } else {
            mSearchList.setVisibility(View.VISIBLE);
            // A new adapter is made for each result list rather than reusing one.
            mSearchList.setAdapter(new HosChargeAdapter(this, itemList));
            mSearchContentEmpty.setVisibility(View.GONE);
        }

    }

    public void showSearchHistory() {
        // Hides both result panes so the history is what shows.
        mSearchList.setVisibility(View.GONE);
        mSearchContentEmpty.setVisibility(View.GONE);
        mSearchHistoryContent.setVisibility(View.VISIBLE);
        if (dataManager == null) {
            dataManager = new ChargeHistoryDataManager(this);
        }
        // Refilled in place from storage so the adapter, which holds this same list, sees the
        // change.
        searchHistory.clear();
        searchHistory.addAll(dataManager.query());
        searchHistoryAdapter.notifyDataSetChanged();
        // The history list shows rl_search_empty_lv whenever it has no entries.
        mSearchHistory.setEmptyView(findViewById(R.id.rl_search_empty_lv));
    }
}
