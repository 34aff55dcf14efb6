/*
 * Declares the server calls as Retrofit methods: Api.getService turns this interface into a
 * working service, and Gson writes each body and reads each reply into MResponse with the declared
 * data type. A call sends nothing until its Observable is subscribed, and every new subscription
 * sends the request again. The adapter runs the request on the subscribing thread, so callers pass
 * it through Api.applySchedulers to keep it off the main thread. A reply with success false still
 * arrives in onNext with error filled; only transport failures, non-2xx statuses and unparseable
 * JSON reach onError.
 */
package appframe.network.retrofit;

import appframe.network.NetPathConstants;
import appframe.network.request.PageRequestParams;
import appframe.network.request.RequestParams;
import appframe.network.response.CommonListResponse;
import appframe.network.response.MResponse;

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

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 服务器接口. Every call POSTs its envelope as JSON to its NetPathConstants path, relative to the
 * base address that Api.getService gives.
 */
public interface ApiService {

  /**
   * Here data is typed Object, so Gson decodes whatever comes back into maps, lists, strings,
   * doubles or booleans. The outcome of this call and the following untyped account calls is read
   * from success and error.
   */
  @POST(NetPathConstants.URL_GET_VALID_CODE)
  Observable<MResponse<Object>> getValidCode(@Body RequestParams params);

  @POST(NetPathConstants.URL_VALIDATE_VERIFY_CODE)
  Observable<MResponse<Object>> validCode(@Body RequestParams params);

  @POST(NetPathConstants.URL_REGISTER)
  Observable<MResponse<Object>> register(@Body RequestParams params);

  @POST(NetPathConstants.URL_UPDATE_PASSWORD)
  Observable<MResponse<Object>> updatePwd(@Body RequestParams params);

  /**
   * Unlike its neighbours, this call has a typed answer: data is parsed into IsExistsBean, and a
   * reply whose data is not a JSON object fails in onError.
   */
  @POST(NetPathConstants.URL_AUTH_PATIENTS_NAME)
  Observable<MResponse<IsExistsBean>> qryPatientsByUName(@Body RequestParams params);

  @POST(NetPathConstants.URL_LOGINOUT)
  Observable<MResponse<Object>> logout(@Body RequestParams params);

  @POST(NetPathConstants.URL_UPDATE_MOBILE)
  Observable<MResponse<Object>> updateMobile(@Body RequestParams params);

  @POST(NetPathConstants.URL_SETTING_UPDATE_PASSWORD)
  Observable<MResponse<Object>> updateSettingPassword(@Body RequestParams params);

  /**
   * The reply is {"success":..., "data":{"list":[...]}}, and the element type DepartmentCategory
   * comes from this declaration, so changing it changes how every element is parsed.
   */
  @POST(NetPathConstants.URL_QUERY_ALL_DEPARTMENTSBYCATAGORY)
  Observable<MResponse<CommonListResponse<DepartmentCategory>>> queryDepartmentList(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_ALL_DEPART)
  Observable<MResponse<CommonListResponse<DepartmentInfoBean>>> searchDepartmentList(@Body RequestParams params);

  /**
   * Takes PageRequestParams, so pageNumber and pageSize are always written because primitives are
   * never null; they are 1 and 20 unless the caller changes them. data is a single
   * DepartmentScheduleInfoBean object, not a list wrapper.
   */
  @POST(NetPathConstants.URL_QUERY_SCHEDULE_BY_PERIOD)
  Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByPeriod(@Body PageRequestParams params);

  /**
   * Sends the same paging fields as the call above, but the reply is parsed into
   * DepartNewScheduleInfoBean, so the two schedule calls are not interchangeable.
   */
  @POST(NetPathConstants.URL_QUERY_SCHEDULE_BY_DATE)
  Observable<MResponse<DepartNewScheduleInfoBean>> queryScheduleByDay(@Body PageRequestParams params);

  @POST(NetPathConstants.URL_QUERY_VISIT_DATE)
  Observable<MResponse<CommonListResponse<VisitTimeBean>>> queryVisitTime(@Body RequestParams params);

