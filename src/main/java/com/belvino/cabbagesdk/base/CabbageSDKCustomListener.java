/*
 * Optional extension hooks for channel-specific features, each with an empty default body, so an
 * implementer overrides only the ones its channel supports. CabbageBaseSDK implements this
 * interface and points its public listener field at itself.
 */
package com.belvino.cabbagesdk.base;

import android.os.Bundle;

/**
 * 自定义扩展接口
 */
public interface CabbageSDKCustomListener {

    /**
     * 展示问卷调查
     *
     * @param roleId          角色id
     * @param questionnaireId 问卷id
     */
    default void showQuestionnaire(String roleId, String questionnaireId) {
    }

    /**
     * TapTap 更新游戏
     */
    default void updateGame() {
    }

    default void huchiCustomerServer(String appid, String uid, String servername, String rolename_base64, String roleid, String level, String vip, String lei, String power_base64, String city_base64) {
    }

    default void setContinueToken() {
    }

    default void getConsumeGoods(Bundle bundle) {
    }

    default void orderComplete(Bundle bundle) {
    }

    default void showBindOrSwitch() {
    }
}
