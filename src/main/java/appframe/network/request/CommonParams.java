package appframe.network.request;

/**
 * Shared payload of the account, department, content, queue and exam calls. Every field starts as
 * null and each call fills only its own. registerId and hospitalId (camel case) are separate from
 * register_id and hospital_id.
 */
public class CommonParams {
  // 用户名/手机号
  public String user_name;
  // 验证码类型
  public String info_type;
  // 医院id
  public String hospital_id;
  // 验证码
  public String valid_code;
  // 密码
  public String user_password;
  public String user_type;
  public String patient_name;
  // 旧密码
  public String pwd_old;
  // 新密码
  public String pwd_digest;
  // 科室名称
  public String department_name;
  // 病人Id
  public String patient_id;
  // 身份证号
  public String id_card;
  // 病人手机号
  public String phone;
  // 病人姓名
  public String real_name;
  // 反馈的内容
  public String contents;
  public String registerId;
  public String hospitalId;
  // 性别
  public String suit_gender;
  public String symptom_id;
  public String hospital_area_id;
  public String params;
  public String register_id;
  public String item_name;
  public String question_type;
  public String category_id;
  public String status;
  public String search_condition;
  public String marriage;
  public String package_id;
  public String price;
  public String package_name;
  public String source_id;
  public String schedule_date;
  public String subscription_id;
  public String patient_id_card;
  public String trade_no;
  public String qry_type;
}
