package appframe.utils;

public class CommonUtils {

    /**
     * The ID-card number as shown on screen: the first and last four characters, the rest masked.
     */
    public static String getHiddenIdCardString(String idCard) {
        return StringUtils.hideMiddleString(idCard, 4, 4);
    }
}
