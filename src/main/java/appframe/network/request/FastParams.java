package appframe.network.request;

/**
 * total carries the record type (预约/挂号) for queryRegisterList.
 */
public class FastParams {
  public int total;
  // 医院id
  public String hospital_id;
  // 病人Id
  public String patient_id;
}
