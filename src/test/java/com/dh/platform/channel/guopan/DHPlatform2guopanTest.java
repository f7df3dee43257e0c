/*
 * Drives the channel adapter through the shared GPApi singleton and a DHServerStub on loopback,
 * and checks each "code,result,data" string for init, login, pay, role upload, logout and exit.
 * setUp resets GPApi and points the shared conf at a new server before each test. The adapter
 * instance itself is never reset, so anything it keeps carries over from earlier tests. Most tests
 * must call init, and usually login, first.
 */
package com.dh.platform.channel.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.dh.framework.DHFramework;
import com.dh.platform.entities.DHPlatformGameUserInfo;
import com.dh.platform.entities.DHPlatformPayInfo;
import com.dh.server.stub.DHServerStub;
import com.flamingo.sdk.access.GPApi;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DHPlatform2guopanTest {
    private final DHPlatform2guopan platform = DHPlatform2guopan.getInstance();
    private final GPApi api = GPApiFactory.getGPApi();
    private final GameCallback callback = new GameCallback();
    private Activity activity;
    private Bundle conf;
    private DHServerStub server;

    @Before
    public void setUp() throws Exception {
        // Clears the signed-in user, the registered observer and the scripted answers left by an
        // earlier test.
        api.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = new DHServerStub();
        // This is the Bundle that DHFramework shares, so writing dh_server here redirects every
        // later post in a.
        conf = DHFramework.getInstance().getConf(activity).DATA;
        conf.putString("dh_server", server.address());
    }

    @After
    public void tearDown() {
        // Stops the server; the next setUp starts another one on a new free port.
        server.close();
    }

    /**
     * Asserts that init succeeds and that login returns code 1, result 0 and the server's JSON.
     */
    private void initAndLogin() throws InterruptedException {
        platform.init(activity, callback);
        assertEquals("0,0,init ok", callback.next());
        platform.login(activity, callback);
        assertTrue(callback.next().startsWith("1,0,"));
    }

    /**
     * Price is in fen; the other fields are fixed so the assertions can compare what reaches
     * GPApi.buy.
     */
    private static DHPlatformPayInfo product(int price) {
        DHPlatformPayInfo payInfo = new DHPlatformPayInfo();
        payInfo.setProId("gem_60");
        payInfo.setProName("60 gems");
        payInfo.setPrice(price);
        payInfo.setProNum(2);
        payInfo.setMemo("role 42");
        return payInfo;
    }

    @Test
    public void sdkVersion() {
        assertEquals("3.2.0.4", platform.sdkVersion());
    }

    @Test
    public void initReadsTheConfAndOpensTheLog() throws Exception {
        platform.init(activity, callback);
        assertEquals("0,0,init ok", callback.next());
        // Relies on the conf key dh_log being true, because GPApi logs only after
        // setLogOpen(true).
        assertTrue("dh_log=true opens the SDK's log", ShadowLog.getLogsForTag("GPSDK").size() > 0);
    }

    @Test
    public void aFailedInitRefusesLoginAndRegistersNoObserver() throws Exception {
        // Saved and restored in finally because the Bundle is shared by all tests; leaving the key
        // out would make every later init fail.
        Object appKey = conf.get("guopan_appKey");
        conf.remove("guopan_appKey");
        try {
            platform.init(activity, callback);
            assertEquals("0,1,初始化参数配置错误", callback.next());
        } finally {
            conf.putString("guopan_appKey", (String) appKey);
        }
        // After a failed init, login is expected to refuse at once with init params fail.
        platform.login(activity, callback);
        assertEquals("1,1,init params fail", callback.next());
        // No observer was registered, so a logout tap in the SDK's menu must deliver nothing to
        // the callback.
        api.tapLogout();
        assertTrue(callback.results.isEmpty());
    }

    @Test
    public void loginIsCheckedByTheServer() throws Exception {
        platform.init(activity, callback);
        callback.next();
        platform.login(activity, callback);
        String result = callback.next();
        assertTrue(result, result.startsWith("1,0,"));
        // substring(4) strips the "1,0," prefix and leaves the JSON of the checked login; its uid
        // must equal the uin that GPApi issued.
        JsonObject login = JsonParser.parseString(result.substring(4)).getAsJsonObject();
        assertEquals(api.getLoginUin(), login.get("uid").getAsString());
    }

    @Test
    public void aCachedLoginSkipsTheChannelLogin() throws Exception {
        initAndLogin();
        // A channel login would now fail, so success here shows that the second login never
        // reached GPApi.login.
        api.setLoginAnswer(1);
        platform.login(activity, callback);
        assertTrue(callback.next().startsWith("1,0,"));
    }

    @Test
    public void loginFailsInTheChannelOrOnTheServer() throws Exception {
        platform.init(activity, callback);
        callback.next();
        api.setLoginAnswer(1);
        platform.login(activity, callback);
        assertEquals("1,1,operation_failed", callback.next());

        api.setLoginAnswer(0);
        // With the server closed, a answers -1 with the ConnectException text, and that text
        // reaches the game as data.
        server.close();
        platform.login(activity, callback);
        assertTrue(callback.next().startsWith("1,1,java.net.ConnectException"));
    }

    @Test
    public void payCreatesTheOrderThenBuysIt() throws Exception {
        initAndLogin();
        api.setPayAnswer(0);
        platform.pay(activity, product(1999), callback);
        assertEquals("2,0,operation successed", callback.next());
        // The payment given to GPApi.buy carries the server's order: 1999 fen becomes 19.99 yuan,
        // and the serial number is the dh_order, which starts with DH.
        GPSDKGamePayment payment = api.getLastPayment();
        assertEquals("gem_60", payment.mItemId);
        assertEquals("60 gems", payment.mItemName);
        assertEquals(19.99f, payment.mItemPrice, 0f);
        assertEquals(2, payment.mItemCount);
        assertTrue(payment.mSerialNumber.startsWith("DH"));
        assertEquals("role 42", payment.mReserved);
    }

    @Test
    public void payAnswersUnpaidUnlessTheTestPays() throws Exception {
        initAndLogin();
        // GPApi's default pay answer is a cancel, so without setPayAnswer the purchase fails.
        platform.pay(activity, product(600), callback);
        assertEquals("2,1,用户取消", callback.next());
        // Codes 3 and 7, like 0, are expected to count as paid.
        for (int paid : new int[] {3, 7}) {
            api.setPayAnswer(paid);
            platform.pay(activity, product(600), callback);
            assertTrue(callback.next().startsWith("2,0,"));
        }
        // Once GPApi is signed out, buy answers not-logged-in whatever answer is scripted, so the
        // 7 set above no longer applies.
        api.logout();
        platform.pay(activity, product(600), callback);
        assertEquals("2,1,未登录", callback.next());
    }

    @Test
    public void aRefusedOrderNeverOpensThePurchase() throws Exception {
        initAndLogin();
        // The server refuses price 0 with status 400; its body text becomes the callback data, and
        // buy must never be reached.
        platform.pay(activity, product(0), callback);
        assertEquals("2,1,a product and a price above 0 are required", callback.next());
        assertNull(api.getLastPayment());
    }

    @Test
    public void setGameUserInfoUploadsTheFourActions() throws Exception {
        initAndLogin();
        DHPlatformGameUserInfo role = new DHPlatformGameUserInfo();
        role.setRoleId(42);
        // The four actions map in order to types 100 to 103; other must produce no upload.
        String[] actions = {DHPlatformGameUserInfo.LOGIN_GAME, DHPlatformGameUserInfo.LEVEL_UP,
                DHPlatformGameUserInfo.CREATE_ROLE, DHPlatformGameUserInfo.EXIT_GAME, "other"};
        for (String action : actions) {
            platform.setGameUserInfo(activity, action, role);
        }
        StringBuilder uploads = new StringBuilder();
        // Reads GPApi's own log lines, which exist only because init opened its log.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GPSDK")) {
            if (item.msg.startsWith("uploadPlayerInfo")) {
                uploads.append(item.msg).append('\n');
            }
        }
        assertEquals("uploadPlayerInfo type=100 code=0\nuploadPlayerInfo type=101 code=0\n"
                + "uploadPlayerInfo type=102 code=0\nuploadPlayerInfo type=103 code=0\n", uploads.toString());
    }

    @Test
    public void logoutAnswersAtOnce() throws Exception {
        initAndLogin();
        platform.logout(activity, callback);
        // Takes the result straight from the list without idling the looper, so logout must answer
        // synchronously; the adapter is also expected to sign out of GPApi.
        assertEquals("4,0,退出帐号", callback.results.remove(0));
        assertNull(api.getLoginToken());
    }

    @Test
    public void inSdkSwitchAndLogoutReachTheLatestCallback() throws Exception {
        platform.init(activity, callback);
        callback.next();
        GameCallback latest = new GameCallback();
        // Calls exit with a new callback only to make it the latest one; its own exit result is
        // consumed on the next line.
        platform.exit(activity, latest);
        latest.next();
        // Switch and logout from the SDK's menu must reach latest, not the callback given to init.
        api.tapSwitchAccount();
        assertEquals("4,0,切换帐号", latest.next());
        api.tapLogout();
        assertEquals("4,0,退出帐号", latest.next());
        assertTrue(callback.results.isEmpty());
    }

    @Test
    public void exitAnswersByItsCode() throws Exception {
        // GPApi's default exit answer is 1, so exit succeeds.
        platform.exit(activity, callback);
        assertEquals("3,0,exit game", callback.next());
        // 6 and 7 are the scripted answers for not exiting.
        for (int failed : new int[] {6, 7}) {
            api.setExitAnswer(failed);
            platform.exit(activity, callback);
            assertEquals("3,1,operation_failed", callback.next());
        }
    }

    @Test
    public void onDestroyDropsTheCallback() throws Exception {
        platform.init(activity, callback);
        callback.next();
        platform.onDestroy(activity);
        // tapLogout calls the observer only when one is set, so the expected NullPointerException
        // can only come from inside the adapter's observer after onDestroy.
        assertThrows(NullPointerException.class, api::tapLogout);
        assertTrue(callback.results.isEmpty());
    }
}
