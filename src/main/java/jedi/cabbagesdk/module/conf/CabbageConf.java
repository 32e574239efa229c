package jedi.cabbagesdk.module.conf;

/**
 * SDK 配置。服务地址是可改的设置：运行或测试时可指向本机的服务。
 */
public class CabbageConf {
    /**
     * 是否打印日志，Application 按 meta-data CABBAGE_DEBUG_UI_SHOW 设置
     */
    public static boolean showLog = false;
    /**
     * 订单回调（广告投放上报用）
     */
    public static String CABBAGE_ORDERS_CALL = "http://localhost/cabbage/orders_call";
    /**
     * 客户端支付结果回调
     */
    public static String CABBAGE_CLIENT_CALLBACK = "http://localhost/cabbage/client_callback";
}
