/*
 * Turns an alarm broadcast into a status-bar notification. The extras id, title, msg and sound are
 * packed by NotifyAlarm.setNotifyAlarm and supply the text, the notification number and whether
 * the default sound plays. Tapping the notification opens MainActivity. On Android O and later a
 * channel is registered first, because notifications there need one. Any exception, including
 * missing extras, is caught and printed, and then no notification appears.
 */
package com.dortavia.xingzhan;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

public class AlarmBroadCastReceiver extends BroadcastReceiver {
	public static final String PRIMARY_CHANNEL_ID = "default_id";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
			String title = bundle.getString("title");
			String msg = bundle.getString("msg");
			boolean sound = bundle.getBoolean("sound");
			int id = bundle.getInt("id");

			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			Intent mainIntent = new Intent(context, MainActivity.class);
			// The notification id is also the request code, so notifications with different ids
			// get separate PendingIntents.
			PendingIntent pi = PendingIntent.getActivity(context, id, mainIntent, 0);

			Bitmap bitmap = AppUtils.getAppIcon(context);
			int small_icon_id = ResourcesManager.getDrawableId(context, "notice_small_icon");

			Notification notification;
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
				NotificationChannel channel = new NotificationChannel(PRIMARY_CHANNEL_ID,
						"消息通知", NotificationManager.IMPORTANCE_DEFAULT);
				// Registering an existing channel id again keeps the existing channel rather than
				// adding a second one.
				notificationManager.createNotificationChannel(channel);
				notification = new Notification.Builder(context, PRIMARY_CHANNEL_ID)
						.setSmallIcon(small_icon_id)
						.setLargeIcon(bitmap)
						.setWhen(System.currentTimeMillis())
						.setContentTitle(title)
						.setContentText(msg)
						.setContentIntent(pi)
						.build();
			}else{
				Notification.Builder n = new Notification.Builder(context);
				n.setSmallIcon(small_icon_id)
						.setLargeIcon(bitmap)
						.setWhen(System.currentTimeMillis())
						.setContentTitle(title)
						.setContentText(msg)
						.setContentIntent(pi);
				notification = n.build();
			}
			// This plain assignment replaces any flags the builder set, leaving only auto-cancel,
			// so the notification goes away once tapped.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			if(sound){
				notification.defaults |= Notification.DEFAULT_SOUND;
			}
			// Posting with an id that is already shown replaces that notification instead of
			// adding another.
			notificationManager.notify(id, notification);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
