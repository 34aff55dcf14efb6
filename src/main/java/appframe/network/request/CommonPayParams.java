package appframe.network.request;

/**
 * All fields are strings, amounts included. totle_amt is the field name the server reads.
 */
public class CommonPayParams {
  // 病人Id
  public String patient_id;
  // 医院id
  public String hospital_id;
  // 缴费单号
  public String clinic_no;
  // 病人条形卡
  public String patient_card;
  // 病人姓名
  public String real_name;
  public String clinic_date;
  // 身份证号
  public String id_card;
  public String department_name;
  public String his_id;
  public String serial_number;
  public String fee_date;
  // 支付总金额
  public String totle_amt;
  public String data_src;
  public String biz_id;
  public String visit_id;
  // 支付类型
  public String pay_type;
  public String hospital_area_id;
  public String id;
  // 订单金额
  public String order_amount;
  // 订单号
  public String trade_no;
  // 病人手机号
  public String phone;
  public String qry_type;
  public String month_from;
}
