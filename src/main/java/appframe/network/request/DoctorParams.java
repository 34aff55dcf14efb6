/*
 * Request body with one field, the doctor id, sent as a string.
 */
package appframe.network.request;

public class DoctorParams {
  // 医生id
  public String doctor_id;
}
