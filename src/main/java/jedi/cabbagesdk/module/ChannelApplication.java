/*
 * Application subclass whose startup does nothing beyond the platform's default onCreate.
 */
package jedi.cabbagesdk.module;

import android.app.Application;

public class ChannelApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
