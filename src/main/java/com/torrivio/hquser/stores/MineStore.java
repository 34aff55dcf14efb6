/*
 * Holds the signed-in user's info and the two photo Uris used for camera capture and cropping, and
 * re-emits account actions as store changes. get_user_info and update_user_info both overwrite the
 * same UserInfoBean. init_photo only records the Uris, which getCropPhotoSavePath then relies on.
 * Subscription and suggestion results are passed along with the change rather than cached, and
 * get_patient_list is reduced to whether any patient exists.
 */
package com.torrivio.hquser.stores;

import android.net.Uri;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.model.UserInfoBean;

import java.util.List;

public class MineStore extends Store {
    UserInfoBean mUserInfo;
    Uri mCameraPhotoSaveUri,mCropSaveUri;

    public MineStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        switch (action.getType()){
            case "request_start":
                emitStoreChange("request_start");
                break;

            case "request_end":
                emitStoreChange("request_end");
                break;

            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;

            case "get_user_info":
                mUserInfo = (UserInfoBean) action.getData().get("success_data");
                emitStoreChange("get_user_info");
                break;

            case "update_user_info":
                // An update replaces the cached user with the returned bean, so getUserInfo
                // reflects whichever of the two actions came last.
                mUserInfo = (UserInfoBean) action.getData().get("success_data");
                emitStoreChange("update_user_info");
                break;

            case "init_photo":
                // Stored only; no change is emitted
                mCameraPhotoSaveUri = (Uri) action.getData().get("camera_uri");
                mCropSaveUri = (Uri) action.getData().get("crop_uri");
                break;
            case "action_mysubscriptions":
                emitStoreChange("action_mysubscriptions",action.getData().get("success_data"));
                break;
            case "action_addsuggest":
                emitStoreChange("action_addsuggest",action.getData().get("success_data"));
                break;
            case "action_logout":
                emitStoreChange("action_logout");
                break;

            case "get_patient_list":
                List<PatientInfoBean> patientList = (List<PatientInfoBean>) action.getData().get("success_data");
                // Emits true only for a non-null, non-empty list; no patient list is cached in
                // this store.
                emitStoreChange("get_patient_list",patientList != null && patientList.size() > 0);
                break;
        }
    }

    public UserInfoBean getUserInfo() {
        return mUserInfo;
    }

    public Uri getCameraPhotoSaveUri(){
        return mCameraPhotoSaveUri;
    }

    public Uri getCropSaveUri(){
        return mCropSaveUri;
    }

    public String getCropPhotoSavePath(){
        // Needs init_photo to have been handled first: while mCropSaveUri is null this call throws
        // NullPointerException.
        return mCropSaveUri.getPath();
    }
}
