/*
 * ApiWrapper is a single shared facade that turns plain method arguments into request envelopes
 * for the backend and hands back RxJava Observables. Each method fills a fresh params object
 * (CommonParams, CommonUserActionParams, CommonPayParams, AppointmentParams and similar), puts it
 * into a RequestParams or PageRequestParams as requestData, and sets requestToken. It then calls
 * the ApiService method of the same purpose. A handful of calls made before sign-in go to the
 * service returned by prepareApiService, and the rest go through the getProxy wrapper. Most
 * results pass through the inherited applySchedulers; syncLogin returns the raw Observable so that
 * login can add the wrapper itself. The token is read from MyApplication while the envelope is
 * built, so a request built before a token change carries the old token.
 */
package appframe.network.retrofit;

import appframe.network.NetPathConstants;
import appframe.network.request.AppointmentParams;
import appframe.network.request.AppraiseItemParams;
import appframe.network.request.AppraiseParams;
import appframe.network.request.CommonParams;
import appframe.network.request.CommonPayParams;
import appframe.network.request.CommonReportParams;
import appframe.network.request.CommonUserActionParams;
import appframe.network.request.DepartmentParams;
import appframe.network.request.DoctorParams;
import appframe.network.request.FastParams;
import appframe.network.request.LoginParams;
import appframe.network.request.MotherParams;
import appframe.network.request.PageRequestParams;
import appframe.network.request.RequestParams;
import appframe.network.request.SubscriptionRegisterParams;
import appframe.network.response.CommonListResponse;
import appframe.network.response.MResponse;

import com.torrivio.hquser.app.MyApplication;
import com.torrivio.hquser.model.AppraiseDataBean;
import com.torrivio.hquser.model.DepartNewScheduleInfoBean;
import com.torrivio.hquser.model.DepartmentCategory;
import com.torrivio.hquser.model.DepartmentDetailInfo;
import com.torrivio.hquser.model.DepartmentInfoBean;
import com.torrivio.hquser.model.DepartmentScheduleInfoBean;
import com.torrivio.hquser.model.DoctorDetailInfo;
import com.torrivio.hquser.model.DoctorInfoBean;
import com.torrivio.hquser.model.DrugBean;
import com.torrivio.hquser.model.ECardBalanceBean;
import com.torrivio.hquser.model.HosChageBean;
import com.torrivio.hquser.model.HospitalInfoBean;
import com.torrivio.hquser.model.HospitalizationDayExpense;
import com.torrivio.hquser.model.HospitalizationPayBean;
import com.torrivio.hquser.model.IsExistsBean;
import com.torrivio.hquser.model.LoginCodeBean;
import com.torrivio.hquser.model.LoginInfoBean;
import com.torrivio.hquser.model.MedicalBean;
import com.torrivio.hquser.model.MedicalExamScheduleBean;
import com.torrivio.hquser.model.MedicalNaBean;
import com.torrivio.hquser.model.MedicalSuccessBean;
import com.torrivio.hquser.model.MotherBean;
import com.torrivio.hquser.model.MotherDetailBean;
import com.torrivio.hquser.model.NewsBean;
import com.torrivio.hquser.model.OrderChannelInfoBean;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.model.OrderInfoChildBean;
import com.torrivio.hquser.model.OutpatientPayClinicnolistBean;
import com.torrivio.hquser.model.OutpatientPayItemBean;
import com.torrivio.hquser.model.OutpatientPayItemFeeDetailBean;
import com.torrivio.hquser.model.OutpatientPayRecordDetailBean;
import com.torrivio.hquser.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.hquser.model.OutpatientSourceBean;
import com.torrivio.hquser.model.PatientCardInfoBean;
import com.torrivio.hquser.model.PatientEcodeBean;
import com.torrivio.hquser.model.PatientExpenseBean;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.model.PatientOutInfoBean;
import com.torrivio.hquser.model.PatientPartBean;
import com.torrivio.hquser.model.PhysicalDetailBean;
import com.torrivio.hquser.model.PhysicalResultBean;
import com.torrivio.hquser.model.QueueAddBean;
import com.torrivio.hquser.model.QueueInformationBean;
import com.torrivio.hquser.model.QueueUpBean;
import com.torrivio.hquser.model.ReportBean;
import com.torrivio.hquser.model.ReportDetailBean;
import com.torrivio.hquser.model.SatisfactionBean;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;
import com.torrivio.hquser.model.TablesByDeptBean;
import com.torrivio.hquser.model.UserInfoBean;
import com.torrivio.hquser.model.VisitTimeBean;
import com.torrivio.hquser.model.WebsiteColumnBean;
import com.torrivio.hquser.model.WebsiteHospitalInfoBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Extends Api, which supplies getService, getProxy and applySchedulers. The only state this class
 * keeps is the static instance; each call builds new params objects, so concurrent calls share
 * nothing besides that instance and whatever MyApplication returns.
 */
public class ApiWrapper extends Api {
    // 单例
    private static ApiWrapper mInstance = null;

    /**
     * The private constructor means getInstance is the only way to get an ApiWrapper, so every
     * caller gets the same object.
     */
    private ApiWrapper() {
    }

    /**
     * Returns the single instance, creating it on the first call.
     */
    public static ApiWrapper getInstance() {
        // The null check and the creation both happen under the class lock, so two threads calling
        // at once cannot each create an instance. The cost is that every call takes the lock, even
        // after the instance exists.
        synchronized (ApiWrapper.class) {
            if (mInstance == null) {
                mInstance = new ApiWrapper();
            }
            // The return is inside the synchronized block, so a caller always sees a fully
            // constructed instance.
            return mInstance;
        }
    }

    /**
     * Asks getService for an ApiService bound to NetPathConstants.SERVER_URL. Nothing here stores
     * the result, so each request method repeats this lookup; any caching would have to happen
     * inside getService.
     */
    private ApiService prepareApiService() {
        return getService(NetPathConstants.SERVER_URL);
    }

    /**
     * Wraps the plain service with getProxy. Every method that calls this also sends the token
     * from MyApplication. Only the pre-login calls (getValidCode, validCode, register, updatePwd,
     * qryPatientsByUName, syncLogin) and logout skip the proxy and call prepareApiService
     * directly.
     */
    private ApiService getApiServiceProxy() {
        return getProxy(prepareApiService());
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @param type 类型
     * @return
     */
    public Observable<MResponse<Object>> getValidCode(String phone, String type) {
        // phone is sent as user_name, and type is sent as info_type.
        CommonParams commonParams = new CommonParams();
        commonParams.user_name = phone;
        commonParams.info_type = type;
        // The same hard-coded hospital_id literal is used by most methods in this class. Methods
        // that take a hospital id argument, or that send none at all, are the exceptions. If the
        // literal ever changes, every copy of it here has to change together.
        commonParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        // The token is an empty string rather than the one from MyApplication, so this request
        // does not depend on any stored session. The same holds for validCode, register,
        // updatePwd, qryPatientsByUName and syncLogin.
        requestParams.requestToken = "";
        requestParams.requestData = commonParams;
        // Calls the plain service from prepareApiService, not the proxy, like the other
        // empty-token calls.
        return applySchedulers(prepareApiService().getValidCode(requestParams));
    }

    /**
     * 验证验证码
     *
     * @param phone
     * @param code
     * @param type 类型
     * @return
     */
    public Observable<MResponse<Object>> validCode(String phone, String code, String type) {
        CommonParams commonParams = new CommonParams();
        commonParams.user_name = phone;
        // valid_code carries the code the user typed. Together with user_name and info_type it
        // forms the whole check payload; nothing is compared locally, and the server response
        // carries the verdict.
        commonParams.valid_code = code;
        commonParams.hospital_id = "jdhqyyadmin";
        commonParams.info_type = type;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = "";
        requestParams.requestData = commonParams;
        // Goes straight to the plain service with an empty token, matching getValidCode.
        return applySchedulers(prepareApiService().validCode(requestParams));
    }

    /**
     * 注册
     *
     * @param phone 电话
     * @param pwd   密码
     * @param code  验证码
     * @return
     */
    public Observable<MResponse<Object>> register(String phone, String pwd, String code) {
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        commonParams.user_name = phone;
        // The password goes into user_password exactly as passed. Nothing in this method
        // transforms or checks it, so any length or format rules must be applied by the caller or
        // the server.
        commonParams.user_password = pwd;
        commonParams.valid_code = code;
        // user_type is fixed at "2" for every registration made through this method.
        // queryWebsiteNews sends "3" in the same field, so the two values must not be swapped.
        commonParams.user_type = "2";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = "";
        requestParams.requestData = commonParams;
        return applySchedulers(prepareApiService().register(requestParams));
    }

    /**
     * 修改和设置密码
     *
     * @param phone 电话
     * @param pwd   密码
     * @param code  验证码
     * @return
     */
    public Observable<MResponse<Object>> updatePwd(String phone, String pwd, String code) {
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        commonParams.user_name = phone;
        commonParams.user_password = pwd;
        commonParams.valid_code = code;
        // info_type is fixed at "2" here. dynamicLogin fixes "4", while getValidCode and
        // sendValidCode pass the caller's type. Keep these values consistent with the codes
        // requested through getValidCode if the flows are changed.
        commonParams.info_type = "2";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = "";
        requestParams.requestData = commonParams;
        // Uses the plain service and an empty token, so the password can be reset without being
        // signed in.
        return applySchedulers(prepareApiService().updatePwd(requestParams));
    }

    /**
     * 查询同名下的就诊人是否存在
     *
     * @param phone
     * @param patientName
     * @return
     */
    public Observable<MResponse<IsExistsBean>> qryPatientsByUName(String phone, String patientName) {
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        commonParams.user_name = phone;
        // The lookup key is the account phone in user_name plus patient_name. The response
        // IsExistsBean reports the match; no local check happens here.
        commonParams.patient_name = patientName;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = "";
        requestParams.requestData = commonParams;
        return applySchedulers(prepareApiService().qryPatientsByUName(requestParams));
    }

    /**
     * Signs out using the current token from MyApplication but calls the plain service, not the
     * proxy. This is the only method in the class with that pairing.
     */
    public Observable<MResponse<Object>> logout() {
        // The CommonParams is sent empty, with no hospital_id, so the token alone identifies the
        // session being ended.
        CommonParams commonParams = new CommonParams();
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(prepareApiService().logout(requestParams));
    }

    /**
     * 修改手机号
     *
     * @param phone
     * @param code
     * @return
     */
    public Observable<MResponse<Object>> updateMobile(String phone, String code) {
        // The new phone goes in user_name and the code in valid_code. Unlike register and
        // updatePwd, this call needs a live token and goes through the proxy.
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        commonParams.valid_code = code;
        commonParams.user_name = phone;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().updateMobile(requestParams));
    }

