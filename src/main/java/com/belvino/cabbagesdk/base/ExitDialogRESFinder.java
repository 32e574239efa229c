/*
 * Looks up a resource id by type and name in the app's own package. It gives 0 when no such
 * resource exists.
 */
package com.belvino.cabbagesdk.base;

import android.content.Context;

/**
 * 按名称查找对话框资源，返回 0 表示未找到
 */
public class ExitDialogRESFinder {

    public static int getDialogId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
