/*
 * Application subclass that sets up shared state when the process starts. It stores itself as a
 * static context, starts an optional ad module through reflection, and initializes
 * AdvertisingPlacement. It then copies manifest meta-data into static fields of CabbageSDKAPP and
 * the log flag of CabbageConf. MultiDex is installed in attachBaseContext, which runs before
 * onCreate.
 */
package jedi.cabbagesdk.module.proxy;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.belvino.cabbagesdk.base.CabbageSDKAPP;

import java.lang.reflect.Method;

import jedi.cabbagesdk.module.ChannelApplication;
import jedi.cabbagesdk.module.advertisement.AdvertisingPlacement;
import jedi.cabbagesdk.module.conf.CabbageConf;

public class CabbageApplication extends ChannelApplication{

	/**
	 * Set in onCreate, so getContext returns null until then.
	 */
	private static Context context;
	public static Context getContext() {
		return context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;

		// Any failure here, whether the class is absent or onApplication itself throws, produces
		// the same log line and startup continues, so the AdvertisingPlacement calls below run
		// either way.
		try {
			Class<?> cls =Class.forName("cabbage.ad.module.CabbageADModule");
			Object obj = cls.newInstance();
			//调用广告 Module 的 onApplication，将应用的上下文传递给广告 Module
			Method m = cls.getDeclaredMethod("onApplication", Context.class);
			m.invoke(obj, getApplicationContext());// 反射调用方法
		} catch (Exception e) {
			Log.e("xcc", "cabbage.ad.module.CabbageADModule not found");
		}
		AdvertisingPlacement.initAdvertisement();
		AdvertisingPlacement.application(context);

		// 从 meta-data 读取渠道参数

		try {

			ApplicationInfo applicationInfo = this.getApplicationContext().getPackageManager().getApplicationInfo(this.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
			// A missing key makes metaData.get return null, and String.valueOf then stores the
			// four-letter string null rather than a null reference.
			CabbageSDKAPP.isShowPrivacy = String.valueOf(applicationInfo.metaData.get("IS_SHOW_PRIVACY"));
			CabbageSDKAPP.thirdChannelID = String.valueOf(applicationInfo.metaData.get("THIRD_CHANNEL_APP_ID"));
			CabbageSDKAPP.thirdChannelFlag = String.valueOf(applicationInfo.metaData.get("THIRD_CHANNEL_NAME"));
			CabbageSDKAPP.gameID = String.valueOf(applicationInfo.metaData.get("CABBAGE_GAME_ID"));
			// Defaults to false when the key is absent. A CabbageBaseSDK built before this line
			// reads the earlier value into its debug flag.
			CabbageSDKAPP.is_show_debug_ui = applicationInfo.metaData.getBoolean("CABBAGE_DEBUG_UI_SHOW", false);
			CabbageConf.showLog = CabbageSDKAPP.is_show_debug_ui;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("xcc", "thirdChannelID or isShowPrivacy or thirdChannelFlag or gameID is null");
		}
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Called right after super, so classes in secondary dex files can load before onCreate
		// uses them.
		MultiDex.install(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private String getState(String shareName, String key) {
		SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(shareName, Context.MODE_PRIVATE);
		// Returns the string -1 when the key has never been saved.
		return sharedPreferences.getString(key, "-1");
	}

	private void saveState(String shareName, String key, String cabbageState) {
		SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(shareName, Context.MODE_PRIVATE);
		// commit writes to disk on the calling thread, and its success result is ignored.
		sharedPreferences.edit().putString(key, cabbageState).commit();
	}
}
