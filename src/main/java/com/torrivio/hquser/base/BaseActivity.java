package com.torrivio.hquser.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.stores.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the Flux screens: makes the screen's Dispatcher, its store and its creator, and keeps
 * the store and the screen registered while the screen lives. Also keeps the activities of the
 * appointment and add-patient flows so that a flow's last page can close them together.
 */
public abstract class BaseActivity<A, S extends Store> extends AppCompatActivity {
    private static final List<Activity> sAppointmentFlow = new ArrayList<>();
    private static final List<Activity> sAddPatientFlow = new ArrayList<>();

    protected A mActions;
    protected S mStore;
    private Dispatcher mDispatcher;
    private ProgressDialog mLoading;

    protected abstract S createStore(Dispatcher dispatcher);

    protected abstract A createAction(Dispatcher dispatcher);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDispatcher = new Dispatcher();
        mStore = createStore(mDispatcher);
        mActions = createAction(mDispatcher);
        mDispatcher.register(mStore);
        mDispatcher.register(this);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        mDispatcher.unregister(this);
        mDispatcher.unregister(mStore);
        sAppointmentFlow.remove(this);
        sAddPatientFlow.remove(this);
        super.onDestroy();
    }

    public void showLoading() {
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setMessage("加载中...");
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    public void showToast(String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the first view and shows the second.
     */
    public void showVisibale(View gone, View visible) {
        gone.setVisibility(View.GONE);
        visible.setVisibility(View.VISIBLE);
    }

    public void addList(Activity activity) {
        add(sAppointmentFlow, activity);
    }

    public void finishListActivitys() {
        finishAll(sAppointmentFlow);
    }

    public void addNoList(Activity activity) {
        add(sAddPatientFlow, activity);
    }

    public void finishNoListActivitys() {
        finishAll(sAddPatientFlow);
    }

    /**
     * No page closes the exam flow together, so its activities are not kept.
     */
    public void addPhyList(Activity activity) {
    }

    private static void add(List<Activity> list, Activity activity) {
        if (!list.contains(activity)) {
            list.add(activity);
        }
    }

    private static void finishAll(List<Activity> list) {
        for (Activity activity : new ArrayList<>(list)) {
            activity.finish();
        }
        list.clear();
    }
}
