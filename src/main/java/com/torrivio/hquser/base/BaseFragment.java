/*
 * Each Flux fragment gets its own Dispatcher, with the store and the fragment subscribed from
 * onCreate until onDestroy. It also gets a lazily built loading dialog, a toast helper and an
 * empty-view helper. Visibility reaches subclasses through onVisible and onHidden, driven both by
 * the lifecycle (onResume, onPause) and by show and hide transactions (onHiddenChanged).
 */
package com.torrivio.hquser.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.stores.Store;

/**
 * Base of the Flux fragments, as BaseActivity: its own Dispatcher, store and creator, made in
 * onCreate so that onCreateView can use them. onVisible runs each time the fragment is shown.
 */
public abstract class BaseFragment<A, S extends Store> extends Fragment {
    protected A mActions;
    protected S mStore;
    private Dispatcher mDispatcher;
    private ProgressDialog mLoading;

    protected abstract S createStore(Dispatcher dispatcher);

    protected abstract A createAction(Dispatcher dispatcher);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDispatcher = new Dispatcher();
        mStore = createStore(mDispatcher);
        mActions = createAction(mDispatcher);
        // The store registers before the fragment. The Dispatcher calls subscribers in
        // registration order, so the store handles a shared event before the fragment's own
        // subscribers.
        mDispatcher.register(mStore);
        mDispatcher.register(this);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before unregistering, so a fragment going away never leaves its
        // loading dialog on screen.
        hideLoading();
        mDispatcher.unregister(this);
        mDispatcher.unregister(mStore);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that resumes while hidden, e.g. its activity returns while another tab is
        // shown, gets no onVisible here. It gets one later from onHiddenChanged(false).
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onHidden runs on every pause, even for a fragment already hidden, so a subclass may see
        // onHidden twice in a row.
        onHidden();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHidden();
        } else {
            onVisible();
        }
    }

    protected void onVisible() {
    }

    protected void onHidden() {
    }

    public void showLoading() {
        if (mLoading == null) {
            // The dialog is built on getActivity(), so showLoading must be called while the
            // fragment is attached.
            mLoading = new ProgressDialog(getActivity());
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
        // The getActivity() check lets a toast requested after detach pass without showing
        // anything.
        if (msg != null && getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the empty view with the text in its first TextView, or hides it.
     */
    public void showNoDataView(Activity activity, View emptyView, boolean show, String text) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        // Only the first TextView directly inside the group gets the text, and nested ones are not
        // searched. A view that is not a group is only shown or hidden.
        if (show && emptyView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) emptyView;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) {
                    ((TextView) group.getChildAt(i)).setText(text);
                    return;
                }
            }
        }
    }
}
