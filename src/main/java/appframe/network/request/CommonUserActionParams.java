/*
 * Groups the patient and user fields filled in for patient, card and account requests. Every field
 * is a public reference type with no defaults, so anything left unset stays null. This includes
 * is_default, which is a Boolean rather than a boolean so that it can stay unset.
 */
package appframe.network.request;

public class CommonUserActionParams {
  public String serial_number;
  // 医院id
  public String hospital_id;
  //全局唯一标志
  public String empiCode;
  // 身份证号
  public String id_card;
  public String his_no;
  // 病人条形卡
  public String patient_card;
  // 病人诊疗卡
  public String patient_privatecard;
  // 病人Id
  public String patient_id;
  // 病人姓名
  public String real_name;
  // 病人地址
  public String addr;
  // 病人手机号
  public String phone;
  //文件扩展名
  public String fileExtName;
  //文件内容
  public String fileContent;
  // 病人卡类型
  public String card_type;

  /**
   * These six fields are plain strings, and nothing in this class limits what values they accept.
   */
  public String nation;
  public String occupation;
  public String marital_status;
  public String bind_channel;
  public String relationship;
  public String flag;

  //是否是默认就诊人
  public Boolean is_default;
  //验证码
  public String verification_code;
  //查询类型
  public String source_type;
}
