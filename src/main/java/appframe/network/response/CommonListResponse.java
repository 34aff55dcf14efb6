/*
 * T comes from ApiService's declared return type, so Gson builds T elements; a reply without a
 * list key leaves list null.
 */
package appframe.network.response;

import java.util.List;

/**
 * 列表数据: {"list": [...]}
 */
public class CommonListResponse<T> {
  public List<T> list;
}
