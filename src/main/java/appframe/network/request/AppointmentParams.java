/*
 * Carries the appointment and schedule query fields, all as strings so dates and ids travel as
 * text; Gson leaves any field still null out of the JSON.
 */
package appframe.network.request;

public class AppointmentParams {
  // 医院id
  public String hospital_id;
  // 科室id
  public String department_id;
  public String start;
  public String end;
  public String subType;
  // 就诊日期
  public String clinic_date;
  // 医生id
  public String doctor_id;
  public String search_condition;
  public String type;
  // 就诊时段
  public String clinic_time;
  public String schedule_id;
}
