package appframe.network;

/**
 * 网络请求地址的所有常量
 */
public class NetPathConstants {

  /**
   * Base address that every relative path is appended to; its trailing slash is what separates it
   * from the path. Dropping the slash would give "…/ehospital5auth/appLogin". Changing the host or
   * context segment here moves every relative endpoint at once, but it does not move
   * URL_APP_UPDATE, which names its own host and port.
   */
  public static final String SERVER_URL = "https://e5.server.example/ehospital5/";

  /**
   * 应用更新检查地址
   */
  public static final String URL_APP_UPDATE = "https://t1.update.example:10080/pub/app/q/yzhqyy_android.json";

  static {
    // Runs once, when the class is initialized, and prints to standard output rather than through
    // LogUtils. The class may never be initialized just by using these paths. Every field here is
    // a compile-time constant, so a reference such as NetPathConstants.URL_LOGIN elsewhere is
    // inlined and does not initialize the class, and this line is not printed. For the same
    // reason, placing this block between field declarations does not matter: constant fields
    // already hold their values before any static initializer runs.
    System.out.println("SERVER_URL:" + SERVER_URL);
  }

  /**
   * 微网站科室介绍地址
   */
  public static final String URL_DEPARTMENT_INFO = "department/qryDeptIntroduce";
  /**
   * 微网站医生信息
   */
  public static final String URL_DOCTOR_INFO = "doctor/qryDocIntroduce";


  /**************************************医嘱相关**************************************/
  //查询医技信息列表
  public static final String QRY_MEDICALTECHINFO_LIST = "medicalTechInfo/medicalTechInfoList";
  //查询药品信息列表
  public static final String QRY_DRUGINFO_LIST = "drugInfo/drugInfoList";


  /**************************************体检相关**************************************/
  public static final String QRY_MEDICALEXAM_MYSUBSCRIPTIONS = "medicalExam/mySubscriptions";
  /**
   * The medical-exam paths from here to the cancel entry all share the "medicalExam/" prefix with
   * QRY_MEDICALEXAM_MYSUBSCRIPTIONS and differ only in their last segment. If the server moves
   * that module, all six must be changed together.
   */
  public static final String QRY_MEDICALEXAM_PACKAGELIST = "medicalExam/packageList";
  public static final String QRY_MEDICALEXAM_SCHEDULE = "medicalExam/schedule";
  /**
   * This path is distinct from QRY_MEDICALEXAM_PACKAGELIST one line above. Only the final segment
   * tells a package's detail apart from the package list.
   */
  public static final String QRY_MEDICALEXAM_PACKAGEDETAIL = "medicalExam/packageDetail";
  /**
   * Despite the QRY_ prefix, the value ends in "examAddSubscription", the same last-segment
   * pattern used by the cancel path below.
   */
  public static final String QRY_EXAM_ADDSUBSCRIPTION = "medicalExam/examAddSubscription";
  /**
   * Cancel counterpart to the add path above. It is "examCancelSubscription" under "medicalExam/",
   * not the "subscription/cancelSubscription" used for outpatient appointments.
   */
  public static final String QRY_MEDICALEXAM_EXAMCANCELSUBSCRIPTION = "medicalExam/examCancelSubscription";

  /**根据用户名查询就诊人*/
  public static final String URL_AUTH_PATIENTS_NAME = "auth/qryPatientsByUName";
  /**确认绑定就诊人*/
  public static final String CONFIRM_PATIENT_VERIFY = "patient/confirmPatientVerify";
  /**自助报到-确认验证建档*/
  public static final String CONFIRM_PATIENT_VERIFYYD = "patient/confirmPatientVerifyYd";
  /**发送诊疗卡验证码*/
  public static final String PATIENT_SENDCODEYD = "patient/sendCodeYd";
  /**重新发送验证码*/
  public static final String RESEND_EMPICODEYD = "patient/resendEmpiCodeYd";
  /**查询his平台诊疗卡实时号别信息*/
  public static final String QRY_PATIENT_REALTIME = "patient/qryPatientRealTime";
  /**检测该诊疗卡在his平台是否存在*/
  public static final String QRY_CHECK_HISPATIENTCARD = "patient/checkHisPatientCard";
  /**查询就诊人电子码*/
  public static final String QRY_PATIENT_ECODE = "patient/qryPatientECode";


