/*
 * Builds URL-encoded query strings for the SDK's GET requests. game_id, channel_id and channel
 * always come first, from the static app settings, followed by each bundle entry.
 */
package jedi.cabbagesdk.module.http;

import android.net.Uri;
import android.os.Bundle;

import com.belvino.cabbagesdk.base.CabbageSDKAPP;

/**
 * 请求参数，返回已编码的查询串（接在 "?" 之后）
 */
public class CabbageClientParams {

    /**
     * 订单回调：应用的参数
     */
    public static String ordersCallClient() {
        return query(new Bundle());
    }

    /**
     * 支付结果：应用的参数，加上 bundle 的每一项
     */
    public static String questPayResult(Bundle bundle) {
        return query(bundle);
    }

    private static String query(Bundle bundle) {
        Uri.Builder builder = new Uri.Builder()
                .appendQueryParameter("game_id", CabbageSDKAPP.gameID)
                .appendQueryParameter("channel_id", CabbageSDKAPP.thirdChannelID)
                .appendQueryParameter("channel", CabbageSDKAPP.thirdChannelFlag);
        for (String key : bundle.keySet()) {
            // Values go through String.valueOf, so a null value is sent as the text "null". A key
            // that repeats game_id is appended a second time, not replaced.
            builder.appendQueryParameter(key, String.valueOf(bundle.get(key)));
        }
        return builder.build().getEncodedQuery();
    }
}