    /**
     * 修改密码
     *
     * @param pwd_old
     * @param pwd_new
     * @return
     */
    public Observable<MResponse<Object>> updateSettingPassword(String phone, String pwd_old, String pwd_new) {

        CommonParams commonParams = new CommonParams();
        // The old password goes in pwd_old and the new one in pwd_digest, both exactly as
        // received. No hospital_id is set on this payload, unlike the pre-login password flows.
        commonParams.pwd_old = pwd_old;
        commonParams.pwd_digest = pwd_new;
        // user_name carries the phone so the server can match the account together with the token.
        commonParams.user_name = phone;//username

        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().updateSettingPassword(requestParams));
    }

    /**
     * 获取科室列表
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<DepartmentCategory>>> queryDepartmentList(String s) {
        // The payload holds only hospital_id, so the response is the full department category list
        // for that hospital and is not filtered.
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";

        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().queryDepartmentList(requestParams));
    }

    /**
     * 根据科室名称搜索科室
     *
     * @param departmentName
     * @return
     */
    public Observable<MResponse<CommonListResponse<DepartmentInfoBean>>> searchDepartmentList(String departmentName) {
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        // department_name is sent as typed; any trimming or empty-string handling is left to the
        // caller or the server.
        commonParams.department_name = departmentName;

        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().searchDepartmentList(requestParams));
    }

    /**
     * 查询时间段排班资源
     *
     * @param department_id
     * @param start
     * @param end
     * @param subType
     * @return
     */
    public Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByPeriod(String department_id, String start, String end, String subType) {
        // AppointmentParams carries department_id, a start and end of the period, and subType. The
        // strings are passed through unparsed, so their date format must match what the server
        // expects.
        AppointmentParams appointmentParams = new AppointmentParams();
        appointmentParams.hospital_id = "jdhqyyadmin";
        appointmentParams.department_id = department_id;
        appointmentParams.start = start;
        appointmentParams.end = end;
        appointmentParams.subType = subType;

        // Uses PageRequestParams instead of RequestParams because this endpoint takes paging
        // fields next to the token and data.
        PageRequestParams requestParams = new PageRequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = appointmentParams;
        //固定页数
        requestParams.pageNumber = 1;
        // Page 1 with a size of 50 is always requested, so if the server has more than 50 schedule
        // entries for the period, the caller never receives the rest.
        requestParams.pageSize = 50;
        return applySchedulers(getApiServiceProxy().queryScheduleByPeriod(requestParams));
    }

    /**
     * 查询某天的排班
     *
     * @param department_id
     * @param clinic_date
     * @param doctor_id
     * @param search_condition
     * @param type
     * @return
     */
    public Observable<MResponse<DepartNewScheduleInfoBean>> queryScheduleByDay(String department_id, String clinic_date, String doctor_id, String search_condition, String type) {
        // Queries one day's schedule by clinic_date, optionally narrowed by doctor_id and
        // search_condition. The type value is passed through unchanged.
        AppointmentParams appointmentParams = new AppointmentParams();
        appointmentParams.hospital_id = "jdhqyyadmin";
        appointmentParams.department_id = department_id;
        appointmentParams.clinic_date = clinic_date;
        appointmentParams.doctor_id = doctor_id;
        appointmentParams.search_condition = search_condition;
        appointmentParams.type = type;
        PageRequestParams requestParams = new PageRequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = appointmentParams;
        //固定页数
        requestParams.pageNumber = 1;
        // Fixed at page 1 with a size of 10, so at most the first ten results of the day come
        // back. A department with more sessions than that needs a paging change here.
        requestParams.pageSize = 10;
        return applySchedulers(getApiServiceProxy().queryScheduleByDay(requestParams));
    }

    /**
     * 查询就诊时段
     *
     * @param schedule_id
     * @param clinic_time
     * @return
     */
    public Observable<MResponse<CommonListResponse<VisitTimeBean>>> queryVisitTime(String schedule_id, String clinic_time, String clinic_date, String department_id) {
        // The visit slots are keyed by schedule_id plus clinic_time and clinic_date. department_id
        // is sent as well. The result is a CommonListResponse of VisitTimeBean.
        AppointmentParams appointmentParams = new AppointmentParams();
        appointmentParams.hospital_id = "jdhqyyadmin";
        appointmentParams.clinic_time = clinic_time;
        appointmentParams.schedule_id = schedule_id;
        appointmentParams.clinic_date = clinic_date;
        appointmentParams.department_id = department_id;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = appointmentParams;
        return applySchedulers(getApiServiceProxy().queryVisitTime(requestParams));
    }

    /**
     * 获取用户信息
     *
     * @return
     */
    public Observable<MResponse<UserInfoBean>> queryUserInfo() {
        // Sends an empty CommonParams with no hospital_id, so the token alone decides whose
        // profile is returned.
        CommonParams commonParams = new CommonParams();
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().queryUserInfo(requestParams));
    }

    /**
     * 修改用户信息
     *
     * @return
     */
    public Observable<MResponse<Object>> modifyUserInfo(UserInfoBean userInfoBean) {
        // The caller's UserInfoBean becomes requestData directly, so every field it holds is sent.
        // No hospital_id is added and the bean is not copied first.
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = userInfoBean;
        return applySchedulers(getApiServiceProxy().modifyUserInfo(requestParams));
    }

    /**
     * 修改用户头像
     *
     * @return
     */
    public Observable<MResponse<Object>> changeHeadPic(String fileContent, String fileExtName) {
        // The avatar arrives already as a String in fileContent, with its extension in
        // fileExtName. This method does no encoding, size limit or extension check.
        CommonUserActionParams userActionParams = new CommonUserActionParams();
        userActionParams.fileContent = fileContent;
        userActionParams.fileExtName = fileExtName;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = userActionParams;
        return applySchedulers(getApiServiceProxy().changeHeadPic(requestParams));
    }

    /**
     * 获取就诊人列表
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<PatientInfoBean>>> queryPatientList() {
        // Lists the patients bound to the signed-in account. The account comes from the token, and
        // the payload adds only hospital_id.
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().queryPatientList(requestParams));
    }

    /**
     * 获取实时就诊人信息
     *
     * @param patient_id
     * @return
     */
    public Observable<MResponse<PatientInfoBean>> qryPatientRealTime(String patient_id) {
        // Looks up one patient by patient_id. The response is a single PatientInfoBean, not a
        // list.
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        commonParams.patient_id = patient_id;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().qryPatientRealTime(requestParams));
    }

    /**
     * 根据身份证号、手机号、姓名查询HIS侧就诊人档案
     *
     * @param idCard
     * @param phone
     * @param realName
     * @return
     */
    public Observable<MResponse<MedicalNaBean>> checkHisPatientCard(String idCard, String phone, String realName) {
        // Matches the hospital-side record on all three of id_card, phone and real_name. Each is
        // sent as given, and a null argument is sent as whatever the serializer writes for null.
        CommonParams commonParams = new CommonParams();
        commonParams.id_card = idCard;
        commonParams.phone = phone;
        commonParams.real_name = realName;
        commonParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().checkHisPatientCard(requestParams));
    }

    /**
     * 修改为默认就诊人(id)
     *
     * @param patient_id
     * @return
     */
    public Observable<MResponse<Object>> updateDefaultPatient(String patient_id, boolean is_default) {
        CommonUserActionParams userActionParams = new CommonUserActionParams();
        userActionParams.patient_id = patient_id;
        // is_default is a boolean, so the same call can both set and clear the default patient.
        userActionParams.is_default = is_default;
        userActionParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = userActionParams;
        return applySchedulers(getApiServiceProxy().updateDefaultPatient(requestParams));
    }

    /**
     * 查询诊疗卡
     *
     * @param patient_id
     * @return
     */
    public Observable<MResponse<CommonListResponse<PatientCardInfoBean>>> queryPatientCardList(String patient_id) {
        // Only patient_id is sent, with no hospital_id, so the server resolves the cards from the
        // patient and the token.
        CommonUserActionParams userActionParams = new CommonUserActionParams();
        userActionParams.patient_id = patient_id;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = userActionParams;
        return applySchedulers(getApiServiceProxy().queryPatientCardList(requestParams));
    }

    /**
     * 新增诊疗卡
     *
     * @param patient_id
     * @return
     */
    public Observable<MResponse<Object>> addPatientCard(String patient_id, String hospital_id, String patient_card) {
        CommonUserActionParams userActionParams = new CommonUserActionParams();
        userActionParams.patient_id = patient_id;
        // hospital_id comes from the caller here instead of the shared literal, so a card can be
        // added for any hospital id the caller passes.
        userActionParams.hospital_id = hospital_id;
        userActionParams.patient_card = patient_card;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = userActionParams;
        return applySchedulers(getApiServiceProxy().addPatientCard(requestParams));
    }


    /**
     * 删除 诊疗卡
     *
     * @param patient_id
     * @param hospital_id
     * @param patient_card
     * @return
     */
    public Observable<MResponse<Object>> deletePatientCard(String patient_id, String hospital_id, String patient_card) {
        // Deletion uses the same three keys as addPatientCard, patient_id, hospital_id and
        // patient_card, with the hospital id again taken from the caller.
        CommonUserActionParams userActionParams = new CommonUserActionParams();
        userActionParams.patient_id = patient_id;
        userActionParams.hospital_id = hospital_id;
        userActionParams.patient_card = patient_card;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = userActionParams;
        return applySchedulers(getApiServiceProxy().deletePatientCard(requestParams));
    }

    /**
     * 更新就诊人信息
     *
     * @return
     */
    public Observable<MResponse<PatientInfoBean>> updatePatientInfo(CommonUserActionParams userActionParams) {
        // This writes hospital_id into the caller's own object rather than a copy, so the caller
        // sees the change after the call. A null argument throws a NullPointerException here,
        // before any request is built.
        userActionParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = userActionParams;
        return applySchedulers(getApiServiceProxy().updatePatientInfo(requestParams));
    }

    /**
     * 向就诊人手机发送验证码
     *
     * @return
     */
    public Observable<MResponse<Object>> patientSendcode(String phone, String patient_id) {
        CommonUserActionParams userActionParams = new CommonUserActionParams();
        // The code goes to the phone passed in, tied to patient_id. It is not sent to the
        // account's own number unless the caller passes that.
        userActionParams.phone = phone;
        userActionParams.patient_id = patient_id;
        userActionParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = userActionParams;
        return applySchedulers(getApiServiceProxy().patientSendcode(requestParams));
    }

    /**
     * 重新发送empiCode
     *
     * @return
     */
    public Observable<MResponse<PatientInfoBean>> resendEmpiCodeYd(String patient_id, String real_name, String card_type, String id_card) {
        // Builds the same identity payload as confirmPatientVerify, but without empiCode, to ask
        // the server to resend that code.
        CommonUserActionParams userActionParams = new CommonUserActionParams();
        userActionParams.hospital_id = "jdhqyyadmin";
        userActionParams.patient_id = patient_id;
        userActionParams.real_name = real_name;
        userActionParams.card_type = card_type;
        userActionParams.id_card = id_card;
        // patient_card and patient_privatecard are explicitly set to empty strings in this method
        // and in both confirm methods, so these keys are always present with empty values.
        userActionParams.patient_card = "";
        userActionParams.patient_privatecard = "";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = userActionParams;
        return applySchedulers(getApiServiceProxy().resendEmpiCodeYd(requestParams));
    }

    /**
     * 确认绑定就诊人
     *
     * @param patient_id
     * @param real_name
     * @param card_type
     * @param id_card
     * @param empiCode
     * @return
     */
    public Observable<MResponse<Object>> confirmPatientVerify(String patient_id, String real_name, String card_type, String id_card, String empiCode) {
        // Completes binding by sending empiCode along with the same name, card type and id card
        // that resendEmpiCodeYd sent.
        CommonUserActionParams userActionParams = new CommonUserActionParams();
        userActionParams.hospital_id = "jdhqyyadmin";
        userActionParams.patient_id = patient_id;
        userActionParams.real_name = real_name;
        userActionParams.card_type = card_type;
        userActionParams.empiCode = empiCode;
        userActionParams.id_card = id_card;
        userActionParams.patient_card = "";
        userActionParams.patient_privatecard = "";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = userActionParams;
        return applySchedulers(getApiServiceProxy().confirmPatientVerify(requestParams));
    }

    /**
     * Builds a payload identical to confirmPatientVerify but posts to confirmPatientVerifyYd and
     * expects a PatientInfoBean back instead of Object. A change to the payload fields of either
     * method usually has to be mirrored in the other.
     */
    public Observable<MResponse<PatientInfoBean>> confirmPatientVerifyYd(String patient_id, String real_name, String card_type, String id_card, String empiCode) {
        CommonUserActionParams userActionParams = new CommonUserActionParams();
        userActionParams.hospital_id = "jdhqyyadmin";
        userActionParams.patient_id = patient_id;
        userActionParams.real_name = real_name;
        userActionParams.card_type = card_type;
        userActionParams.empiCode = empiCode;
        userActionParams.id_card = id_card;
        userActionParams.patient_card = "";
        userActionParams.patient_privatecard = "";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = userActionParams;
        return applySchedulers(getApiServiceProxy().confirmPatientVerifyYd(requestParams));

    }

    /**
     * 删除就诊人
     *
     * @param patient_id
     * @return
     */
    public Observable<MResponse<Object>> deletePatient(String patient_id) {
        CommonUserActionParams userActionParams = new CommonUserActionParams();
        userActionParams.patient_id = patient_id;
        userActionParams.hospital_id = "jdhqyyadmin";
        // source_type is fixed to "app" on deletion. No other method in this class sets
        // source_type.
        userActionParams.source_type = "app";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = userActionParams;
        return applySchedulers(getApiServiceProxy().deletePatient(requestParams));
    }

    /**
     * 根据姓名和身份证号查询诊疗卡
     *
     * @param real_name
     * @param id_card
     * @return
     */
    public Observable<MResponse<PatientCardInfoBean>> queryPatientCard(String real_name, String id_card) {
        // Looks up a card by real_name and id_card alone. The response is a single
        // PatientCardInfoBean, not a list.
        CommonUserActionParams userActionParams = new CommonUserActionParams();
        userActionParams.hospital_id = "jdhqyyadmin";
        userActionParams.real_name = real_name;
        userActionParams.id_card = id_card;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = userActionParams;
        return applySchedulers(getApiServiceProxy().queryPatientCard(requestParams));
    }

    /**
     * 获取检验检查报告列表
     *
     * @param hospitalId
     * @param patientId
     * @return
     */
    public Observable<MResponse<CommonListResponse<ReportBean>>> queryReportList(String hospitalId, String patientId) {
        // This two-argument overload fixes report_scope at "1" and sends empty strings for
        // query_type, medical_no, real_name and patient_card, so only hospital and patient select
        // the reports.
        CommonReportParams reportParams = new CommonReportParams();
        reportParams.hospital_id = hospitalId;
        reportParams.query_type = "";
        reportParams.patient_id = patientId;
        reportParams.report_scope = "1";
        reportParams.medical_no = "";
        reportParams.real_name = "";
        reportParams.patient_card = "";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = reportParams;
        return applySchedulers(getApiServiceProxy().queryReportList(requestParams));
    }

    /**
     * 电子体检列表
     *
     * @param hospitalId
     * @param reportScope
     * @param medicalNo
     * @return
     */
    public Observable<MResponse<CommonListResponse<PhysicalResultBean>>> queryReportList(String hospitalId, String reportScope, String medicalNo) {
        // Same method name as the two-argument version but a different endpoint,
        // queryReportMainPh, with a different element type, PhysicalResultBean. Overload
        // resolution by argument count picks which backend call runs.
        CommonReportParams reportParams = new CommonReportParams();
        reportParams.hospital_id = hospitalId;
        reportParams.report_scope = reportScope;
        reportParams.medical_no = medicalNo;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = reportParams;
        return applySchedulers(getApiServiceProxy().queryReportMainPh(requestParams));
    }

    /**
     * 获取检验检查报告列表
     *
     * @param patientCard
     * @param patientId
     * @return
     */
    public Observable<MResponse<CommonListResponse<ReportBean>>> queryReportPhList(String patientCard, String patientId, String queryType) {
        // Despite the method name, this posts to the same queryReportList endpoint as the
        // two-argument queryReportList. It differs by sending patient_card and a caller-chosen
        // query_type, with the hospital id fixed.
        CommonReportParams reportParams = new CommonReportParams();
        reportParams.hospital_id = "jdhqyyadmin";
        reportParams.query_type = queryType;
        reportParams.patient_card = patientCard;
        reportParams.patient_id = patientId;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = reportParams;
        return applySchedulers(getApiServiceProxy().queryReportList(requestParams));
    }

    /**
     * 查询检验检查详情信息
     *
     * @param reportBean
     * @return
     */
    public Observable<MResponse<ReportDetailBean>> queryReportDetail(ReportBean reportBean) {
        // All report fields are copied from reportBean, so a null bean throws a
        // NullPointerException. patient_id is sent empty, leaving report_type and report_id to
        // identify the report.
        CommonReportParams reportParams = new CommonReportParams();
        reportParams.hospital_id = "jdhqyyadmin";
        reportParams.report_type = reportBean.report_type;
        reportParams.report_id = reportBean.report_id;
        reportParams.patient_id = "";
        reportParams.real_name = reportBean.real_name;
        reportParams.report_name = reportBean.report_name;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = reportParams;
        return applySchedulers(getApiServiceProxy().queryReportDetail(requestParams));
    }

    /**
     * 电子体检详情
     *
     * @param hospitalId
     * @param patientId
     * @param type
     * @param reportId
     * @return
     */
    public Observable<MResponse<CommonListResponse<PhysicalDetailBean>>> queryReportPhDetail(String hospitalId, String patientId, String type, String reportId) {
        // hospital_id comes from the caller here. The fields mirror queryReportDetail, but the
        // endpoint is queryReportPhDetail and the response is a list of PhysicalDetailBean.
        CommonReportParams reportParams = new CommonReportParams();
        reportParams.hospital_id = hospitalId;
        reportParams.report_type = type;
        reportParams.report_id = reportId;
        reportParams.patient_id = patientId;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = reportParams;
        return applySchedulers(getApiServiceProxy().queryReportPhDetail(requestParams));
    }

    /**
     * 查询门诊缴费清单
     *
     * @param patientId
     * @param clinicNo
     * @return
     */
    public Observable<MResponse<OutpatientPayItemBean>> queryOutpatientPayRecord(String patientId, String clinicNo) {
        // Only patient_id and clinic_no carry values. The other HIS lookup fields are sent as
        // empty strings so the server filters by patient and clinic number alone.
        CommonPayParams payParams = new CommonPayParams();
        payParams.patient_id = patientId;
        payParams.hospital_id = "jdhqyyadmin";
        payParams.clinic_no = clinicNo;
        payParams.patient_card = "";
        payParams.real_name = "";
        payParams.clinic_date = "";
        payParams.id_card = "";
        payParams.department_name = "";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = payParams;
        return applySchedulers(getApiServiceProxy().queryOutpatientPayRecord(requestParams));
    }

    /**
     * 查询门诊费用明细
     *
     * @param hisId
     * @param patientId
     * @return
     */
    public Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> queryOutpatientFeeDetail(String hisId, String patientId) {
        // his_id identifies the bill whose line items are wanted. patient_id is sent alongside it.
        CommonPayParams payParams = new CommonPayParams();
        payParams.his_id = hisId;
        payParams.patient_id = patientId;
        payParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = payParams;
        return applySchedulers(getApiServiceProxy().queryOutpatientFeeDetail(requestParams));
    }

    /**
     * 查询门诊缴费单号列表
     *
     * @param patientId
     * @return
     */
    public Observable<MResponse<CommonListResponse<OutpatientPayClinicnolistBean>>> queryClinicnolist(String patientId) {
        // Returns the list of clinic numbers for a patient. An entry from this list is what
        // queryOutpatientPayRecord takes as clinicNo.
        CommonPayParams payParams = new CommonPayParams();
        payParams.patient_id = patientId;
        payParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = payParams;
        return applySchedulers(getApiServiceProxy().queryClinicnolist(requestParams));
    }

    /**
     * 查询住院预交金缴费明细
     *
     * @param patientId
     * @param patientCard
     * @param realName
     * @param idCard
     * @param serialNumber
     * @return
     */
    public Observable<MResponse<HospitalizationPayBean>> queryPrepaidRecord(String patientId, String patientCard,
                                                                            String realName, String idCard, String serialNumber) {
        // The prepaid record is keyed by serial_number together with card, name and id card. The
        // patient_id is also sent.
        CommonPayParams payParams = new CommonPayParams();
        payParams.patient_id = patientId;
        payParams.patient_card = patientCard;
        payParams.serial_number = serialNumber;
        payParams.real_name = realName;
        payParams.id_card = idCard;
        payParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = payParams;
        return applySchedulers(getApiServiceProxy().queryPrepaidRecord(requestParams));
    }

    /**
     * 住院预交金某天缴费详情
     *
     * @param patientCard
     * @param realName
     * @param idCard
     * @param serialNumber
     * @param feeDate
     * @return
     */
    public Observable<MResponse<HospitalizationDayExpense>> queryPrepaidDayExpense(String patientCard, String realName,
                                                                                   String idCard, String serialNumber, String feeDate) {
        // Calls the service method queryDayExpense. fee_date selects the single day, and the other
        // keys match queryPrepaidRecord except that patient_id is not sent.
        CommonPayParams payParams = new CommonPayParams();
        payParams.patient_card = patientCard;
        payParams.fee_date = feeDate;
        payParams.real_name = realName;
        payParams.id_card = idCard;
        payParams.serial_number = serialNumber;
        payParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = payParams;
        return applySchedulers(getApiServiceProxy().queryDayExpense(requestParams));
    }

    /**
     * 查询HIS侧门诊就诊人信息
     *
     * @param realName
     * @param patientCard
     * @return
     */
    public Observable<MResponse<PatientOutInfoBean>> qryOutPatientInfo(String realName, String patientCard) {
        // Looks up the outpatient record by real_name and patient_card only.
        CommonPayParams payParams = new CommonPayParams();
        payParams.real_name = realName;
        payParams.patient_card = patientCard;
        payParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = payParams;
        return applySchedulers(getApiServiceProxy().qryOutPatientInfo(requestParams));
    }

    /**
     * 门诊支付接口
     *
     * @param clinicNo  缴费单号
     * @param patientId 就诊人id
     * @param totleAmt  支付总金额
     * @param dataSrc
     * @param bizId
     * @param realName
     * @param idCard
     * @param visitId
     * @return
     */
    public Observable<MResponse<OrderInfoBean>> createOutOrder(String clinicNo, String patientId, String totleAmt,
                                                               String dataSrc, String bizId, String realName, String idCard, String visitId) {
        // Posts to the same createOrder endpoint as both createOrder overloads and createPhyOrder.
        // This version is set apart by clinic_no, and pay_type is fixed to "app". totleAmt is sent
        // as the string given, with no numeric parsing or rounding here.
        CommonPayParams payParams = new CommonPayParams();
        payParams.patient_id = patientId;
        payParams.hospital_id = "jdhqyyadmin";
        payParams.clinic_no = clinicNo;
        payParams.totle_amt = totleAmt;
        payParams.data_src = dataSrc;
        payParams.biz_id = bizId;
        payParams.visit_id = visitId;
        payParams.pay_type = "app";
        payParams.real_name = realName;
        payParams.id_card = idCard;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = payParams;
        return applySchedulers(getApiServiceProxy().createOrder(requestParams));
    }

    /**
     * 创建支付订单
     *
     * @param patientId
     * @param totleAmt
     * @param dataSrc
     * @param bizId
     * @param realName
     * @param idCard
     * @param hospital_area_id
     * @param visitId
     * @return
     */
    public Observable<MResponse<OrderInfoBean>> createOrder(String patientId, String totleAmt,
                                                            String dataSrc, String bizId, String realName, String idCard, String hospital_area_id, String visitId) {
        // Same endpoint as createOutOrder but without clinic_no and with hospital_area_id.
        // data_src and biz_id come from the caller, so the caller decides which kind of business
        // the order is for.
        CommonPayParams payParams = new CommonPayParams();
        payParams.patient_id = patientId;
        payParams.hospital_id = "jdhqyyadmin";
        payParams.totle_amt = totleAmt;
        payParams.data_src = dataSrc;
        payParams.biz_id = bizId;
        payParams.visit_id = visitId;
        payParams.pay_type = "app";
        payParams.hospital_area_id = hospital_area_id;
        payParams.real_name = realName;
        payParams.id_card = idCard;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = payParams;
        return applySchedulers(getApiServiceProxy().createOrder(requestParams));
    }

    /**
     * @param patientId
     * @param totleAmt
     * @param dataSrc
     * @param bizId
     * @param realName
     * @param idCard
     * @param clinic_no
     * @return
     */
    public Observable<MResponse<OrderInfoBean>> createOrder(String patientId, String totleAmt,
                                                            String dataSrc, String bizId, String realName, String idCard, String clinic_no) {
        // This seven-argument overload copies bizId into both biz_id and visit_id, sets clinic_no,
        // and leaves pay_type and hospital_area_id unset. It differs from the eight-argument
        // createOrder only in argument count, so check which overload a call site binds to before
        // changing either one.
        CommonPayParams payParams = new CommonPayParams();
        payParams.patient_id = patientId;
        payParams.hospital_id = "jdhqyyadmin";
        payParams.totle_amt = totleAmt;
        payParams.data_src = dataSrc;
        payParams.biz_id = bizId;
        payParams.visit_id = bizId;
        payParams.real_name = realName;
        payParams.id_card = idCard;
        payParams.clinic_no = clinic_no;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = payParams;
        return applySchedulers(getApiServiceProxy().createOrder(requestParams));
    }

    /**
     * 体检支付订单
     *
     * @param biz_id
     * @param patientId
     * @param totleAmt
     * @param visit_id
     * @param realName
     * @param idCard
     * @param hospital_area_id
     * @return
     */
    public Observable<MResponse<OrderInfoBean>> createPhyOrder(String biz_id, String patientId, String totleAmt,
                                                               String visit_id, String realName, String idCard, String hospital_area_id) {
        CommonPayParams payParams = new CommonPayParams();
        payParams.patient_id = patientId;
        payParams.hospital_id = "jdhqyyadmin";
        payParams.totle_amt = totleAmt;
        // data_src is fixed to "examinationSrc" here, where the other order builders take it from
        // the caller. The rest of the payload matches the eight-argument createOrder.
        payParams.data_src = "examinationSrc";
        payParams.biz_id = biz_id;
        payParams.visit_id = visit_id;
        payParams.pay_type = "app";
        payParams.hospital_area_id = hospital_area_id;
        payParams.real_name = realName;
        payParams.id_card = idCard;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = payParams;
        return applySchedulers(getApiServiceProxy().createOrder(requestParams));
    }

    /**
     * 筛选支付渠道
     *
     * @param id
     * @param trade_no     订单号
     * @param order_amount 订单金额
     * @param pay_type     支付类型
     * @return
     */
    public Observable<MResponse<OrderChannelInfoBean>> selectPayChannel(String id, String trade_no, String order_amount, String pay_type) {
        // Takes the trade_no and order_amount of an order created above, plus a pay_type chosen by
        // the caller. The response OrderChannelInfoBean holds the channel data.
        CommonPayParams payParams = new CommonPayParams();
        payParams.hospital_id = "jdhqyyadmin";
        payParams.id = id;
        payParams.trade_no = trade_no;
        payParams.order_amount = order_amount;
        payParams.pay_type = pay_type;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = payParams;
        return applySchedulers(getApiServiceProxy().selectPayChannel(requestParams));
    }

    /**
     * 查询电子卡余额
     *
     * @return
     */
    public Observable<MResponse<ECardBalanceBean>> qryECardBalance(String phone, String realName, String patientCard, String idCard, String patientId) {
        // The payload carries phone, real_name, patient_card, id_card and patient_id.
        CommonPayParams payParams = new CommonPayParams();
        // Keys go in as given; whichever are null or empty are sent that way, and the server
        // decides which identifiers it matches on.
        payParams.hospital_id = "jdhqyyadmin";
        payParams.phone = phone;
        payParams.real_name = realName;
        payParams.patient_card = patientCard;
        payParams.id_card = idCard;
        payParams.patient_id = patientId;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = payParams;
        return applySchedulers(getApiServiceProxy().qryECardBalance(requestParams));

    }

    /**
     * 通过订单号查询订单状态
     *
     * @param hospitalId
     * @param trade_no
     * @return
     */
    public Observable<MResponse<OrderInfoBean>> queryOrderStatus(String hospitalId, String trade_no) {
        // hospital_id comes from the caller here, so status checks are not tied to the shared
        // literal.
        CommonPayParams payParams = new CommonPayParams();
        payParams.hospital_id = hospitalId;
        payParams.trade_no = trade_no;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = payParams;
        return applySchedulers(getApiServiceProxy().queryOrderStatus(requestParams));
    }

    /**
     * 查询已缴费记录
     *
     * @param patient_id
     * @param qry_type
     * @return
     */
    public Observable<MResponse<CommonListResponse<OrderInfoBean>>> queryPaidOrder(String patient_id, String qry_type) {
        CommonPayParams payParams = new CommonPayParams();
        payParams.hospital_id = "jdhqyyadmin";
        // qry_type comes from the caller here, while qryPaidRecord further down fixes the same
        // field to "1".
        payParams.qry_type = qry_type;
        payParams.patient_id = patient_id;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = payParams;
        return applySchedulers(getApiServiceProxy().queryPaidOrder(requestParams));
    }

    /**
     * 查询住院月费用清单
     *
     * @param month_from
     * @param patient_card
     * @param real_name
     * @return
     */
    public Observable<MResponse<CommonListResponse<PatientExpenseBean>>> queryInhospitalPaidOrder(String month_from, String patient_card, String real_name) {
        CommonPayParams payParams = new CommonPayParams();
        payParams.hospital_id = "jdhqyyadmin";
        // month_from is passed as a string with no format check. The patient is identified by
        // patient_card and real_name, not patient_id.
        payParams.month_from = month_from;
        payParams.patient_card = patient_card;
        payParams.real_name = real_name;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = payParams;
        return applySchedulers(getApiServiceProxy().queryInhospitalPaidOrder(requestParams));
    }

    /**
     * 查询门诊已缴费详情
     *
     * @param trade_no
     * @return
     */
    public Observable<MResponse<OutpatientPayItemFeeDetailBean>> queryPaidDetial(String trade_no) {
        CommonPayParams payParams = new CommonPayParams();
        payParams.hospital_id = "jdhqyyadmin";
        // The paid-order detail is keyed only by trade_no plus the hospital id.
        payParams.trade_no = trade_no;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = payParams;
        return applySchedulers(getApiServiceProxy().queryPaidDetial(requestParams));
    }

    /**
     * 查询已缴费订单费用清单
     *
     * @param hisId
     * @return
     */
    public Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailBean>>> queryPaidOrderDetail(String hisId) {
        CommonPayParams payParams = new CommonPayParams();
        payParams.hospital_id = "jdhqyyadmin";
        // Posts to the service method queryPaidOrderDetial using his_id, the same bill key that
        // queryOutpatientFeeDetail sends.
        payParams.his_id = hisId;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = payParams;
        return applySchedulers(getApiServiceProxy().queryPaidOrderDetial(requestParams));
    }

    /**
     * 登录接口
     *
     * @param loginName          手机号
     * @param authenticationCode 密码
     * @param secType
     * @return
     */
    public Observable<MResponse<LoginInfoBean>> syncLogin(String loginName, String authenticationCode, String secType) {
        // LoginParams carries user_name and user_password exactly as passed.
        LoginParams loginParams = new LoginParams();
        loginParams.user_name = loginName;
        loginParams.user_password = authenticationCode;
        loginParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        // The token is empty because no session exists before login.
        requestParams.requestToken = "";
        requestParams.requestData = loginParams;
        // Returns the service Observable without applySchedulers or the proxy. The login method
        // adds the wrapper, so only callers that manage the chain themselves should use this
        // directly.
        return prepareApiService().login(requestParams);
    }

    /**
     * 登录接口
     *
     * @param loginName          手机号
     * @param authenticationCode 密码
     * @param secType
     * @return
     */
    public Observable<MResponse<LoginInfoBean>> login(String loginName, String authenticationCode, String secType) {
        // Applies applySchedulers on top of syncLogin, so both methods send the same request and
        // differ only in this wrapping.
        return applySchedulers(syncLogin(loginName, authenticationCode, secType));
    }

    /**
     * 发送验证码
     *
     * @param loginName 手机号
     * @param type      类型
     * @return
     */
    public Observable<MResponse<LoginInfoBean>> sendValidCode(String loginName, String type) {
        // Unlike getValidCode, this sends the stored token, goes through the proxy and types the
        // response as LoginInfoBean. The user_name and info_type payload is otherwise the same.
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        commonParams.user_name = loginName;
        commonParams.info_type = type;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().sendValidCode(requestParams));
    }

    /**
     * 动态登录
     *
     * @param loginName 用户名/手机号
     * @param validCode 验证码
     * @return
     */
    public Observable<MResponse<LoginCodeBean>> dynamicLogin(String loginName, String validCode) {
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        commonParams.user_name = loginName;
        commonParams.valid_code = validCode;
        // info_type is fixed at "4" for code-based login, where updatePwd fixes "2". The code
        // checked here must have been requested for the same user_name.
        commonParams.info_type = "4";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().dynamicLogin(requestParams));
    }

    /**
     * 获取科室详情
     *
     * @param departmentId 科室id
     * @return
     */
    public Observable<MResponse<DepartmentDetailInfo>> getDepartmentInfo(String departmentId) {
        // Only department_id is sent, with no hospital_id, so the id alone must identify the
        // department.
        DepartmentParams departmentParams = new DepartmentParams();
        departmentParams.department_id = departmentId;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = departmentParams;
        return applySchedulers(getApiServiceProxy().getDepartmentInfo(requestParams));
    }

    /**
     * 根据科室获取医生列表
     *
     * @param departmentId 科室id
     * @return
     */
    public Observable<MResponse<CommonListResponse<DoctorInfoBean>>> getDoctorList(String departmentId, String searchCondition) {
        // search_condition narrows the doctors within the department. The method does not check
        // whether it is null or empty.
        DepartmentParams departmentParams = new DepartmentParams();
        departmentParams.hospital_id = "jdhqyyadmin";
        departmentParams.department_id = departmentId;
        departmentParams.search_condition = searchCondition;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = departmentParams;
        return applySchedulers(getApiServiceProxy().getDoctorList(requestParams));
    }

    /**
     * 获取所有科室分类下科室
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<TablesByDeptBean>>> queryScheduleTablesByDept() {
        // The payload holds only hospital_id, so every category with its departments comes back in
        // one response.
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().queryScheduleTablesByDept(requestParams));
    }

    /**
     * 获取医生详情
     *
     * @param doctorId 医生id
     * @return
     */
    public Observable<MResponse<DoctorDetailInfo>> getDoctorInfo(String doctorId) {
        // Like getDepartmentInfo, only the id is sent, with no hospital_id.
        DoctorParams doctorParams = new DoctorParams();
        doctorParams.doctor_id = doctorId;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = doctorParams;
        return applySchedulers(getApiServiceProxy().getDoctorInfo(requestParams));
    }

    /**
     * 生成挂号预约记录
     *
     * @param patient_id          就诊人id
     * @param clinic_date         就诊日期
     * @param registration_type   挂号类型
     * @param doctor_name         医生姓名
     * @param doctor_code         医生代码
     * @param clinic_time         就诊时段
     * @param visit_time          就诊时间点
     * @param source_no           号源编号
     * @param source_order
     * @param department_id       科室id
     * @param resource_id
     * @param registration_address
     * @param doctor_id
     * @param sub_diagnostic_fee
     * @param register_level
     * @return
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addSubscription(String patient_id, String clinic_date, String registration_type,
                                                                               String doctor_name, String doctor_code, String clinic_time, String visit_time,
                                                                               String source_no, String source_order, String department_id, String resource_id,
                                                                               String registration_address, String doctor_id, String sub_diagnostic_fee, String register_level) {
        // Every slot detail chosen by the user is copied one-to-one into
        // SubscriptionRegisterParams. The fee sub_diagnostic_fee and register_level stay strings
        // and are not checked here.
        SubscriptionRegisterParams registerParams = new SubscriptionRegisterParams();
        registerParams.hospital_id = "jdhqyyadmin";
        registerParams.patient_id = patient_id;
        registerParams.clinic_date = clinic_date;
        registerParams.registration_type = registration_type;
        registerParams.doctor_name = doctor_name;
        registerParams.doctor_code = doctor_code;
        registerParams.clinic_time = clinic_time;
        registerParams.visit_time = visit_time;
        registerParams.source_no = source_no;
        registerParams.register_level = register_level;
        registerParams.source_order = source_order;
        registerParams.department_id = department_id;
        registerParams.resource_id = resource_id;
        registerParams.registration_address = registration_address;
        registerParams.doctor_id = doctor_id;
        registerParams.sub_diagnostic_fee = sub_diagnostic_fee;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = registerParams;
        return applySchedulers(getApiServiceProxy().addSubscription(requestParams));
    }

    /**
     * 取消预约记录
     *
     * @param subscription_id
     * @return
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> cancelSubscription(String subscription_id) {
        SubscriptionRegisterParams registerParams = new SubscriptionRegisterParams();
        // Cancelling needs only subscription_id and the hospital id.
        registerParams.subscription_id = subscription_id;
        registerParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = registerParams;
        return applySchedulers(getApiServiceProxy().cancelSubscription(requestParams));
    }

    /**
     * 预约挂号
     *
     * @param patientId
     * @param scheduleId
     * @param subscriptionId
     * @return
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addRegister(String patientId, String scheduleId, String subscriptionId) {
        // Three-argument form: the existing subscription_id and a schedule_id turn the
        // subscription into a registration. It posts to the same addRegister endpoint as the long
        // overload below.
        SubscriptionRegisterParams registerParams = new SubscriptionRegisterParams();
        registerParams.patient_id = patientId;
        registerParams.schedule_id = scheduleId;
        registerParams.subscription_id = subscriptionId;
        registerParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = registerParams;
        return applySchedulers(getApiServiceProxy().addRegister(requestParams));
    }

    /**
     * 直接挂号
     *
     * @param patientId
     * @param clinic_date
     * @param registration_type
     * @param doctor_name
     * @param doctor_code
     * @param clinic_time
     * @param visit_time
     * @param source_no
     * @param source_order
     * @param department_id
     * @param resource_id
     * @param schedule_id
     * @param registration_address
     * @param doctor_id
     * @param sub_diagnostic_fee
     * @param subscription_id
     * @param register_level
     * @return
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addRegister(String patientId, String clinic_date, String registration_type,
                                                                           String doctor_name, String doctor_code, String clinic_time, String visit_time,
                                                                           String source_no, String source_order, String department_id, String resource_id,
                                                                           String schedule_id, String registration_address, String doctor_id, String sub_diagnostic_fee,
                                                                           String subscription_id, String register_level) {
        // The long overload sends all slot fields as addSubscription does, plus schedule_id and
        // subscription_id, and posts to the same endpoint as the three-argument version.
        SubscriptionRegisterParams registerParams = new SubscriptionRegisterParams();
        registerParams.patient_id = patientId;
        registerParams.clinic_date = clinic_date;
        registerParams.registration_type = registration_type;
        registerParams.doctor_name = doctor_name;
        registerParams.doctor_code = doctor_code;
        registerParams.clinic_time = clinic_time;
        registerParams.visit_time = visit_time;
        registerParams.register_level = register_level;
        registerParams.source_no = source_no;
        registerParams.source_order = source_order;
        registerParams.sub_diagnostic_fee = sub_diagnostic_fee;
        registerParams.department_id = department_id;
        registerParams.resource_id = resource_id;
        registerParams.schedule_id = schedule_id;
        registerParams.registration_address = registration_address;
        registerParams.doctor_id = doctor_id;
        registerParams.subscription_id = subscription_id;
        registerParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = registerParams;
        return applySchedulers(getApiServiceProxy().addRegister(requestParams));
    }


    /**
     * 取消挂号
     *
     * @param registerId
     * @return
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> cancelRegister(String registerId) {
        SubscriptionRegisterParams registerParams = new SubscriptionRegisterParams();
        // Cancelling a registration uses register_id, a different key from the subscription_id
        // used by cancelSubscription.
        registerParams.register_id = registerId;
        registerParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = registerParams;
        return applySchedulers(getApiServiceProxy().cancelRegister(requestParams));
    }

    /**
     * 预约记录、挂号记录列表
     *
     * @param type       记录类型
     * @param patient_id 就诊人id
     * @return
     */
    public Observable<MResponse<CommonListResponse<SubscriptionRegisterInfoBean>>> queryRegisterList(int type, String patient_id) {
        // The int record type is stored in FastParams.total and sent under that field name. The
        // service method called is queryRegister, not queryRegisterList.
        FastParams registerParams = new FastParams();
        registerParams.total = type;
        registerParams.hospital_id = "jdhqyyadmin";
        registerParams.patient_id = patient_id;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = registerParams;
        return applySchedulers(getApiServiceProxy().queryRegister(requestParams));
    }

    /**
     * 获取预约记录、挂号详情
     *
     * @param type
     * @param id
     * @return
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> queryRegSubDetail(String type, String id) {
        SubscriptionRegisterParams registerParams = new SubscriptionRegisterParams();
        registerParams.id = id;
        // type and id together select either a subscription or a registration; the same id string
        // is read according to type.
        registerParams.type = type;
        registerParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = registerParams;
        return applySchedulers(getApiServiceProxy().queryRegSubDetail(requestParams));
    }

    /**
     * 通过hospitalId获取院区列表
     *
     * @return
     */
    public Observable<MResponse<List<HospitalInfoBean>>> qryHospitalAreaByHospitalId() {
        SubscriptionRegisterParams registerParams = new SubscriptionRegisterParams();
        registerParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = registerParams;
        // The result type is MResponse of a plain List, not the CommonListResponse wrapper the
        // other list calls use, so callers read it differently.
        return applySchedulers(getApiServiceProxy().qryHospitalAreaByHospitalId(requestParams));
    }

    /**
     * 获取资讯栏目
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<WebsiteColumnBean>>> queryWebsiteColumnList() {
        CommonParams commonParams = new CommonParams();
        // Returns the news columns for the hospital. A column's id is what queryWebsiteNews takes
        // as category_id.
        commonParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().queryWebsiteColumnList(requestParams));
    }

    /**
     * 获取医院信息
     *
     * @return
     */
    public Observable<MResponse<WebsiteHospitalInfoBean>> queryWebsiteHospitalInfo() {
        CommonParams commonParams = new CommonParams();
        // Same hospital-only payload as queryWebsiteColumnList but a different endpoint and a
        // single WebsiteHospitalInfoBean result.
        commonParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().queryWebsiteHospitalInfo(requestParams));
    }

    /**
     * 提交意见反馈 接口
     *
     * @param contents 反馈的内容
     * @return
     */
    public Observable<MResponse<Object>> addSuggest(String contents) {
        CommonParams commonParams = new CommonParams();
        // Only contents and the token are sent, with no hospital_id. Empty feedback is not
        // rejected here.
        commonParams.contents = contents;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().addSuggest(requestParams));

    }

    /**
     * 满意度调查目录获取接口
     *
     * @param registerId
     * @return
     */
    public Observable<MResponse<AppraiseDataBean>> getAppraiseTemplates(String registerId, String hospitalId) {
        CommonParams commonParams = new CommonParams();
        // Uses the camel-case CommonParams fields registerId and hospitalId rather than the
        // snake-case register_id and hospital_id used elsewhere, and takes the hospital id from
        // the caller.
        commonParams.registerId = registerId;
        commonParams.hospitalId = hospitalId;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().getAppraiseTemplates(requestParams));
    }

    /**
     * 查询就诊人部位
     *
     * @param suitGender 性别
     * @return
     */
    public Observable<MResponse<CommonListResponse<PatientPartBean>>> getPartList(String suitGender) {
        CommonParams commonParams = new CommonParams();
        // Lists body parts for one gender. The suit_gender value is passed through unchanged.
        commonParams.suit_gender = suitGender;
        commonParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().getPartList(requestParams));
    }

    /**
     * 查询就诊源
     *
     * @param symptomId
     * @param suitGender
     * @return
     */
    public Observable<MResponse<CommonListResponse<OutpatientSourceBean>>> queryOutpatientSource(String symptomId, String suitGender) {
        CommonParams commonParams = new CommonParams();
        // symptom_id with the same suit_gender as getPartList narrows the outpatient sources
        // returned.
        commonParams.symptom_id = symptomId;
        commonParams.suit_gender = suitGender;
        commonParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().queryOutpatientSource(requestParams));
    }

    /**
     * 提交满意度调查接口
     *
     * @param registerId
     * @param list
     * @return
     */
    public Observable<MResponse<Object>> addAppraise(String registerId, List<AppraiseItemParams> list) {
        AppraiseParams appraiseParams = new AppraiseParams();
        appraiseParams.register_id = registerId;
        // The caller's list is assigned by reference, not copied, with register_id linking the
        // answers to one registration.
        appraiseParams.list = list;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = appraiseParams;
        return applySchedulers(getApiServiceProxy().addAppraise(requestParams));
    }

    /**
     * 查询排队信息
     *
     * @param departmentCategory
     * @return
     */
    public Observable<MResponse<CommonListResponse<QueueInformationBean>>> queryQueueInformation(DepartmentCategory departmentCategory) {
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        // hospital_area_id and params are copied from the category argument, so a null category
        // throws a NullPointerException before any request is built.
        commonParams.hospital_area_id = departmentCategory.hospital_area_id;
        commonParams.params = departmentCategory.params;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().queryQueueInformation(requestParams));
    }

    /**
     * 获取排队提醒记录
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<QueueUpBean>>> getQueueRemindRecord() {
        CommonParams commonParams = new CommonParams();
        // The payload holds only hospital_id; the token decides whose reminders come back.
        commonParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().getQueueRemindRecord(requestParams));
    }

    /**
     * addQueueRemindRecord
     *
     * @param register_id
     * @return
     */
    public Observable<MResponse<CommonListResponse<QueueAddBean>>> addQueueRemindRecord(String register_id) {
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        // Add and update below build identical payloads with just register_id and differ only in
        // the service method called.
        commonParams.register_id = register_id;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().addQueueRemindRecord(requestParams));
    }

    /**
     * updateQueueRemindRecord
     *
     * @param register_id
     * @return
     */
    public Observable<MResponse<CommonListResponse<QueueAddBean>>> updateQueueRemindRecord(String register_id) {
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        // Same payload as addQueueRemindRecord; only the endpoint updateQueueRemindRecord differs.
        commonParams.register_id = register_id;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().updateQueueRemindRecord(requestParams));
    }

    /**
     * deleteQueueRemindRecord
     *
     * @return
     */
    public Observable<MResponse<Object>> deleteQueueRemindRecord() {
        // Sends an empty CommonParams with no hospital_id or register_id, so no single reminder is
        // named; what gets removed is decided by the server from the token.
        CommonParams commonParams = new CommonParams();
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().deleteQueueRemindRecord(requestParams));
    }

    /**
     * 设置产检提醒
     *
     * @param menstrual     月经周期
     * @param expected_date 预产期日期
     * @return
     */
    public Observable<MResponse<Object>> addCheckremind(String menstrual, String expected_date) {
        MotherParams motherParams = new MotherParams();
        motherParams.hospital_id = "jdhqyyadmin";
        // menstrual and expected_date are sent as strings with no date parsing here.
        motherParams.menstrual = menstrual;
        motherParams.expected_date = expected_date;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = motherParams;
        return applySchedulers(getApiServiceProxy().addCheckremind(requestParams));
    }

    /**
     * 修改产检提醒日期
     *
     * @param for_check_date 提醒日期
     * @param if_remind      是否提醒
     * @return
     */
    public Observable<MResponse<Object>> updateCheckremind(String for_check_date, boolean if_remind) {
        MotherParams motherParams = new MotherParams();
        motherParams.hospital_id = "jdhqyyadmin";
        motherParams.for_check_date = for_check_date;
        // if_remind is a boolean, so this one call can turn reminders on or off as well as move
        // for_check_date.
        motherParams.if_remind = if_remind;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = motherParams;
        return applySchedulers(getApiServiceProxy().updateCheckremind(requestParams));
    }

    /**
     * 获取产检提醒详情
     *
     * @return
     */
    public Observable<MResponse<MotherDetailBean>> queryCheckremind() {
        MotherParams motherParams = new MotherParams();
        // Only the hospital id is sent; the reminder is looked up through the token.
        motherParams.hospital_id = "jdhqyyadmin";
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = motherParams;
        return applySchedulers(getApiServiceProxy().queryCheckremind(requestParams));
    }

    /**
     * 查询产检信息数据列表
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<MotherBean>>> queryCheckall() {
        // MotherParams is sent with no hospital_id, unlike the other check-reminder calls above.
        MotherParams motherParams = new MotherParams();
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = motherParams;
        return applySchedulers(getApiServiceProxy().queryCheckall(requestParams));
    }

    /**
     * 分页查询收费项目
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<HosChageBean>>> queryItemList(int pageNumber, String itemName) {
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        commonParams.item_name = itemName;
        PageRequestParams requestParams = new PageRequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        requestParams.pageNumber = pageNumber;
        // Page size is fixed at 20 and the page number comes from the caller. If pages count from
        // 1, as the fixed-page calls in this class use, page 3 asks for items 41 to 60.
        requestParams.pageSize = 20;
        return applySchedulers(getApiServiceProxy().queryItemList(requestParams));
    }

    /**
     * 查询满意度问卷
     *
     * @param question_type
     * @return
     */
    public Observable<MResponse<CommonListResponse<SatisfactionBean>>> surveyMyQa(String question_type) {
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        // question_type selects which questionnaire is returned.
        commonParams.question_type = question_type;
        RequestParams requestParams = new RequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().surveyMyQa(requestParams));
    }

    /**
     * 获取资讯数据
     *
     * @param category_id
     * @return
     */
    public Observable<MResponse<CommonListResponse<NewsBean>>> queryWebsiteNews(String category_id) {
        CommonParams commonParams = new CommonParams();
        commonParams.category_id = category_id;
        commonParams.hospital_id = "jdhqyyadmin";
        // user_type "3" and status "1" are fixed filters in every news query made here, alongside
        // category_id.
        commonParams.user_type = "3";
        commonParams.status = "1";
        //此处最多查询出50个
        PageRequestParams requestParams = new PageRequestParams();
        // Only the first page is requested.
        requestParams.pageNumber = 1;
        requestParams.pageSize = 50;
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().queryWebsiteNews(requestParams));
    }

    /**
     * 药品信息列表
     *
     * @param search_condition
     * @return
     */
    public Observable<MResponse<CommonListResponse<DrugBean>>> drugInfoList(int pageNumber, String search_condition) {
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        // Same paging shape as queryItemList: caller page number, size 20, and search_condition as
        // the filter.
        commonParams.search_condition = search_condition;
        PageRequestParams requestParams = new PageRequestParams();
        requestParams.pageNumber = pageNumber;
        requestParams.pageSize = 20;
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().drugInfoList(requestParams));
    }

    /**
     * 医技信息列表
     *
     * @param search_condition
     * @return
     */
    public Observable<MResponse<CommonListResponse<DrugBean>>> medicalTechInfoList(int pageNumber, String search_condition) {
        // Builds the same payload as drugInfoList and also returns DrugBean items, but posts to
        // medicalTechInfoList.
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        commonParams.search_condition = search_condition;
        PageRequestParams requestParams = new PageRequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        requestParams.pageNumber = pageNumber;
        requestParams.pageSize = 20;
        return applySchedulers(getApiServiceProxy().medicalTechInfoList(requestParams));
    }

    /**
     * 体检列表
     *
     * @param patient_id
     * @param marriage
     * @param hospitalAreaId
     * @return
     */
    public Observable<MResponse<MedicalBean>> medicalExamList(String patient_id, String marriage, String hospitalAreaId) {
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        commonParams.patient_id = patient_id;
        commonParams.marriage = marriage;
        commonParams.hospital_area_id = hospitalAreaId;
        // Uses PageRequestParams but sets no pageNumber or pageSize, so those fields keep the
        // defaults of PageRequestParams. The same applies to the other exam calls below.
        PageRequestParams requestParams = new PageRequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().medicalExamList(requestParams));
    }

    /**
     * 套餐内容
     *
     * @param package_id
     * @return
     */
    public Observable<MResponse<MedicalBean>> medicalExamListDetail(String package_id) {
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        // Only package_id and the hospital id are sent to get one package's contents.
        commonParams.package_id = package_id;
        PageRequestParams requestParams = new PageRequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().medicalExamListDetail(requestParams));
    }

    /**
     * 体检日期查询
     *
     * @param patient_id
     * @param marriage
     * @param packageId
     * @param price
     * @return
     */
    public Observable<MResponse<MedicalExamScheduleBean>> medicalExamSchedule(String patient_id, String marriage, String packageId, String price, String hospitalAreaId, String packageName) {
        // The price and package_name are sent back to the server along with package_id. The values
        // the caller passes are what the server receives.
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        commonParams.patient_id = patient_id;
        commonParams.marriage = marriage;
        commonParams.package_id = packageId;
        commonParams.price = price;
        commonParams.hospital_area_id = hospitalAreaId;
        commonParams.package_name = packageName;
        PageRequestParams requestParams = new PageRequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().medicalExamSchedule(requestParams));
    }

    /**
     * 体检预约
     *
     * @param sourceId
     * @param price
     * @param scheduleDate
     * @param patient_id
     * @param marriage
     * @param hospitalAreaId
     * @return
     */
    public Observable<MResponse<MedicalSuccessBean>> examAddSubscription(String sourceId, String price, String scheduleDate, String patient_id, String marriage, String hospitalAreaId, String packageId, String packageName) {
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        // source_id and schedule_date come from the medicalExamSchedule result the user picked.
        // The package and area fields repeat what was sent when the schedule was looked up.
        commonParams.source_id = sourceId;
        commonParams.price = price;
        commonParams.schedule_date = scheduleDate;
        commonParams.patient_id = patient_id;
        commonParams.marriage = marriage;
        commonParams.hospital_area_id = hospitalAreaId;
        commonParams.package_id = packageId;
        commonParams.package_name = packageName;
        PageRequestParams requestParams = new PageRequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().examAddSubscription(requestParams));
    }

    /**
     * 体检取消预约
     *
     * @param subscriptionId
     * @param patientIdCard
     * @param patientName
     * @return
     */
    public Observable<MResponse<MedicalSuccessBean>> examCancelSubscription(String subscriptionId, String patientIdCard, String patientName) {
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        // Cancellation carries the subscription_id plus the patient's id card and name, not
        // patient_id.
        commonParams.subscription_id = subscriptionId;
        commonParams.patient_id_card = patientIdCard;
        commonParams.patient_name = patientName;
        PageRequestParams requestParams = new PageRequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().examCancelSubscription(requestParams));
    }

    /**
     * 体检记录
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<MedicalSuccessBean>>> mySubscriptionsList() {
        CommonParams commonParams = new CommonParams();
        // The payload holds only hospital_id; the list is tied to the token, not to a chosen
        // patient.
        commonParams.hospital_id = "jdhqyyadmin";
        PageRequestParams requestParams = new PageRequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().mySubscriptionsList(requestParams));
    }

    /**
     * 获取就诊人电子码
     *
     * @param hospitalAreaId
     * @param patientId
     * @return
     */
    public Observable<MResponse<PatientEcodeBean>> qryPatientECode(String hospitalAreaId, String patientId) {
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        // Both hospital_area_id and patient_id are sent, so a patient can get a different code per
        // hospital area.
        commonParams.hospital_area_id = hospitalAreaId;
        commonParams.patient_id = patientId;
        PageRequestParams requestParams = new PageRequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().qryPatientECode(requestParams));
    }

    /**
     * 门诊缴费记录
     *
     * @return
     */
    public Observable<MResponse<OrderInfoChildBean>> qryPaidRecord(String trade_no, String patient_id) {
        CommonParams commonParams = new CommonParams();
        commonParams.hospital_id = "jdhqyyadmin";
        // Unlike queryPaidOrder, qry_type here is not chosen by the caller, and the record is
        // keyed by trade_no together with patient_id.
        commonParams.trade_no = trade_no;
        commonParams.patient_id = patient_id;
        commonParams.qry_type = "1";//传递固定的值
        PageRequestParams requestParams = new PageRequestParams();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = commonParams;
        return applySchedulers(getApiServiceProxy().qryPaidRecord(requestParams));
    }
}
