package com.belvino.cabbagesdk.base;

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
    default void taptapUpdateGame() {
    }
}
