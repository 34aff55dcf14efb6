/*
 * Holds the report query fields, all strings; Gson omits any field left null, so a request carries
 * only the fields its caller set.
 */
package appframe.network.request;

public class CommonReportParams {
  // 医院id
  public String hospital_id;
  public String query_type;
  // 病人Id
  public String patient_id;
  public String report_scope;
  public String medical_no;
  // 病人姓名
  public String real_name;
  // 病人条形卡
  public String patient_card;
  public String report_type;
  public String report_id;
  public String report_name;
}
