package com.torrivio.hquser.app;

public class Constants {
    /** The app's id at WeChat Pay. */
    public static final String WX_APP_ID = "wx3b6a1c0d9e4f2a71";
}
