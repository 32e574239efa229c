package com.belvino.cabbagesdk.base;

import android.os.Bundle;

/**
 * 渠道SDK回调监听器
 */
public interface CabbageSDKListener {

    /**
     * @param type 事件类型，如 INIT_SUCCESS、LOGIN_SUCCESS
     * @param data 事件数据，可为 null
     */
    void onCallBack(String type, Bundle data);
}
