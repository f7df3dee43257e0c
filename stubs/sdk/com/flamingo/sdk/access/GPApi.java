// Stand-in for the channel SDK com.flamingo.sdk.access, which no registry serves: only what the adapter uses.
// It stands for the channel's sign-in and billing: its dialogs answer as the player would by default
// (login signs in, exit confirms), a purchase answers unpaid, and only a test's own call on the
// set...Answer methods changes that.
package com.flamingo.sdk.access;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class GPApi {
    public static final int PAY_NOT_LOGGED_IN = -1;
    public static final int PAY_CANCELLED = 4;
    private static final String TAG = "GPSDK";

    private static long sLastUin = 10000;
    private boolean mLogOpen;
    private String mUin;
    private String mToken;
    private IGPSDKInnerEventObserver mInnerEventObserver;
    private GPSDKGamePayment mLastPayment;
    private int mLoginAnswer;
    private int mPayAnswer;
    private int mExitAnswer;

    GPApi() {
        reset();
    }

    /** Test's call: back to a fresh SDK, signed out, with the default answers. */
    public void reset() {
        mLogOpen = false;
        mUin = null;
        mToken = null;
        mInnerEventObserver = null;
        mLastPayment = null;
        mLoginAnswer = 0;
        mPayAnswer = PAY_CANCELLED;
        mExitAnswer = 1;
    }

    /** Test's call: what the login dialog answers, 0 signed in, 1 cancelled. */
    public void setLoginAnswer(int code) {
        mLoginAnswer = code;
    }

    /** Test's call: what the purchase dialog answers to a signed-in player, 0 paid. */
    public void setPayAnswer(int code) {
        mPayAnswer = code;
    }

    /** Test's call: what the exit dialog answers, 1 exit, 6 or 7 not. */
    public void setExitAnswer(int code) {
        mExitAnswer = code;
    }

    /** The last purchase that buy was given, or null. */
    public GPSDKGamePayment getLastPayment() {
        return mLastPayment;
    }

    /** The player taps "switch account" in the SDK's menu. */
    public void tapSwitchAccount() {
        logout();
        if (mInnerEventObserver != null) {
            mInnerEventObserver.onSdkSwitchAccount();
        }
    }

    /** The player taps "log out" in the SDK's menu. */
    public void tapLogout() {
        logout();
        if (mInnerEventObserver != null) {
            mInnerEventObserver.onSdkLogout();
        }
    }

    public void setLogOpen(boolean open) {
        mLogOpen = open;
    }

    private void log(String msg) {
        if (mLogOpen) {
            Log.d(TAG, msg);
        }
    }

    /** 0 when both the app id and the key are given, 2 (parameter error) otherwise. */
    public void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv observer) {
        GPSDKInitResult result = new GPSDKInitResult();
        result.mInitErrCode = missing(appId) || missing(appKey) ? 2 : 0;
        log("initSdk appId=" + appId + " code=" + result.mInitErrCode);
        observer.onInitFinish(result);
    }

    private static boolean missing(String value) {
        return TextUtils.isEmpty(value) || "null".equals(value);
    }

    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        mInnerEventObserver = observer;
    }

    public void login(Context context, IGPUserObsv observer) {
        GPUserResult result = new GPUserResult();
        result.mErrCode = mLoginAnswer;
        if (mLoginAnswer == 0) {
            mUin = String.valueOf(++sLastUin);
            mToken = UUID.randomUUID().toString().replace("-", "");
        }
        log("login code=" + result.mErrCode + " uin=" + mUin);
        observer.onFinish(result);
    }

    public String getLoginUin() {
        return mUin;
    }

    public String getLoginToken() {
        return mToken;
    }

    public void logout() {
        log("logout uin=" + mUin);
        mUin = null;
        mToken = null;
    }

    /** 0 for a type from 100 to 103 with a player id, else 1. */
    public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv observer) {
        GPUploadPlayerInfoResult result = new GPUploadPlayerInfoResult();
        result.mResultCode = info.mType >= 100 && info.mType <= 103 && !TextUtils.isEmpty(info.mPlayerId) ? 0 : 1;
        log("uploadPlayerInfo type=" + info.mType + " code=" + result.mResultCode);
        observer.onUploadFinish(result);
    }

    public void buy(GPSDKGamePayment payment, IGPPayObsv observer) {
        mLastPayment = payment;
        GPPayResult result = new GPPayResult();
        result.mErrCode = TextUtils.isEmpty(mToken) ? PAY_NOT_LOGGED_IN : mPayAnswer;
        log("buy " + payment.mItemId + " x" + payment.mItemCount + " " + payment.mItemPrice + " code=" + result.mErrCode);
        observer.onPayFinish(result);
    }

    public void exit(IGPExitObsv observer) {
        GPExitResult result = new GPExitResult();
        result.mResultCode = mExitAnswer;
        log("exit code=" + result.mResultCode);
        observer.onExitFinish(result);
    }
}
