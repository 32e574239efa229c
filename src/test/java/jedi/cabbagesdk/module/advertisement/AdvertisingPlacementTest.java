/*
 * Tests AdvertisingPlacement against a MockWebServer that takes the place of the orders endpoint,
 * and reads what reached the ad modules from their log lines. ORDERS is a success answer holding
 * two orders. The tests check that application start and each event reach the modules once, and
 * that every order in a success answer becomes one onPurchaseEvent. They also check that answers
 * with a non-zero code report nothing and that the timer fetches the orders by itself. Answers
 * arrive on worker threads, so the helpers poll the log.
 */
package jedi.cabbagesdk.module.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import jedi.cabbagesdk.module.conf.CabbageConf;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingPlacementTest {
    private static final String ORDERS = "{\"code\":0,\"data\":["
            + "{\"user_id\":42,\"server_id\":\"s1\",\"trade_no\":\"T1\",\"amount\":\"6\",\"goods_name\":\"月卡\",\"goods_id\":\"g1\"},"
            + "{\"user_id\":42,\"server_id\":\"s1\",\"trade_no\":\"T2\",\"amount\":\"30\",\"goods_name\":\"礼包\",\"goods_id\":\"g2\"}]}";
    /**
     * One server per test instance: setUp starts it and tearDown shuts it down.
     */
    private final MockWebServer server = new MockWebServer();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
        // CABBAGE_ORDERS_CALL is a plain static, so every later orders request in this process
        // goes to this server.
        CabbageConf.CABBAGE_ORDERS_CALL = server.url("/orders_call").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Gives the TouFangModule messages that begin with the method name, in log order.
     */
    private static List<String> module(String method) {
        return ShadowLog.getLogsForTag("TouFangModule").stream()
                .map(log -> log.msg).filter(msg -> msg.startsWith(method)).collect(Collectors.toList());
    }

    /** Waits, a few seconds at most, for the module to have had count calls of method. */
    private static List<String> awaitModule(String method, int count) throws InterruptedException {
        // 500 rounds of 10 ms bound the wait near five seconds. The loop stops as soon as count is
        // reached, and callers still assert the size themselves.
        for (int i = 0; i < 500 && module(method).size() < count; i++) {
            Thread.sleep(10);
        }
        return module(method);
    }

    @Test
    public void startAndEventsReachTheModule() {
        // Application start was logged once when Robolectric created the application, before the
        // test body ran.
        assertEquals(1, module("onApplicationCreat").size());
        assertEquals(1, ShadowLog.getLogsForTag("CabbageADModule").stream().filter(log -> log.msg.startsWith("onApplication")).count());

        AdvertisingPlacement.registerEvent("42");
        AdvertisingPlacement.loginEvent("42");
        Bundle role = new Bundle();
        role.putString("role_id", "r7");
        AdvertisingPlacement.onSubmitData(context, role);
        assertTrue(module("onRegistEvent").get(0).contains("user_id=42"));
        assertTrue(module("onLoginEvent").get(0).contains("user_id=42"));
        assertTrue(module("onSubmitData").get(0).contains("role_id=r7"));

        AdvertisingPlacement.onCreat(context);
        AdvertisingPlacement.onResume(context);
        AdvertisingPlacement.onPause(context);
        AdvertisingPlacement.onDestroy(context);
        // Each forwarded lifecycle call must reach the module exactly once, under the method names
        // the module logs.
        for (String method : new String[]{"onCreat", "onResume", "onPause", "onDestory"}) {
            assertEquals(method, 1, module(method).size());
        }
    }

    @Test
    public void loginOrdersAreReportedAsPurchases() throws Exception {
        server.enqueue(new MockResponse().setBody(ORDERS));
        AdvertisingPlacement.login_ordersCallback();

        // takeRequest waits up to five seconds for the GET. game_id comes from the manifest
        // through CabbageClientParams.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        assertEquals("1001", request.getRequestUrl().queryParameter("game_id"));
        List<String> purchases = awaitModule("onPurchaseEvent", 2);
        assertEquals(2, purchases.size());
        // trade_no from the answer appears as jh_trade_no. The other fields keep their names, so
        // the number 42 shows as user_id=42.
        for (String part : new String[]{"user_id=42", "server_id=s1", "jh_trade_no=T1", "amount=6", "goods_name=月卡", "goods_id=g1"}) {
            assertTrue(part, purchases.get(0).contains(part));
        }
        assertTrue(purchases.get(1).contains("jh_trade_no=T2"));
    }

    @Test
    public void answerWithoutDataOrWithAnErrorReportsNothing() throws Exception {
        // Answers queue in order: one without data, one with code 1, then a success that only the
        // last request receives.
        server.enqueue(new MockResponse().setBody("{\"code\":1}"));
        server.enqueue(new MockResponse().setBody(ORDERS.replace("\"code\":0", "\"code\":1")));
        server.enqueue(new MockResponse().setBody(ORDERS));
        for (int answer = 1; answer <= 2; answer++) {
            AdvertisingPlacement.login_ordersCallback();
            server.takeRequest(5, TimeUnit.SECONDS);
            // Waits until login_toufang_pay has been logged answer times, so this answer is
            // handled before the next request takes the next one.
            for (int i = 0; i < 500 && ShadowLog.getLogsForTag("xcc--toufang").stream().filter(log -> log.msg.equals("login_toufang_pay")).count() < answer; i++) {
                Thread.sleep(10);
            }
        }
        // the next answer's two orders are all that is reported
        AdvertisingPlacement.login_ordersCallback();
        awaitModule("onPurchaseEvent", 2);
        // An extra 100 ms gives any further purchase time to show up before the count must still
        // be exactly 2.
        Thread.sleep(100);
        assertEquals(2, module("onPurchaseEvent").size());
    }

    @Test
    public void timerFetchesTheOrders() throws Exception {
        server.enqueue(new MockResponse().setBody(ORDERS));
        AdvertisingPlacement.startTimer();
        try {
            for (int i = 0; i < 500 && server.getRequestCount() == 0; i++) {
                // The main looper is idled in each round in case the timer's work is posted there.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals("/orders_call", server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().encodedPath());
            assertEquals(2, awaitModule("onPurchaseEvent", 2).size());
        } finally {
            // The timer is a private static field. It is cancelled by reflection so that no timer
            // thread keeps running into later tests.
            Field timer = AdvertisingPlacement.class.getDeclaredField("timer");
            timer.setAccessible(true);
            ((Timer) timer.get(null)).cancel();
        }
    }
}
