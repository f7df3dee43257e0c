/*
 * Adapts the platform's IDHPlatformUnion contract to the Guopan SDK, reached through
 * GPApiFactory.getGPApi(), and turns each SDK result code into a call to
 * IDHSDKCallback.onDHSDKResult. init must end with SDK code 0 before login does anything, because
 * login checks the mIsInitSuc flag that the init observer sets. Every public method stores the
 * activity and callback it receives in shared fields. The asynchronous SDK observers read those
 * fields when they fire, so results go to the most recently stored callback. The first argument to
 * onDHSDKResult is fixed per operation: 0 for init, 1 for login, 2 for pay, 3 for exit, and 4 for
 * logout or account switch. The second argument is 0 in the branches that report success and 1 in
 * the others.
 */
package com.dh.platform.channel.guopan;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.dh.callback.IDHSDKCallback;
import com.dh.framework.DHFramework;
import com.dh.framework.utils.DHTextUtils;
import com.dh.logsdk.log.Log;
import com.dh.platform.DHPlatform;
import com.dh.platform.IDHPlatformUnion;
import com.dh.platform.a.b;
import com.dh.platform.a.c;
import com.dh.platform.entities.DHPlatformGameUserInfo;
import com.dh.platform.entities.DHPlatformLoginResult;
import com.dh.platform.entities.DHPlatformOrderResult;
import com.dh.platform.entities.DHPlatformPayInfo;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class DHPlatform2guopan extends IDHPlatformUnion {
    /**
     * Every public method overwrites this field. loginCheck reads it to fetch the configuration,
     * and the pay observer hands it to the SDK as the purchase activity.
     */
    private Activity mActivity;
    /**
     * Only the init observer sets this flag. It stays false until the SDK reports init code 0, and
     * login stops early while it is false.
     */
    private boolean mIsInitSuc = false;
    /**
     * All observers share this field, including the account-switch and logout observer registered
     * during init. A later login or pay call therefore changes where those SDK events are
     * reported.
     */
    private IDHSDKCallback mDhsdkCallback;

    /**
     * The single instance is created eagerly, and the private constructor makes getInstance the
     * only way to reach it, so all callers share the fields above.
     */
    private static DHPlatform2guopan mDHPlatform2guopan =  new DHPlatform2guopan();
    private DHPlatform2guopan(){}

    public static DHPlatform2guopan getInstance(){
        return mDHPlatform2guopan;
    }

    @Override
    public String sdkVersion() {
        return "3.2.0.4";
    }

    @Override
    public void setGameUserInfo(Activity activity, String action, final DHPlatformGameUserInfo gameUserInfo) {
       // 服数据收集接口
        GPSDKPlayerInfo gpsdkPlayerInfo = new GPSDKPlayerInfo();
        // Maps the platform action to the SDK report type: login 100, level-up 101, role creation
        // 102, exit game 103. Any other action returns before anything is uploaded, and a null
        // action throws here because equals is called on it.
        if (action.equals(DHPlatformGameUserInfo.CREATE_ROLE)) {
            gpsdkPlayerInfo.mType = 102;
        } else if (action.equals(DHPlatformGameUserInfo.EXIT_GAME)) {
            gpsdkPlayerInfo.mType = 103;
         } else if (action.equals(DHPlatformGameUserInfo.LEVEL_UP)) {
            gpsdkPlayerInfo.mType = 101;
        } else if (action.equals(DHPlatformGameUserInfo.LOGIN_GAME)) {
            gpsdkPlayerInfo.mType = 100;
        } else {
            return;
        }
        // Numeric values are turned into strings by concatenating them with an empty string, so a
        // role level of 35 is sent as "35".
        gpsdkPlayerInfo.mGameLevel = gameUserInfo.getRoleLevel() + "";//等级
        gpsdkPlayerInfo.mPlayerId = gameUserInfo.getRoleId() + "";  //游戏用户id
        gpsdkPlayerInfo.mPlayerNickName = gameUserInfo.getRoleName();//昵称
        gpsdkPlayerInfo.mServerId = gameUserInfo.getAreaId() + "";//登录的区服id
        gpsdkPlayerInfo.mServerName = gameUserInfo.getAreaName();//战区
        gpsdkPlayerInfo.mBalance = gameUserInfo.getRoleBalance();//余额
        gpsdkPlayerInfo.mGameVipLevel = gameUserInfo.getRoleVipLevel() + "";//VIP等级
        gpsdkPlayerInfo.mPartyName = gameUserInfo.getUserGuild();//帮派名称
        Log.d("上报的信息为:" + gpsdkPlayerInfo.mGameLevel + ";" + gpsdkPlayerInfo.mPlayerId + ";" + gpsdkPlayerInfo.mPlayerNickName + ";" + gpsdkPlayerInfo.mServerId + ";" + gpsdkPlayerInfo.mServerName);
        // The upload result is only logged and nothing is passed back to the game; result code 0
        // is the only value logged as success.
        GPApiFactory.getGPApi().uploadPlayerInfo(gpsdkPlayerInfo, new IGPUploadPlayerInfoObsv() {
            @Override
            public void onUploadFinish(GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {
                if (gpUploadPlayerInfoResult.mResultCode == 0) {
                    Log.d("上报数据回调:成功");
                } else {
                    Log.d("上报数据回调:失败");
                }
            }
        });
    }

    @Override
    public void init(Activity activity, final IDHSDKCallback callback) {
        mActivity = activity;
        mDhsdkCallback = callback;
        // Reads the channel settings from the framework configuration bundle; loginCheck reads the
        // same bundle again for the app id.
        Bundle bundle = DHFramework.getInstance().getConf(mActivity).DATA;
        boolean isDebug = bundle.getBoolean("dh_log");
        // String.valueOf over bundle.get accepts the id whether it was stored as a number or as a
        // string. If the key is missing, the result is the text "null", not a null reference.
        String appId = String.valueOf(bundle.get("guopan_appId"));
        String appKey = bundle.getString("guopan_appKey");

        GPApiFactory.getGPApi().setLogOpen(isDebug);
        GPApiFactory.getGPApi().initSdk(mActivity, appId, appKey, new IGPSDKInitObsv() {
            @Override
            public void onInitFinish(GPSDKInitResult initResult) {
                // The flag is cleared before the code is examined, so a repeated init that fails
                // leaves login blocked.
                mIsInitSuc = false;
                Log.d("GPSDKInitResult mInitErrCode: " + initResult.mInitErrCode);
                Log.d("loginToken empty: " + TextUtils.isEmpty(GPApiFactory.getGPApi().getLoginToken()));
                switch (initResult.mInitErrCode) {
                    case 0:
                        /** 成功*/
                        mIsInitSuc = true;
                        mDhsdkCallback.onDHSDKResult(0, 0, "init ok");
                        // The inner event observer is registered only after a successful init. An
                        // account switch and an SDK-side logout are both reported with status 4,
                        // so the game receives the same kind of report for either.
                        GPApiFactory.getGPApi().setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                            @Override
                            public void onSdkSwitchAccount() {
                                Log.d("切换帐号");
                                mDhsdkCallback.onDHSDKResult(4, 0, "切换帐号");
                            }

                            @Override
                            public void onSdkLogout() {
                                Log.d("退出帐号");
                                mDhsdkCallback.onDHSDKResult(4, 0, "退出帐号");
                            }
                        });
                        break;
                    // Codes 1 to 3 are reported as init failures with a readable reason, and
                    // mIsInitSuc stays false for them.
                    case 1:
                        mDhsdkCallback.onDHSDKResult(0, 1, "初始化网络错误");
                        break;
                    case 2:
                        mDhsdkCallback.onDHSDKResult(0, 1, "初始化参数配置错误");
                        break;
                    case 3:
                        mDhsdkCallback.onDHSDKResult(0, 1, "游戏需要更新");
                        break;
                }
            }
        });
    }

    @Override
    public void login(Activity activity, final IDHSDKCallback callback) {
        mActivity = activity;
        mDhsdkCallback = callback;
        // Rejects calls made before a successful init; the callback argument is used directly,
        // since it was just stored in the field.
        if (!mIsInitSuc) {
            callback.onDHSDKResult(1, 1, "init params fail");
            return;
        }
        // When the SDK already holds both a login token and a uin, the SDK login screen is skipped
        // and the session goes straight to verification.
        if (!TextUtils.isEmpty(GPApiFactory.getGPApi().getLoginToken()) && !TextUtils.isEmpty(GPApiFactory.getGPApi().getLoginUin())) {
            /**已经登录过*/
            loginCheck();
        } else {
            /**未登录*/
            GPApiFactory.getGPApi().login(mActivity.getApplication(), new IGPUserObsv() {
                @Override
                public void onFinish(GPUserResult gpUserResult) {
                    Log.d("GPUserResult:" + gpUserResult.mErrCode);
                    switch (gpUserResult.mErrCode) {
                        case 0:
                            // SDK login code 0 leads into the same verification path that an
                            // existing session takes.
                            loginCheck();
                            break;
                        case 1:
                            mDhsdkCallback.onDHSDKResult(1, 1, "operation_failed");
                            break;
                    }
                }
            });
        }
    }

    /**
     * Verifies the SDK session through the platform configuration object. It reads the current uin
     * and token from the SDK, so it must only run after an SDK login has produced them.
     */
    private void loginCheck() {
        Bundle bundle = DHFramework.getInstance().getConf(mActivity).DATA;
        String appId = String.valueOf(bundle.get("guopan_appId"));
        Log.d("登录成功:game_uin" + GPApiFactory.getGPApi().getLoginUin());
        // The request carries the SDK uin, the configured app id and the token; the t and sign
        // properties are present but left empty.
        JsonObject json = new JsonObject();
        json.addProperty("game_uin", GPApiFactory.getGPApi().getLoginUin());
        json.addProperty("appid", appId);
        json.addProperty("token", GPApiFactory.getGPApi().getLoginToken());
        json.addProperty("t", "");
        json.addProperty("sign", "");
        DHPlatform.getInstance().getSDKCfg().a(mActivity, json, new b() {
            @Override
            public void onResult(DHPlatformLoginResult dhsdkResult) {
                try {
                    // The login result object is serialized to JSON with Gson and sent as the
                    // message string. Any exception thrown while doing this, or inside the
                    // callback itself, is reported as a login failure with the exception's
                    // message.
                    mDhsdkCallback.onDHSDKResult(1, 0, new Gson().toJson(dhsdkResult));
                } catch (Exception e) {
                    Log.d(e.getLocalizedMessage());
                    mDhsdkCallback.onDHSDKResult(1, 1, "login exception:" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailed(int errorNo, String strMsg) {
                mDhsdkCallback.onDHSDKResult(1, 1, strMsg);
            }
        });
    }

    @Override
    public void pay(Activity activity, final DHPlatformPayInfo payInfo, final IDHSDKCallback callback) {
        mActivity = activity;
        mDhsdkCallback = callback;
        // The platform order is created first, and the SDK purchase starts only when that
        // succeeds. An order failure reaches the callback through onFailed without the SDK being
        // involved.
        DHPlatform.getInstance().getSDKCfg().a(activity, payInfo, new c() {
            @Override
            public void onResult(DHPlatformOrderResult dhPlatformOrderResult) {
                GPSDKGamePayment payParam = new GPSDKGamePayment();
                payParam.mItemName = dhPlatformOrderResult.getProName();
                payParam.mPaymentDes = payInfo.getMemo();
                // The order price passes through DHTextUtils.priceFenToYuan, and the same
                // converted value is also sent as the original price.
                payParam.mItemPrice = DHTextUtils.priceFenToYuan(dhPlatformOrderResult.getPrice());
                payParam.mItemOrigPrice = payParam.mItemPrice;

                payParam.mItemCount = payInfo.getProNum();
                payParam.mCurrentActivity = mActivity;
                // The platform order number becomes the SDK serial number, which ties the SDK
                // payment to the order just created; the memo goes both into the description and
                // into the reserved field.
                payParam.mSerialNumber = dhPlatformOrderResult.getDh_order();
                payParam.mItemId = dhPlatformOrderResult.getProId();
                payParam.mReserved = payInfo.getMemo(); //透传到服务端的动态数据
                GPApiFactory.getGPApi().buy(payParam, new IGPPayObsv() {
                    @Override
                    public void onPayFinish(GPPayResult gpPayResult) {
                        // A null pay result is reported as a failure instead of being
                        // dereferenced.
                        if (gpPayResult == null) {
                            mDhsdkCallback.onDHSDKResult(2, 1, "operation_failed");
                        } else {
                            Log.d("GPPayResult: " + gpPayResult.mErrCode);
                            // Codes 0, 3 and 7 are reported with success status 0, and every other
                            // listed or unlisted code with failure status 1. The default branch
                            // appends the result's toString to its message.
                            switch (gpPayResult.mErrCode) {
                                case -1:
                                    mDhsdkCallback.onDHSDKResult(2, 1, "未登录");
                                    break;
                                case 0:
                                    mDhsdkCallback.onDHSDKResult(2, 0, "operation successed");
                                    break;
                                case 1:
                                    mDhsdkCallback.onDHSDKResult(2, 1, "用户被限制");
                                    break;
                                case 2:
                                    mDhsdkCallback.onDHSDKResult(2, 1, "余额不足");
                                    break;
                                case -2:
                                    mDhsdkCallback.onDHSDKResult(2, 1, "参数错误");
                                    break;
                                case 5:
                                    mDhsdkCallback.onDHSDKResult(2, 1, "服务器错误");
                                    break;
                                case 4:
                                    mDhsdkCallback.onDHSDKResult(2, 1, "用户取消");
                                    break;
                                case 1000:
                                    mDhsdkCallback.onDHSDKResult(2, 1, "其他错误");
                                    break;
                                case 3:
                                    mDhsdkCallback.onDHSDKResult(2, 0, "订单已经完成");
                                    break;
                                case 6:
                                    mDhsdkCallback.onDHSDKResult(2, 1, "后台正在轮循购买");
                                    break;
                                case 7:
                                    mDhsdkCallback.onDHSDKResult(2, 0, "后台购买成功");
                                    break;
                                case 8:
                                    mDhsdkCallback.onDHSDKResult(2, 1, "后台购买超时");
                                    break;
                                case 9:
                                    mDhsdkCallback.onDHSDKResult(2, 1, "登录态失效");
                                    break;
                                default:
                                    mDhsdkCallback.onDHSDKResult(2, 1, "未知错误:" + gpPayResult.toString());
                                    break;
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailed(int errorNo, String strMsg) {
                mDhsdkCallback.onDHSDKResult(2, 1, strMsg);
            }
        });

    }

    @Override
    public void logout(Activity activity, final IDHSDKCallback callback) {
        mActivity = activity;
        mDhsdkCallback = callback;
        // Logout is reported as soon as the SDK call returns, without waiting for an SDK
        // confirmation. It uses the same status and message as the SDK's own logout event.
        GPApiFactory.getGPApi().logout();
        Log.d("退出帐号");
        mDhsdkCallback.onDHSDKResult(4, 0, "退出帐号");
    }

    @Override
    public void exit(Activity activity, final IDHSDKCallback callback) {
        mActivity = activity;
        mDhsdkCallback = callback;
        GPApiFactory.getGPApi().exit(new IGPExitObsv() {
            @Override
            public void onExitFinish(GPExitResult gpExitResult) {
                Log.d("GPExitResult: " + gpExitResult.mResultCode);
                // Exit result 1 is reported as success, and results 6 and 7 both as failure with
                // the same message.
                switch (gpExitResult.mResultCode) {
                    case 1:
                        mDhsdkCallback.onDHSDKResult(3, 0, "exit game");
                        break;
                    case 6:
                        mDhsdkCallback.onDHSDKResult(3, 1, "operation_failed");
                        break;
                    case 7:
                        mDhsdkCallback.onDHSDKResult(3, 1, "operation_failed");
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy(Activity activity) {
        // Drops the activity and callback references; init, login, pay, logout and exit each store
        // them again before they use them.
        mActivity = null;
        mDhsdkCallback = null;
    }
}