  /**
   * data is one UserInfoBean object; a failure reply carries no data, which leaves the field null,
   * so check success before reading it.
   */
  @POST(NetPathConstants.URL_QUERY_USER_INFO)
  Observable<MResponse<UserInfoBean>> queryUserInfo(@Body RequestParams params);

  @POST(NetPathConstants.URL_MODIFY_USER_INFO)
  Observable<MResponse<Object>> modifyUserInfo(@Body RequestParams params);

  @POST(NetPathConstants.URL_CHANGE_HEAD_PIC)
  Observable<MResponse<Object>> changeHeadPic(@Body RequestParams params);

  /**
   * Patient lists use the {"list":[...]} wrapper, while qryPatientRealTime, updatePatientInfo,
   * resendEmpiCodeYd and confirmPatientVerifyYd return a single PatientInfoBean, so the same bean
   * class is parsed from both shapes.
   */
  @POST(NetPathConstants.URL_QUERY_PATIENT_LIST)
  Observable<MResponse<CommonListResponse<PatientInfoBean>>> queryPatientList(@Body RequestParams params);

  @POST(NetPathConstants.QRY_PATIENT_REALTIME)
  Observable<MResponse<PatientInfoBean>> qryPatientRealTime(@Body RequestParams params);

  @POST(NetPathConstants.QRY_CHECK_HISPATIENTCARD)
  Observable<MResponse<MedicalNaBean>> checkHisPatientCard(@Body RequestParams params);

  @POST(NetPathConstants.URL_UPDATE_DEFAULT_PATIENT)
  Observable<MResponse<Object>> updateDefaultPatient(@Body RequestParams params);

  /**
   * Returns a list of PatientCardInfoBean; queryPatientCard further down returns one
   * PatientCardInfoBean without the wrapper.
   */
  @POST(NetPathConstants.URL_PATIENT_CARD_LIST)
  Observable<MResponse<CommonListResponse<PatientCardInfoBean>>> queryPatientCardList(@Body RequestParams params);

  @POST(NetPathConstants.URL_ADD_PATIENT_CARD)
  Observable<MResponse<Object>> addPatientCard(@Body RequestParams params);

  @POST(NetPathConstants.URL_DELETE_PATIENT_CARD)
  Observable<MResponse<Object>> deletePatientCard(@Body RequestParams params);

  @POST(NetPathConstants.URL_UPDATE_PATIENT_INFO)
  Observable<MResponse<PatientInfoBean>> updatePatientInfo(@Body RequestParams params);

  /**
   * patientSendcode answers with untyped data, while resendEmpiCodeYd parses a PatientInfoBean, so
   * the two are not drop-in replacements for each other.
   */
  @POST(NetPathConstants.PATIENT_SENDCODEYD)
  Observable<MResponse<Object>> patientSendcode(@Body RequestParams params);

  @POST(NetPathConstants.RESEND_EMPICODEYD)
  Observable<MResponse<PatientInfoBean>> resendEmpiCodeYd(@Body RequestParams params);

  /**
   * confirmPatientVerify has untyped data, whereas confirmPatientVerifyYd parses data as
   * PatientInfoBean.
   */
  @POST(NetPathConstants.CONFIRM_PATIENT_VERIFY)
  Observable<MResponse<Object>> confirmPatientVerify(@Body RequestParams params);

  @POST(NetPathConstants.CONFIRM_PATIENT_VERIFYYD)
  Observable<MResponse<PatientInfoBean>> confirmPatientVerifyYd(@Body RequestParams params);

  @POST(NetPathConstants.URL_DELETE_PATIENT)
  Observable<MResponse<Object>> deletePatient(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_PATIENT_CARD)
  Observable<MResponse<PatientCardInfoBean>> queryPatientCard(@Body RequestParams params);

  /**
   * In the report calls, the report list and the physical-exam list come wrapped in
   * {"list":[...]}, queryReportDetail returns one object, and queryReportPhDetail again returns a
   * wrapped list.
   */
  @POST(NetPathConstants.URL_QUERY_REPORT_LIST)
  Observable<MResponse<CommonListResponse<ReportBean>>> queryReportList(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_REPORT_MAIN_PH)
  Observable<MResponse<CommonListResponse<PhysicalResultBean>>> queryReportMainPh(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_REPORT_DETAIL)
  Observable<MResponse<ReportDetailBean>> queryReportDetail(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_REPORT_PH_DETAIL)
  Observable<MResponse<CommonListResponse<PhysicalDetailBean>>> queryReportPhDetail(@Body RequestParams params);

