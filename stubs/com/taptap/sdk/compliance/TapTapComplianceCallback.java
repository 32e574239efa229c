// Stand-in for the TapTap compliance callback (not the real SDK).
package com.taptap.sdk.compliance;

import java.util.Map;

public interface TapTapComplianceCallback {
    void onComplianceResult(int code, Map<String, Object> extras);
}
