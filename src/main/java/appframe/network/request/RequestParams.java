package appframe.network.request;

/**
 * 请求的外层: requestToken 为会话令牌, requestData 为各接口自己的参数对象.
 */
public class RequestParams {
  public String requestToken;
  public Object requestData;
}