  /**
   * data is a single OutpatientPayItemBean; the fee detail call below returns a wrapped list of
   * OutpatientPayRecordDetailItemBean instead.
   */
  @POST(NetPathConstants.URL_QUERY_OUTPATIENT_PAY_RECORD)
  Observable<MResponse<OutpatientPayItemBean>> queryOutpatientPayRecord(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_OUTPATIENT_FEE_DETAIL)
  Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> queryOutpatientFeeDetail(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_CLINICNOLIST)
  Observable<MResponse<CommonListResponse<OutpatientPayClinicnolistBean>>> queryClinicnolist(@Body RequestParams params);

  /**
   * The prepayment record and the daily expense each come back as one object, not a list.
   */
  @POST(NetPathConstants.URL_QUERY_PREPAID_RECORD)
  Observable<MResponse<HospitalizationPayBean>> queryPrepaidRecord(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_PREPAID_DAY_EXPENSE)
  Observable<MResponse<HospitalizationDayExpense>> queryDayExpense(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_OUTPATIENTINFO)
  Observable<MResponse<PatientOutInfoBean>> qryOutPatientInfo(@Body RequestParams params);

  /**
   * createOrder and queryOrderStatus both parse data as OrderInfoBean, and queryPaidOrder returns
   * a list of the same class, so a field added to OrderInfoBean is read from all three replies.
   */
  @POST(NetPathConstants.URL_CREATE_ORDER)
  Observable<MResponse<OrderInfoBean>> createOrder(@Body RequestParams params);

  @POST(NetPathConstants.URL_SELECT_PAY_CHANNEL)
  Observable<MResponse<OrderChannelInfoBean>> selectPayChannel(@Body RequestParams params);

  @POST(NetPathConstants.URL_QRY_ECARDBALANCE)
  Observable<MResponse<ECardBalanceBean>> qryECardBalance(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_ORDER_STATUS)
  Observable<MResponse<OrderInfoBean>> queryOrderStatus(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_PAID_RECORD)
  Observable<MResponse<CommonListResponse<OrderInfoBean>>> queryPaidOrder(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_INHOSPITAL_RECORD)
  Observable<MResponse<CommonListResponse<PatientExpenseBean>>> queryInhospitalPaidOrder(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_PAID_DETAIL)
  Observable<MResponse<OutpatientPayItemFeeDetailBean>> queryPaidDetial(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_PAID_RECORD_DETAIL)
  Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailBean>>> queryPaidOrderDetial(@Body RequestParams params);

  /**
   * login and sendValidCode share LoginInfoBean as their answer type, while dynamicLogin parses
   * LoginCodeBean; the paths differ, but a caller can handle the result of the first two in one
   * place.
   */
  @POST(NetPathConstants.URL_LOGIN)
  Observable<MResponse<LoginInfoBean>> login(@Body RequestParams params);

  @POST(NetPathConstants.URL_CODE_LOGIN)
  Observable<MResponse<LoginInfoBean>> sendValidCode(@Body RequestParams params);

  @POST(NetPathConstants.URL_SEND_DYNAMICLOGIN)
  Observable<MResponse<LoginCodeBean>> dynamicLogin(@Body RequestParams params);

  /**
   * Returns one DepartmentDetailInfo object; the doctor list and schedule tables below use the
   * list wrapper.
   */
  @POST(NetPathConstants.URL_DEPARTMENT_INFO)
  Observable<MResponse<DepartmentDetailInfo>> getDepartmentInfo(@Body RequestParams params);

  @POST(NetPathConstants.URL_GET_DOCTOR_LIST_BY_DEPARTMENT)
  Observable<MResponse<CommonListResponse<DoctorInfoBean>>> getDoctorList(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_SCHEDULE_TABLESBYDEPT)
  Observable<MResponse<CommonListResponse<TablesByDeptBean>>> queryScheduleTablesByDept(@Body RequestParams params);

