package jedi.cabbagesdk.module.http;

import android.util.Log;

import java.io.IOException;

import jedi.cabbagesdk.module.callback.CabbageSDKCallback;
import jedi.cabbagesdk.module.util.CabbageLog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CabbageHttp {
    private static final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * GET url?params. A JSON answer goes to callback.onResult(type, json) on an OkHttp worker
     * thread; a failed request or an answer that is not JSON is only logged.
     *
     * @param params 已编码的查询串，见 CabbageClientParams
     * @param type   请求类型号，原样交回 onResult
     */
    public void sendGet(String url, String params, int type, final CabbageSDKCallback callback) {
        String httpUrl = url + "?" + params;
        CabbageLog.debug("okhttp_url =" + httpUrl);
        Request request = new Request.Builder().get().url(httpUrl).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("xcc", "sendGet " + httpUrl + " failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                CabbageLog.debug("okhttp_result =" + result);
                try {
                    callback.onResult(String.valueOf(type), new JSONObject(result));
                } catch (JSONException e) {
                    Log.e("xcc", "sendGet " + httpUrl + " answered no JSON: " + result);
                }
            }
        });
    }
}
