package jedi.cabbagesdk.module.callback;

import org.json.JSONObject;

/**
 * 结果回调：SDK 事件交给游戏，HTTP 应答交给调用方
 */
public interface CabbageSDKCallback {

    /**
     * @param param    事件类型，或请求的类型号
     * @param jsonData 事件数据或应答，不为 null
     */
    void onResult(String param, JSONObject jsonData);
}
