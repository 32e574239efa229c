/*
 * Starts MainActivity under Robolectric. It checks that the app's own Application subclass ran and
 * that the manifest meta-data reached the static fields of CabbageSDKAPP and CabbageConf. It also
 * checks that the SDK reported INIT_SUCCESS through the activity's logging callback.
 */
package com.dortavia.xingzhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvino.cabbagesdk.base.CabbageSDKAPP;

import jedi.cabbagesdk.module.conf.CabbageConf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startReadsTheManifestAndInitsTheChannel() {
        // setup() drives create, start and resume, so initialization has already run before the
        // assertions.
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals("0", CabbageSDKAPP.isShowPrivacy);
        assertEquals("xingzhan_taptap", CabbageSDKAPP.thirdChannelID);
        assertEquals("taptap", CabbageSDKAPP.thirdChannelFlag);
        assertEquals("1001", CabbageSDKAPP.gameID);
        assertTrue(CabbageSDKAPP.is_show_debug_ui);
        assertTrue(CabbageConf.showLog);
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.startsWith("INIT_SUCCESS")));
    }
}
