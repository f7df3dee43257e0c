/*
 * Declares what each channel adapter provides. init, login, pay, logout and exit report through
 * the IDHSDKCallback they are given, using that interface's codes. setGameUserInfo takes an action
 * name such as DHPlatformGameUserInfo.LOGIN_GAME, and sdkVersion returns the channel SDK's version
 * string.
 */
package com.dh.platform;

import android.app.Activity;

import com.dh.callback.IDHSDKCallback;
import com.dh.platform.entities.DHPlatformGameUserInfo;
import com.dh.platform.entities.DHPlatformPayInfo;

/**
 * The calls that every channel adapter routes to its channel's SDK.
 */
public abstract class IDHPlatformUnion {
    public abstract String sdkVersion();

    public abstract void setGameUserInfo(Activity activity, String action, DHPlatformGameUserInfo gameUserInfo);

    public abstract void init(Activity activity, IDHSDKCallback callback);

    public abstract void login(Activity activity, IDHSDKCallback callback);

    public abstract void pay(Activity activity, DHPlatformPayInfo payInfo, IDHSDKCallback callback);

    public abstract void logout(Activity activity, IDHSDKCallback callback);

    public abstract void exit(Activity activity, IDHSDKCallback callback);

    public abstract void onDestroy(Activity activity);
}