  /**根据上级医院查询医院列表*/
  public static final String URL_QUERY_HOSPITAL_LIST = "hospital/qryHospitalListByPHospitalId";
  /**根据医院ID查院区信息*/
  public static final String URL_QRY_HOSPITALAREABYHOSPITALID = "hospital/qryHospitalAreaByHospitalId";
  /**
   * 查询就诊人列表信息
   */
  public static final String URL_QUERY_PATIENT_LIST = "patient/patientList";
  /**
   * 根据身份证查询所有绑定的就诊卡信息
   */
  public static final String URL_QUERY_PATIENT_CARD = "patient/qryPatientCardByIdCard";
  /**
   * 查询城市编码
   */
  public static final String URL_QUERY_CITY_LIST = "cities/qryCitiesByPCode";
  /**
   * 发送动态登录验证信息
   */
  public static final String URL_SEND_DYNAMICLOGIN = "auth/dynamicLogin";
  /**
   * 先获取验证码
   */
  public static final String URL_GET_VALID_CODE = "auth/sendValidCode";
  /**
   * 获取验证码
   */
  public static final String URL_SEND_VERIFY_CODE = "ed/shortInfo";
  /**
   * 校验验证码
   */
  public static final String URL_VALIDATE_VERIFY_CODE = "auth/validateShort";
  /**
   * 注册
   */
  public static final String URL_REGISTER = "auth/registerUser";
  /**
   * 登录
   */
  public static final String URL_LOGIN = "auth/appLogin";
  /**
   * 获取短信验证码
   */
  public static final String URL_CODE_LOGIN = "auth/sendValidCode";
  /**
   * 查询所有科室
   */
  public static final String URL_QUERY_ALL_DEPART = "department/qryAllDepartment";
  /**
   * 查询分类科室下的科室
   */
  public static final String URL_QUERY_ALL_DEPARTMENTSBYCATAGORY = "department/queryDepartmentsByCatagory";
  /**
   * 获取科室下的分类列表
   */
  public static final String URL_QUERY_ITEMLIST = "department/queryItemList";
  /**
   * 获取部位列表
   */
  public static final String URL_GET_PART_LIST = "smartGuide/getPartList";
  /**
   * 查询门诊源
   */
  public static final String URL_QUERY_OUTPATIENT_SOURCE = "smartGuide/queryOutpatientSource";

  /**
   * 设置密码
   */
  public static final String URL_SET_PASSWORD = "ed/edReg";
  /**
   * 修改登录密码
   */
  public static final String URL_UPDATE_PASSWORD = "auth/updatePwd";
  /**
   * 登出
   */
  public static final String URL_LOGINOUT = "logout";
  /**
   * 添加就诊人信息
   */
  public static final String URL_ADD_PATIENT_CARD = "patient/addPatientCard";
  /**
   * 根据医院编码 以及 医院就诊人序列号、就诊卡卡号 删除就诊人就诊信息
   */
  public static final String URL_DELETE_PATIENT_CARD = "patient/deletePatientCard";
  /**
   * 删除就诊人信息
   */
  public static final String URL_DELETE_PATIENT = "patient/delPatient";
  /**
   * 更新默认就诊人
   */
  public static final String URL_UPDATE_DEFAULT_PATIENT = "patient/updateDefaultPatient";
  /**
   * 修改就诊人信息
   */
  public static final String URL_UPDATE_PATIENT_INFO = "patient/updatePatient";
  /**
   * 查询就诊卡列表
   */
  public static final String URL_PATIENT_CARD_LIST = "patient/qryPatientCardList";

