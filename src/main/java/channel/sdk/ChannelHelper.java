/*
 * Fetches device advertising identifiers through MdidSdkHelper and publishes them in two ways: to
 * static fields of CabbageSDKAPP and, as formatted text, to an optional AppIdsUpdater.
 * getDeviceIds starts the request, and the ids arrive later in OnSupport, because this class
 * passes itself as the listener.
 */
package channel.sdk;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.belvino.cabbagesdk.base.CabbageSDKAPP;

import java.util.HashMap;
import java.util.Map;

public class ChannelHelper implements IIdentifierListener {
    private AppIdsUpdater _listener = null;

    public ChannelHelper(AppIdsUpdater updater) {
        _listener = updater;
    }

    // 获取设备ID--1
    public void getDeviceIds(Context cxt) {
        long timeCnt = System.currentTimeMillis();
        // The return code is only logged; the identifiers arrive through OnSupport, not from this
        // call.
        int errCode = CallFromReflect(cxt);
        timeCnt = System.currentTimeMillis() - timeCnt;
        Log.d(this.getClass().getSimpleName(), "return value: " + errCode);
    }

    // 获取设备ID--2
    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    // 获取设备ID--3
    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // With no supplier nothing is stored and the listener is not called, so earlier
        // CabbageSDKAPP values stay.
        if (_supplier == null) {
            return;
        }
        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();
        CabbageSDKAPP.oaid =  oaid;
        CabbageSDKAPP.vaid =  vaid;
        CabbageSDKAPP.aaid =  aaid;
        Map<String,String> repuUdid = new HashMap<>();
        repuUdid.put("oaid",oaid);
        repuUdid.put("vaid",vaid);
        repuUdid.put("aaid",aaid);
        StringBuilder builder = new StringBuilder();
        builder.append("support: ").append(isSupport ? "true" : "false").append("\n");
        builder.append("OAID: ").append(oaid).append("\n");
        builder.append("VAID: ").append(vaid).append("\n");
        builder.append("AAID: ").append(aaid).append("\n");
        String idstext = builder.toString();
        // The text has one line per field, e.g. "support: true" followed by the OAID, VAID and
        // AAID lines.
        if (_listener != null) {
            _listener.OnIdsAvalid(idstext);
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }
}
