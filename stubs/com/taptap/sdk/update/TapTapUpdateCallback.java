// Stand-in for the TapTap update callback (not the real SDK).
package com.taptap.sdk.update;

public interface TapTapUpdateCallback {
    void onCancel();
}
