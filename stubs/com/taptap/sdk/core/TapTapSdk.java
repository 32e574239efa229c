// Stand-in for the TapTap SDK's core (not the real SDK): keeps the options it is given.
package com.taptap.sdk.core;

import android.content.Context;

import com.taptap.sdk.compliance.option.TapTapComplianceOptions;

public class TapTapSdk {
    private static TapTapSdkOptions sdkOptions;
    private static TapTapComplianceOptions complianceOptions;

    public static void init(Context context, TapTapSdkOptions options, TapTapComplianceOptions compliance) {
        sdkOptions = options;
        complianceOptions = compliance;
    }
}
