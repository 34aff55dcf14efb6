/*
 * Holds the department id, hospital id and search text, each sent as a string.
 */
package appframe.network.request;

public class DepartmentParams {
  // 科室id
  public String department_id;
  // 医院id
  public String hospital_id;
  // 搜索条件
  public String search_condition;
}
