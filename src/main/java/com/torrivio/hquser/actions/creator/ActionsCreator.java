package com.torrivio.hquser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.response.ErrorBean;
import appframe.network.response.MResponse;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.dispatcher.Dispatcher;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the creators share: the Dispatcher of their screen, and the run of a server call, which
 * dispatches request_start, then the caller's result or common_fail (the message under
 * "error_msg"), then request_end.
 */
public class ActionsCreator {
    static final String NETWORK_ERROR = "网络连接失败，请稍后重试";

    protected final Dispatcher dispatcher;

    public ActionsCreator(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * 列表接口的数据，没有时为空列表
     */
    static <T> List<T> listOf(CommonListResponse<T> response) {
        return response == null || response.list == null ? new ArrayList<T>() : response.list;
    }

    /**
     * Dispatches an action of the given type whose data holds the given key, value, key, value...
     */
    protected void dispatch(String type, Object... keysAndValues) {
        HashMap<String, Object> data = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            data.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        dispatcher.dispatch(new Action(type, data));
    }

    /**
     * Runs a call whose failure is a common_fail with the server's message.
     */
    protected <T> void call(Observable<MResponse<T>> observable, Consumer<T> onData) {
        call(observable, onData, new Consumer<ErrorBean>() {
            @Override
            public void accept(ErrorBean error) {
                dispatch("common_fail", "error_msg", error.errorMsg);
            }
        });
    }

    /**
     * Runs a call: onData gets the answer's data, onError the server's refusal. A call that does
     * not reach the server is a common_fail.
     */
    protected <T> void call(Observable<MResponse<T>> observable, final Consumer<T> onData,
                            final Consumer<ErrorBean> onError) {
        dispatch("request_start");
        observable.subscribe(new Consumer<MResponse<T>>() {
            @Override
            public void accept(MResponse<T> response) throws Exception {
                if (response.success) {
                    onData.accept(response.data);
                } else {
                    onError.accept(response.error);
                }
                dispatch("request_end");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
                dispatch("common_fail", "error_msg", NETWORK_ERROR);
                dispatch("request_end");
            }
        });
    }
}
