/*
 * Searches departments as the user types and keeps a search history stored through
 * ChargeHistoryDataManager. An empty box shows the history, reloaded from the data manager. A
 * non-empty box sends searchDepartmentList, hides the history and rewrites the stored history with
 * the current term at the front. The store's "search_department" event fills the result list, or
 * shows the empty view for zero results or on failure. Tapping a result opens
 * AppointmentSelectDoctorActivity with that item, and tapping a history item puts it back in the
 * box, which runs the same watcher.
 */
package com.torrivio.hquser.view.activity;

import android.content.Context;
import android.content.Intent;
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
import com.torrivio.hquser.actions.creator.AppointmentActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.database.ChargeHistoryDataManager;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.stores.AppointmentRegisterStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.adapter.HospitalSecondDepartmentAdapter;
import com.torrivio.hquser.view.adapter.SearchHistoryAdapter;
import com.torrivio.hquser.view.widget.SearchHeaderBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<AppointmentActionsCreator,AppointmentRegisterStore> {
    @BindView(R.id.lv_search) ListView mSearchContentList;
    @BindView(R.id.rl_search_empty) View mSearchContentEmpty;
    @BindView(R.id.lv_search_history) ListView mSearchHistory;
    @BindView(R.id.search_history) View mSearchHistoryContent;

    /**
     * Created in onCreate; its text box drives the watcher below.
     */
    SearchHeaderBar mSearchHeaderBar;
    /**
     * Backing list of searchHistoryAdapter. It is only changed in place, so the adapter keeps the
     * same reference and needs just notifyDataSetChanged.
     */
    private ArrayList<String> searchHistory = new ArrayList<String>();
    /**
     * Created lazily in showSearchHistory, which onCreate calls last, so the watcher and the
     * delete click rely on that first call.
     */
    private ChargeHistoryDataManager dataManager;
    private SearchHistoryAdapter searchHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        mSearchHeaderBar = new SearchHeaderBar(this);
        mSearchHeaderBar.setDefaultBackIcon();
        mSearchHeaderBar.setDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with an empty value, which hides the
                // clear button and shows the history.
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
                //如果输入框为空，则显示搜索历史内容
                if (TextUtils.isEmpty(editable.toString())) {
                    mSearchHeaderBar.hideClearBtn();
                    //显示查询历史
                    showSearchHistory();
                } else {
                    mSearchHeaderBar.showClearBtn();
                    // Every change to a non-empty box sends a new search, and the results arrive
                    // later as a "search_department" event.
                    mActions.searchDepartmentList(mSearchHeaderBar.getSearchContent());
                    mSearchContentList.setVisibility(View.VISIBLE);
                    mSearchHistoryContent.setVisibility(View.GONE);

                    // Moves the term to the front without duplicating it, e.g. ["a","b"] plus "b"
                    // gives ["b","a"]. A term that goes on from the newest entry is that search
                    // still being typed, so it takes the entry's place: "a" then "ab" keep "ab".
                    if (!searchHistory.isEmpty() && editable.toString().startsWith(searchHistory.get(0))){
                        searchHistory.remove(0);
                    }
                    if (searchHistory.contains(editable.toString())){
                        searchHistory.remove(editable.toString());
                    }
                    searchHistory.add(0,editable.toString());
                    // The stored copy is wiped and rewritten from the in-memory list after each
                    // change.
                    dataManager.deleteAll();
                    dataManager.add(searchHistory);

                }
            }
        });
        // The adapter must exist before showSearchHistory runs at the end of onCreate, because
        // that method notifies it.
        searchHistoryAdapter = new SearchHistoryAdapter(this, searchHistory);
        mSearchHistory.setAdapter(searchHistoryAdapter);
        mSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the text runs afterTextChanged again, which searches for the term and
                // moves it to the front of the history.
                mSearchHeaderBar.setSearchContent(searchHistory.get(position));
            }
        });
        showSearchHistory();
    }

    @OnClick(R.id.iv_search_delete)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_delete:
                // Hides the keyboard, then empties the in-memory and stored history and refreshes
                // the list.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                searchHistory.clear();
                dataManager.deleteAll();
                searchHistoryAdapter.notifyDataSetChanged();
                break;
        }
    }

    public void showSearchHistory() {
        mSearchContentList.setVisibility(View.GONE);
        mSearchContentEmpty.setVisibility(View.GONE);
        mSearchHistoryContent.setVisibility(View.VISIBLE);
        // The first call creates the data manager, and later calls reuse it.
        if (dataManager == null)
            dataManager = new ChargeHistoryDataManager(this);
        // Reloads from storage on each call, so the list shown matches what was last written.
        searchHistory.clear();
        searchHistory.addAll(dataManager.query());
        searchHistoryAdapter.notifyDataSetChanged();
        // The ListView shows this view in place of its rows whenever the adapter has none.
        mSearchHistory.setEmptyView(findViewById(R.id.rl_search_empty_lv));
    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()){
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) event.getEventData());
                // A failed search shows the empty-results view in place of the list.
                mSearchContentEmpty.setVisibility(View.VISIBLE);
                mSearchContentList.setVisibility(View.GONE);
                break;
            case "search_department":
                // Raw List: its items go to HospitalSecondDepartmentAdapter and are later cast to
                // Serializable for the next screen.
                final List list = (List) event.getEventData();
                mSearchContentEmpty.setVisibility(View.GONE);
                mSearchContentList.setVisibility(View.VISIBLE);
                // Zero results swap the list for the empty view, but the adapter is still
                // replaced, so no earlier results remain.
                if (list.size() < 1) {
                    mSearchContentEmpty.setVisibility(View.VISIBLE);
                    mSearchContentList.setVisibility(View.GONE);
                }
                mSearchContentList.setAdapter(new HospitalSecondDepartmentAdapter(SearchActivity.this, list));
                mSearchContentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent();
                        intent.setClass(SearchActivity.this,AppointmentSelectDoctorActivity.class);
                        // The item at the tapped position is sent under "DepartmentInfoBean"; if
                        // it is not Serializable, this cast throws ClassCastException.
                        intent.putExtra("DepartmentInfoBean",(Serializable) list.get(i));
                        startActivity(intent);
                    }
                });
                break;
        }
    }
}
