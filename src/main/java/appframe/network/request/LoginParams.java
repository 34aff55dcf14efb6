/*
 * Password login fields: user name, password and hospital id, all strings.
 */
package appframe.network.request;

public class LoginParams {
  // 用户名/手机号
  public String user_name;
  // 密码
  public String user_password;
  // 医院id
  public String hospital_id;
}
