/*
 * Reads a named asset file into a String to serve as fake test data, and returns an empty string
 * when opening or reading the asset throws.
 */
package appframe.fortest;

import appframe.utils.IOUtils;
import appframe.utils.LogUtils;

import com.torrivio.hquser.app.MyApplication;

/**
 * 测试用假数据生成器
 */
public class MockDataGenerator {

    public MockDataGenerator() {

    }

    /**
     * This method is static, so no instance from the empty constructor above is needed to call it.
     */
    public static String getMockDataFromJsonFile(String fileName) {
        LogUtils.d("getMockDataFromJsonFile");
        try {
            return IOUtils.toString(MyApplication.getInstance().getAssets()
                    .open(fileName));
        } catch (Exception e) {
            LogUtils.d("getMockDataFromJsonFile IOException");
            e.printStackTrace();
            return "";
        }
    }
}
