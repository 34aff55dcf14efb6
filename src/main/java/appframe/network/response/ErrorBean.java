/*
 * Filled only in failure replies; errorCode is a string, so compare it with equals.
 */
package appframe.network.response;

/**
 * 失败返回的错误信息
 */
public class ErrorBean {
  public String errorCode;
  public String errorMsg;
}
