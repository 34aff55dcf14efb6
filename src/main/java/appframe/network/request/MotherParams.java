package appframe.network.request;

/**
 * if_remind is a boxed Boolean, so it stays unset (null, not sent) where only the date calls use
 * this class.
 */
public class MotherParams {
  // 医院id
  public String hospital_id;
  // 月经周期
  public String menstrual;
  // 预产期日期
  public String expected_date;
  // 提醒日期
  public String for_check_date;
  // 是否提醒
  public Boolean if_remind;
}
