package appframe.network.request;

/**
 * One rated item of addAppraise. Nothing in the code fills one, so it holds no field.
 */
public class AppraiseItemParams {
}
