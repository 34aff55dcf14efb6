/*
 * Pairs one register_id with the list of AppraiseItemParams items sent together in one request.
 */
package appframe.network.request;

import java.util.List;

public class AppraiseParams {
  public String register_id;
  // 评价项目
  public List<AppraiseItemParams> list;
}
