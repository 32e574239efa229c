package jedi.cabbagesdk.module.http;

import android.os.Handler;
import android.os.Looper;

import com.belvino.cabbagesdk.base.CabbageSDKAPP;

import java.io.IOException;

import jedi.cabbagesdk.module.conf.CabbageConf;
import jedi.cabbagesdk.module.util.CabbageLog;
import jedi.cabbagesdk.module.view.IntentToAvtivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CbaageStartUp {
	// 确保Obj对象始终只有一个内存对象
			private volatile static CbaageStartUp sInst = null;
			
			/**
			 * sInst is volatile, so no thread can see a partly built instance through the unlocked
			 * first check.
			 */
			public static CbaageStartUp getInstance() {
				if (sInst == null) {
					synchronized (CbaageStartUp.class) {
						if (sInst == null) {
							sInst = new CbaageStartUp();
						}
					}
				}
				return sInst;
			}

	/**
	 * 向服务器加载状态
	 */
	public void getPrivacyData() {
		// firstActivation() is appended unescaped after "?", so it must already be an encoded
		// query string.
		String httpUrl = CabbageConf.CABBAGE_START_UP + "?" + CabbageClientParams.firstActivation();
		okhttpGet(httpUrl);
	}

	/**
	 * okhttp get请求应用信息
	 */

	private void okhttpGet(final String url) {



		CabbageLog.debug("okhttp_url ="+url);

		Request request = new  Request.Builder().get().url(url).build();

		OkHttpClient okHttpClient = new OkHttpClient();


		Call call = okHttpClient.newCall(request);

		// Callbacks run on an OkHttp worker thread, not the main thread.
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {


				// showPrivacy runs on the main thread, so this worker thread goes back to the pool.
				new Handler(Looper.getMainLooper()).post(() -> IntentToAvtivity.getsInst().showPrivacy());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {

				// The body can be read only once.
				String result =((response.body()).string());

				CabbageLog.debug("okhttp_result ="+result);

				try {

					int code = new JSONObject(result).getInt("code");
					String date = new JSONObject(result).getString("data");


					// Only code 0 updates the flags. Otherwise the previous CabbageSDKAPP values
					// stay. A missing is_policy_show throws, and showPrivacy still runs with the
					// previous values. The other two fields default to "1" and 0.
					if (code == 0){
						CabbageSDKAPP.isPrivacyOn=new JSONObject(date).getString("is_policy_show");
						CabbageSDKAPP.isShowPermission=new JSONObject(date).optString("is_permission_show","1");
						CabbageSDKAPP.versionCode=new JSONObject(date).optInt("version_code",0);

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

				new Handler(Looper.getMainLooper()).post(() -> IntentToAvtivity.getsInst().showPrivacy());
			}
		});

	}
}
