/*
 * Caches hospital-site data from the "success_data" entry of the matching actions: hospital info,
 * department and doctor details, and the doctor, news, charge item and column lists. It emits a
 * change named after each action after its field is set. getDoctorListByTitle filters the cached
 * doctor list, so it only has data after get_doctor_list has been handled. Every getter returns
 * null until its own action has arrived, and a later action of the same type replaces the earlier
 * value.
 */
package com.torrivio.hquser.stores;

import android.text.TextUtils;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartmentDetailInfo;
import com.torrivio.hquser.model.DoctorDetailInfo;
import com.torrivio.hquser.model.DoctorInfoBean;
import com.torrivio.hquser.model.HosChageBean;
import com.torrivio.hquser.model.NewsBean;
import com.torrivio.hquser.model.WebsiteColumnBean;
import com.torrivio.hquser.model.WebsiteHospitalInfoBean;

import java.util.ArrayList;
import java.util.List;

public class HospitalStore extends Store {
    WebsiteHospitalInfoBean mHospitalInfo;
    DepartmentDetailInfo mDepartmentInfo;
    List<DoctorInfoBean> mDoctorList;
    List<NewsBean> mNewsList;
    List<HosChageBean> mItemList;
    List<WebsiteColumnBean> mColumnList;
    DoctorDetailInfo mDoctorInfo;

    public HospitalStore(Dispatcher dispatcher) {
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

            case "get_hospital_info":
                mHospitalInfo = (WebsiteHospitalInfoBean) action.getData().get("success_data");
                emitStoreChange("get_hospital_info");
                break;

            case "get_department_info":
                mDepartmentInfo = (DepartmentDetailInfo) action.getData().get("success_data");
                emitStoreChange("get_department_info");
                break;

            case "get_doctor_info":
                mDoctorInfo = (DoctorDetailInfo) action.getData().get("success_data");
                emitStoreChange("get_doctor_info");
                break;

            case "get_doctor_list":
                mDoctorList = (List<DoctorInfoBean>) action.getData().get("success_data");
                emitStoreChange("get_doctor_list");
                break;

            case "get_navigation":
                // The get_navigation payload is kept as the news list, read back through
                // getNewsList.
                mNewsList = (List<NewsBean>) action.getData().get("success_data");
                emitStoreChange("get_navigation");
                break;

            case "get_itemlist":
                mItemList = (List<HosChageBean>)action.getData().get("success_data");
                emitStoreChange("get_itemlist");
                break;

            case "get_columist":
                mColumnList = (List<WebsiteColumnBean>)action.getData().get("success_data");
                emitStoreChange("get_columist");
                break;
        }
    }

    public List<WebsiteColumnBean> getColumnList() {
        return mColumnList;
    }

    public List<DoctorInfoBean> getDoctorList() {
        return mDoctorList;
    }

    public List<NewsBean> getNewsList() {
        return mNewsList;
    }

    public List<HosChageBean> getItemList(){
        return mItemList;
    }

    public WebsiteHospitalInfoBean getHospitalInfo() {
        return mHospitalInfo;
    }

    public DepartmentDetailInfo getDepartmentInfo() {
        return mDepartmentInfo;
    }

    public DoctorDetailInfo getDoctorInfo() {
        return mDoctorInfo;
    }

    // isDeputy: deputy titles only; otherwise full "主任" titles without "副"
    public List<DoctorInfoBean> getDoctorListByTitle(boolean isDeputy){
        // Scans mDoctorList in order and copies matches into a fresh list, so the cached list is
        // left unchanged and the result keeps the cached order.
        List<DoctorInfoBean> result = new ArrayList<>();
        // Returns null, not an empty list, when no doctor list has been cached; a cached empty
        // list gives an empty result.
        if(mDoctorList == null)
            return null;
        int size = mDoctorList.size();
        for (int i =0;i<size;i++){
            DoctorInfoBean bean = mDoctorList.get(i);
            // Doctors with a null or empty title go into neither result.
            if(TextUtils.isEmpty(bean.cli_job_title)){

            }else if(isDeputy && bean.cli_job_title.contains("副")){
                result.add(bean);
            }else if(!isDeputy && !bean.cli_job_title.contains("副") && bean.cli_job_title.contains("主任")){
                result.add(bean);
            }
        }
        return result;
    }
}
