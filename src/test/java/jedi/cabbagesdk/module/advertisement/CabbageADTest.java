/*
 * Calls three CabbageAD hooks, then reads the messages Robolectric's log shadow captured under the
 * ad module's tag, and checks that each hook arrived.
 */
package jedi.cabbagesdk.module.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CabbageADTest {

    @Test
    public void hooksReachTheAdModule() {
        CabbageAD.onApplication(RuntimeEnvironment.getApplication());
        CabbageAD.onHasPermission(RuntimeEnvironment.getApplication());
        CabbageAD.setUserId(5);
        List<String> calls = ShadowLog.getLogsForTag("CabbageADModule").stream().map(log -> log.msg).collect(Collectors.toList());
        // This is a prefix match, since the message ends with the context's toString.
        assertTrue(calls.stream().anyMatch(msg -> msg.startsWith("onHasPermission")));
        assertTrue(calls.contains("setUserId 5"));
        // The test body calls onApplication once, so two entries mean one more call than this
        // method makes itself.
        assertEquals(2, calls.stream().filter(msg -> msg.startsWith("onApplication")).count());
    }
}
