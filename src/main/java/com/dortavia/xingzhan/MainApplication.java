/*
 * Stores the application instance in the static AppContext once super.onCreate has run, so other
 * code can reach a Context without being passed one.
 */
package com.dortavia.xingzhan;

import android.content.Context;

import jedi.cabbagesdk.module.proxy.CabbageApplication;

public class MainApplication extends CabbageApplication {

    private static final String TAG = "aaa";

    public static Context AppContext;
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext = this;
    }
}
