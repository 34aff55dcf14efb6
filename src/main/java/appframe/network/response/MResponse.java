package appframe.network.response;

/**
 * 服务器返回的统一格式: {"success": true, "data": ...} 或
 * {"success": false, "error": {"errorCode": "...", "errorMsg": "..."}}
 */
public class MResponse<T> {
  public boolean success;
  public T data;
  public ErrorBean error;
}