  @POST(NetPathConstants.URL_DOCTOR_INFO)
  Observable<MResponse<DoctorDetailInfo>> getDoctorInfo(@Body RequestParams params);

  /**
   * The subscription and register add and cancel calls all parse data as one
   * SubscriptionRegisterInfoBean; queryRegister returns a list of them and queryRegSubDetail
   * returns one.
   */
  @POST(NetPathConstants.URL_ADD_SUBSCRIPTION)
  Observable<MResponse<SubscriptionRegisterInfoBean>> addSubscription(@Body RequestParams params);

  @POST(NetPathConstants.URL_CANCEL_SUBSCRIPTION)
  Observable<MResponse<SubscriptionRegisterInfoBean>> cancelSubscription(@Body RequestParams params);

  @POST(NetPathConstants.URL_ADD_REGISTER)
  Observable<MResponse<SubscriptionRegisterInfoBean>> addRegister(@Body RequestParams params);

  @POST(NetPathConstants.URL_CANCEL_REGISTER)
  Observable<MResponse<SubscriptionRegisterInfoBean>> cancelRegister(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_REGISTER)
  Observable<MResponse<CommonListResponse<SubscriptionRegisterInfoBean>>> queryRegister(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_REG_SUB_DETAIL)
  Observable<MResponse<SubscriptionRegisterInfoBean>> queryRegSubDetail(@Body RequestParams params);

  /**
   * Here data is a bare JSON array parsed straight into List<HospitalInfoBean>. Unlike the other
   * list calls there is no {"list":[...]} object, and a reply in that wrapped shape would fail to
   * parse and reach onError.
   */
  @POST(NetPathConstants.URL_QRY_HOSPITALAREABYHOSPITALID)
  Observable<MResponse<List<HospitalInfoBean>>> qryHospitalAreaByHospitalId(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_WEBSITE_CONTENT_LIST)
  Observable<MResponse<CommonListResponse<WebsiteColumnBean>>> queryWebsiteColumnList(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_WEBSITE_HOSPITAL_INFO)
  Observable<MResponse<WebsiteHospitalInfoBean>> queryWebsiteHospitalInfo(@Body RequestParams params);

  @POST(NetPathConstants.URL_ADD_SUGGEST)
  Observable<MResponse<Object>> addSuggest(@Body RequestParams params);

  /**
   * The appraisal templates arrive as one AppraiseDataBean object, not a wrapped list.
   */
  @POST(NetPathConstants.URL_GET_APPRAISE_ITEMS)
  Observable<MResponse<AppraiseDataBean>> getAppraiseTemplates(@Body RequestParams params);

  @POST(NetPathConstants.URL_GET_PART_LIST)
  Observable<MResponse<CommonListResponse<PatientPartBean>>> getPartList(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_OUTPATIENT_SOURCE)
  Observable<MResponse<CommonListResponse<OutpatientSourceBean>>> queryOutpatientSource(@Body RequestParams params);

  @POST(NetPathConstants.URL_ADD_APPRAISE)
  Observable<MResponse<Object>> addAppraise(@Body RequestParams params);

  /**
   * In the queue calls, add and update both answer with a wrapped list of QueueAddBean, and delete
   * has untyped data.
   */
  @POST(NetPathConstants.URL_QUERY_QUEUE_INFORMATION)
  Observable<MResponse<CommonListResponse<QueueInformationBean>>> queryQueueInformation(@Body RequestParams params);

  @POST(NetPathConstants.URL_GET_QUEUE_REMINDRECORD)
  Observable<MResponse<CommonListResponse<QueueUpBean>>> getQueueRemindRecord(@Body RequestParams params);

  @POST(NetPathConstants.URL_ADD_QUEUE_REMINDRECORD)
  Observable<MResponse<CommonListResponse<QueueAddBean>>> addQueueRemindRecord(@Body RequestParams params);

  @POST(NetPathConstants.URL_UPDATE_QUEUE_REMINDRECORD)
  Observable<MResponse<CommonListResponse<QueueAddBean>>> updateQueueRemindRecord(@Body RequestParams params);

  @POST(NetPathConstants.URL_DELETE_QUEUE_REMINDRECORD)
  Observable<MResponse<Object>> deleteQueueRemindRecord(@Body RequestParams params);