  /**
   * 查询会诊单以及明细
   */
  public static final String URL_QUERY_CHECKALL = "forcheck/qryForCheck";
  /**
   * 查询会诊单的会诊提醒记录
   */
  public static final String URL_QUERY_CHECKREMIND = "forcheck/qryForCheckRemind";
  /**
   * 会诊单或进入会诊更新已读时间
   */
  public static final String URL_UPDATE_CHECKREMIND = "forcheck/updForCheckRemind";
  /**
   * 进入会诊插入会诊提醒信息
   */
  public static final String URL_ADD_CHECKREMIND = "forcheck/addForCheckRemind";
  /**
   * 查询门诊列表
   */
  public static final String URL_QUERY_CLINICNOLIST = "outpatient/qryClinicNoList";
  /**
   * 查询用户信息
   */
  public static final String URL_QUERY_USER_INFO = "userinfo/qryUserInfo";
  /**
   * 修改用户信息
   */
  public static final String URL_MODIFY_USER_INFO = "userinfo/updateUserinfo";
  /**
   * 修改手机号码
   */
  public static final String URL_UPDATE_MOBILE = "userinfo/updateLoginName";
  /**
   * 修改密码
   */
  public static final String URL_SETTING_UPDATE_PASSWORD = "userinfo/modifyPassword";
  /**
   * 按日期查询住院费用
   */
  public static final String URL_QUERY_INHOSPITAL_RECORD = "inhospital/getPatientExpenseByDate";
  /**
   * 查询缴费明细 费用列表
   */
  public static final String URL_QUERY_PAID_DETAIL = "inhospital/qryPrepayDetail";
  /**
   * 查询住院费用每日详细费用
   */
  public static final String URL_QUERY_PREPAID_DAY_EXPENSE = "inhospital/qryDayExpense";

  /**
   * 查询缴费记录列表
   */
  public static final String URL_QUERY_PREPAID_RECORD = "inhospital/qryPrepaidRecord";
  /**
   * 查询门诊缴费记录
   */
  public static final String URL_QUERY_OUTPATIENT_PAY_RECORD = "outpatient/qryOutpatientPayRecords";
  /**
   * 查询门诊缴费明细
   */
  public static final String URL_QUERY_OUTPATIENT_FEE_DETAIL = "outpatient/qryOutpatientPayDetails";
  /**
   * 医院信息介绍
   */
  public static final String URL_QUERY_WEBSITE_HOSPITAL_INFO = "hospital/qryHospitalById";
  /**
   * 查询医生信息列表
   */
  public static final String URL_GET_DOCTOR_LIST_BY_DEPARTMENT = "doctor/qryDoctorsByDepartmentId";
  /**
   * 查询内容分类
   */
  public static final String URL_QUERY_WEBSITE_CONTENT_LIST = "content/queryCategories";
  /**
   * 查询新闻公告
   */
  public static final String URL_QUERY_WEBSITE_NEWS = "content/queryNews";
  /**
   * 获取账户余额
   */
  public static final String URL_QRY_ECARDBALANCE = "eCard/qryECardBalance";

