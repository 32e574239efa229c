package com.belvino.cabbagesdk.base;

/**
 * 应用级参数，由 Application 从 meta-data 读入
 */
public class CabbageSDKAPP {
    public static String isShowPrivacy;
    public static String thirdChannelID;
    public static String thirdChannelFlag;
    public static String gameID;
    /**
     * Read by name through reflection in CabbageBaseSDK.
     */
    public static boolean is_show_debug_ui;
}
