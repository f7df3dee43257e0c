/*
 * Runs one full session in order (init, login, role upload, pay, logout, exit) and prints each
 * callback result without asserting anything. The server exists only inside the try-with-resources
 * block, and dh_server is set before init because a reads the conf on every request.
 */
package com.dh.platform.channel.guopan;

import android.app.Activity;

import com.dh.framework.DHFramework;
import com.dh.platform.entities.DHPlatformGameUserInfo;
import com.dh.platform.entities.DHPlatformPayInfo;
import com.dh.server.stub.DHServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the game's part against the stand-ins and prints each result as
 * "code,result,data". Run with: mvn -q test -Dtest=GuopanExample
 */
@RunWith(RobolectricTestRunner.class)
public class GuopanExample {
    @Test
    public void playTheGame() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DHPlatform2guopan platform = DHPlatform2guopan.getInstance();
        GameCallback callback = new GameCallback();
        // Closing the server at the end of the block stops it even if a step throws; the Bundle
        // still holds its address afterward.
        try (DHServerStub server = new DHServerStub()) {
            DHFramework.getInstance().getConf(activity).DATA.putString("dh_server", server.address());

            platform.init(activity, callback);
            System.out.println("init     -> " + callback.next());
            platform.login(activity, callback);
            System.out.println("login    -> " + callback.next());

            DHPlatformGameUserInfo role = new DHPlatformGameUserInfo();
            role.setRoleId(42);
            role.setRoleName("Hero");
            role.setRoleLevel(1);
            role.setAreaId(1);
            role.setAreaName("S1");
            // setGameUserInfo gives no callback, so next is not called here.
            platform.setGameUserInfo(activity, DHPlatformGameUserInfo.LOGIN_GAME, role);

            DHPlatformPayInfo payInfo = new DHPlatformPayInfo();
            payInfo.setProId("gem_60");
            payInfo.setProName("60 gems");
            // 600 fen reaches the channel as 6.0 yuan; with GPApi's default answer, this pay
            // reports a cancel.
            payInfo.setPrice(600);
            payInfo.setProNum(1);
            payInfo.setMemo("role 42");
            platform.pay(activity, payInfo, callback);
            System.out.println("pay      -> " + callback.next());

            platform.logout(activity, callback);
            System.out.println("logout   -> " + callback.next());
            // Called after logout; with GPApi's default answer of 1, exit reports success.
            platform.exit(activity, callback);
            System.out.println("exit     -> " + callback.next());
        }
    }
}