  /**
   * 查询排班表信息
   */
  public static final String URL_QUERY_SCHEDULE_TABLESBYDEPT = "schedule/qryScheduleTablesByDept";
  /**
   * 查询当前时间段详细就诊信息
   */
  public static final String URL_QUERY_SCHEDULE_BY_PERIOD = "schedule/qryByClinicDate";
  /**
   * 通过日期查询当天的就诊详细信息
   */
  public static final String URL_QUERY_SCHEDULE_BY_DATE = "schedule/qrySchedule";
  /**
   * 查询可就诊日期
   */
  public static final String URL_QUERY_VISIT_DATE = "schedule/qryVisitTime";
  /**
   * 根据订单状态查询订单详细
   */
  public static final String URL_QUERY_ORDER_STATUS = "order/qryOrderStatus";
  /**
   * 查询门诊就诊人信息
   */
  public static final String URL_QUERY_OUTPATIENTINFO = "patient/qryOutPatientInfo";
  /**
   * 查询挂号记录
   */
  public static final String URL_QUERY_REGISTER = "register/queryRegisterByCusId";
  /**
   * 查询挂号记录详情
   */
  public static final String URL_QUERY_REG_DETAIL = "register/queryRegDetailById";
  /*------------------------------------------------------查询缴费记录及详情-------------------------------------------------*/
  public static final String URL_QUERY_PAID_RECORD = "order/qryOrderList";
  /**
   * The detail path sits under "outpatient/", while the list path above it sits under "order/".
   * The two halves of this section therefore reach different server modules, and changing one
   * prefix does not change the other.
   */
  public static final String URL_QUERY_PAID_RECORD_DETAIL = "outpatient/qryOutpatientPaidDetails";
  /**
   * This value is "order/qryPaidRecord", which differs from URL_QUERY_PAID_RECORD
   * ("order/qryOrderList") even though both names mention paid records. Swapping them sends the
   * request to a different endpoint in the same module.
   */
  public static final String QRY_PAID_RECORD = "order/qryPaidRecord";
  /**
   * 统一下单
   */
  public static final String URL_SELECT_PAY_CHANNEL = "order/UnifiedOrder";
  /**
   * 查询预约记录详情
   */
  public static final String URL_QUERY_SUB_DETAIL = "subscription/querySubDetailById";
  /**
   * 添加预约订单
   */
  public static final String URL_ADD_SUBSCRIPTION = "subscription/addSubscription";
  /**
   * 添加挂号
   */
  public static final String URL_ADD_REGISTER = "register/addRegister";
  /**
   * 退号操作
   */
  public static final String URL_CANCEL_REGISTER = "register/cancelRegister";
  /**
   * 预约订单详情
   */
  public static final String URL_QUERY_REG_SUB_DETAIL = "register/queryRegSubDetailById";
  /**
   * 退预约
   */
  public static final String URL_CANCEL_SUBSCRIPTION = "subscription/cancelSubscription";

  //待你而来
  /**
   * 查询报告列表地址
   */
  public static final String URL_QUERY_REPORT_LIST = "report/reportList";
  /**
   * 查询报告详情地址
   */
  public static final String URL_QUERY_REPORT_DETAIL = "report/reportDetail";
  /**
   * 查询电子体检列表地址
   */
  public static final String URL_QUERY_REPORT_MAIN_PH = "report/queryReportMainPh";
  /**
   * 查询电子体检详情地址
   */
  public static final String URL_QUERY_REPORT_PH_DETAIL = "report/queryReportPhDetail";
  /**
   * 意见反馈地址
   */
  public static final String URL_ADD_SUGGEST = "suggest/addSuggestInfo";
  /**
   * 更改头像地址
   */
  public static final String URL_CHANGE_HEAD_PIC = "userinfo/changeHeadPic";
  /**
   * 我的问答
   */
  public static final String URL_SURVEY_MYQA = "survey/myQa";


  /**************************************队列信息**************************************/
  /**待你而来>>查询队列信息*/
  public static final String URL_QUERY_QUEUE_INFORMATION = "queueRemind/queryQueueInformation";

  /**待你而来>>查询设置的提醒规则*/
  public static final String URL_GET_QUEUE_REMINDRECORD = "queueRemind/getQueueRemindRecord";
  /**待你而来>>修改设置的提醒规则*/
  public static final String URL_UPDATE_QUEUE_REMINDRECORD = "queueRemind/updateQueueRemindRecord";
  /**待你而来>>添加提醒规则*/
  public static final String URL_ADD_QUEUE_REMINDRECORD = "queueRemind/addQueueRemindRecord";
  /**待你而来>>删除提醒规则*/
  public static final String URL_DELETE_QUEUE_REMINDRECORD = "queueRemind/deleteQueueRemindRecord";

  /**************************************订单支付相关**************************************/
  /**订单支付>>创建订单*/
  public static final String URL_CREATE_ORDER = "order/createOrder";


  /**************************************就诊评价相关**************************************/
  /**就诊评价>>获取评价项目*/
  public static final String URL_GET_APPRAISE_ITEMS = "appraise/getAppraiseTemplate";
  /**就诊评价>>添加评价*/
  public static final String URL_ADD_APPRAISE = "appraise/addAppraise";
}
