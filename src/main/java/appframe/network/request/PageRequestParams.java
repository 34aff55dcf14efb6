package appframe.network.request;

/**
 * Paged request. Pages are counted from 1. Callers that never set the paging send these defaults.
 */
public class PageRequestParams extends RequestParams {
  public int pageNumber = 1;
  public int pageSize = 20;
}
