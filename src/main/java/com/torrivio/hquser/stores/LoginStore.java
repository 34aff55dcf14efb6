/*
 * Forwards login and account actions to listeners as store changes and keeps only the IsExistsBean
 * delivered with query_patients_name. Every action type is first printed to standard output, then
 * switched on. Success cases such as login_success or set_password emit their own name with no
 * payload, and common_fail passes its "error_msg" entry. Unknown types are dropped after the
 * print. getIsExists returns null until query_patients_name has been handled.
 */
package com.torrivio.hquser.stores;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.IsExistsBean;

public class LoginStore extends Store {
    IsExistsBean isExists;
    public LoginStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        System.out.println("onAction："+action.getType());
        switch (action.getType()){
            case "request_start":
                // Unlike the other cases, the start and end events pass an explicit null as the
                // second argument to emitStoreChange.
                emitStoreChange("request_start", null);
                break;

            case "request_end":
                emitStoreChange("request_end", null);
                break;

            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;

            case "login_success":
                emitStoreChange("login_success");
                break;

            case "login_sendvalidcode":
                emitStoreChange("login_sendvalidcode");
                break;

            case "send_code_succeed":
                emitStoreChange("send_code_succeed");
                break;

            case "login_dynamiclogin":
                emitStoreChange("login_dynamiclogin");
                break;

            case "set_password":
                emitStoreChange("set_password");
                break;

            case "modify_phone":
                emitStoreChange("modify_phone");
                break;

            case "modify_password":
                emitStoreChange("modify_password");
                break;

            case "validate_code_succeed":
                emitStoreChange("validate_code_succeed");
                break;

            case "query_patients_name":
                // The payload is stored before the change is emitted, so a listener can call
                // getIsExists as soon as it sees query_patients_name.
                isExists =(IsExistsBean)action.getData().get("success_data");
                emitStoreChange("query_patients_name");
                break;

            case "forget_password":
                emitStoreChange("forget_password");
                break;
        }
    }

    public IsExistsBean getIsExists() {
        return isExists;
    }
}
