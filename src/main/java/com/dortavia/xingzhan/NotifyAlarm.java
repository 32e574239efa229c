/*
 * Schedules and cancels the local notifications that AlarmBroadCastReceiver posts, and checks or
 * opens the app's notification settings. setNotifyAlarm puts the text and a numbered id in
 * broadcast extras and sets a wake-up alarm. clearAll cancels each numbered alarm, removes shown
 * notifications and resets the counter. The ids 1 to maxID are shared by these two methods, so
 * clearAll reaches only alarms in that range.
 */
package com.dortavia.xingzhan;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class NotifyAlarm {

    /**
     * This is the upper bound on alarm ids; clearAll cancels request codes 1 through this value.
     */
    private  static  int maxID = 25;
    private  static int  notifyID = 0;

    public static void setNotifyAlarm(Activity activity, long time, final String title, final String msg, boolean sound){
        AlarmManager am = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
        // Ids count up from 1 and stop at maxID. For example, with notifyID at 25, useID is 26, so
        // 25 is used again; the new PendingIntent then matches the old one and replaces that
        // earlier alarm.
        int useID = notifyID+1;
        if(useID>maxID){
           notifyID = maxID;
        }  else {
           notifyID = useID;
        }
        // time is a delay in milliseconds from now; for example, 60000 fires one minute later on
        // the wall clock.
        long realTime = time + System.currentTimeMillis();
        Intent i = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("id", notifyID);
        bundle.putString("title", title);
        bundle.putString("msg", msg);
        bundle.putBoolean("sound", sound);
        i.putExtras(bundle);
        i.setClass(activity, AlarmBroadCastReceiver.class);
        // FLAG_UPDATE_CURRENT writes the new extras into an existing PendingIntent with the same
        // id.
        PendingIntent pi = PendingIntent.getBroadcast(activity, notifyID, i, PendingIntent.FLAG_UPDATE_CURRENT);
        am.set(AlarmManager.RTC_WAKEUP, realTime, pi);
    }

    public static void clearAll(Activity activity){
        AlarmManager am = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
        for (int i = 1; i<=maxID; i++){
            Intent intent = new Intent();
            intent.setClass(activity, AlarmBroadCastReceiver.class);
            // PendingIntent matching ignores extras, so a bare intent to the same receiver with
            // the same request code finds the alarm set earlier.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, i,intent, 0);
            am.cancel(pendingIntent);
        }
        NotificationManager notificationManager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        notifyID = 0;
    }

    /** 测试通知是否打开 */
    public static boolean isNotificationOpen(Context context){
        try{
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            return notificationManagerCompat.areNotificationsEnabled();
        }catch (Exception e){
            // If the check itself fails, notifications are assumed to be enabled.
            return true;
        }
    }

    /** 跳到通知设置界面 */
    public static void goToNotificationSettings(String channelId, Context context){
        try{
            Intent intent = new Intent();
            // From P on, NEW_TASK lets the settings screen open from a non-activity context. With
            // a channel id, that channel's page opens; otherwise the app's page opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if(channelId != null){
                    intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
                }else{
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                }
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(channelId != null) {
                    intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
                }else {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                }
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else {
                // Below N_MR1, the extras are passed under the literal keys app_package and
                // app_uid.
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            // Any failure, such as no screen handling the action, is swallowed.
            context.startActivity(intent);
        }catch (Exception e){

        }
    }
}