  /**
   * For check reminders, add and update return untyped data, queryCheckremind returns one
   * MotherDetailBean and queryCheckall returns a list of MotherBean.
   */
  @POST(NetPathConstants.URL_ADD_CHECKREMIND)
  Observable<MResponse<Object>> addCheckremind(@Body RequestParams params);

  @POST(NetPathConstants.URL_UPDATE_CHECKREMIND)
  Observable<MResponse<Object>> updateCheckremind(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_CHECKREMIND)
  Observable<MResponse<MotherDetailBean>> queryCheckremind(@Body RequestParams params);

  @POST(NetPathConstants.URL_QUERY_CHECKALL)
  Observable<MResponse<CommonListResponse<MotherBean>>> queryCheckall(@Body RequestParams params);

  /**
   * From here on most calls take PageRequestParams and so always send pageNumber and pageSize;
   * only surveyMyQa just below goes back to the plain envelope.
   */
  @POST(NetPathConstants.URL_QUERY_ITEMLIST)
  Observable<MResponse<CommonListResponse<HosChageBean>>> queryItemList(@Body PageRequestParams params);

  @POST(NetPathConstants.URL_SURVEY_MYQA)
  Observable<MResponse<CommonListResponse<SatisfactionBean>>> surveyMyQa(@Body RequestParams params);

  /**
   * drugInfoList and medicalTechInfoList share the DrugBean element type, so that one class must
   * match both replies.
   */
  @POST(NetPathConstants.URL_QUERY_WEBSITE_NEWS)
  Observable<MResponse<CommonListResponse<NewsBean>>> queryWebsiteNews(@Body PageRequestParams params);

  @POST(NetPathConstants.QRY_DRUGINFO_LIST)
  Observable<MResponse<CommonListResponse<DrugBean>>> drugInfoList(@Body PageRequestParams params);

  @POST(NetPathConstants.QRY_MEDICALTECHINFO_LIST)
  Observable<MResponse<CommonListResponse<DrugBean>>> medicalTechInfoList(@Body PageRequestParams params);

  /**
   * Package list and package detail both parse data as one MedicalBean object, not a wrapped list.
   */
  @POST(NetPathConstants.QRY_MEDICALEXAM_PACKAGELIST)
  Observable<MResponse<MedicalBean>> medicalExamList(@Body PageRequestParams params);

  @POST(NetPathConstants.QRY_MEDICALEXAM_PACKAGEDETAIL)
  Observable<MResponse<MedicalBean>> medicalExamListDetail(@Body PageRequestParams params);

  @POST(NetPathConstants.QRY_MEDICALEXAM_SCHEDULE)
  Observable<MResponse<MedicalExamScheduleBean>> medicalExamSchedule(@Body PageRequestParams params);

  /**
   * Booking and cancelling an exam both answer with one MedicalSuccessBean and, since they take
   * PageRequestParams, also send pageNumber and pageSize; mySubscriptionsList returns a list of
   * the same class.
   */
  @POST(NetPathConstants.QRY_EXAM_ADDSUBSCRIPTION)
  Observable<MResponse<MedicalSuccessBean>> examAddSubscription(@Body PageRequestParams params);

  @POST(NetPathConstants.QRY_MEDICALEXAM_EXAMCANCELSUBSCRIPTION)
  Observable<MResponse<MedicalSuccessBean>> examCancelSubscription(@Body PageRequestParams params);

  @POST(NetPathConstants.QRY_MEDICALEXAM_MYSUBSCRIPTIONS)
  Observable<MResponse<CommonListResponse<MedicalSuccessBean>>> mySubscriptionsList(@Body PageRequestParams params);

  /**
   * The last two calls also take PageRequestParams but return single objects, PatientEcodeBean and
   * OrderInfoChildBean.
   */
  @POST(NetPathConstants.QRY_PATIENT_ECODE)
  Observable<MResponse<PatientEcodeBean>> qryPatientECode(@Body PageRequestParams params);

  @POST(NetPathConstants.QRY_PAID_RECORD)
  Observable<MResponse<OrderInfoChildBean>> qryPaidRecord(@Body PageRequestParams params);
}
