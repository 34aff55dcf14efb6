/*
 * Carries the appointment and registration fields for a request as public strings with no
 * validation. Dates and times are also kept as strings, so their format is whatever the caller
 * puts in.
 */
package appframe.network.request;

public class SubscriptionRegisterParams {
  public String id;
  public String subscription_id;
  public String register_id;
  public String trade_no;
  public String patient_id;
  public String clinic_date;
  public String clinic_time;
  public String clinic_time_quantum;
  public String department_id;
  /**
   * department_code and the dept_code field below are two separate fields. Setting one leaves the
   * other null.
   */
  public String department_code;
  public String dept_code;
  public String department_name;
  public String doctor_id;
  public String doctor_code;
  public String doctor_name;
  public String hospital_id;
  public String hospital_name;
  public String registration_address;
  /**
   * This name is in camelCase, unlike the underscore names around it. Any mapping that works from
   * field names sees "registrationTypeCode" exactly as written.
   */
  public String registrationTypeCode;
  public String registration_type;
  public String visit_time;
  public String source_order;
  public String source_no;
  public String sub_diagnostic_fee;
  public String start_date;
  public String end_date;
  public String type;
  public String schedule_id;
  public String register_level;
  public String resource_id;
  public String department_address;
  public String hospital_area_id;
  public String his_no;
}
