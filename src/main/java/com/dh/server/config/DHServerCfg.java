/*
 * Holds server endpoints and identifiers as compile-time constants shared through one interface:
 * relative paths, full live and sandbox addresses grouped by server family, and four int codes.
 * Most addresses come in pairs, a live value and a test value, and the choice between them is left
 * to code that reads these constants. Some addresses are built by joining a base host constant
 * with a path, so editing a base moves every address derived from it. Java inlines such constants
 * into the classes that read them, so changed values reach those classes only after they are
 * recompiled.
 */
package com.dh.server.config;

public interface DHServerCfg 
{
	/**
	 * The NODE_ paths start with a slash and carry no scheme or host, so each must be joined to a
	 * base address before use; NODE_SIGNUP and NODE_SECURITY_HINT hold the same path, as do the
	 * guest and history sign-in paths.
	 */
	public final static String NODE_SIGNUP = "/Wbsrv/AjaxAccount.ashx";
	public final static String NODE_SIGNIN_NORMAL = "/Wbsrv/AjaxLoginHandler_v2.ashx";
	public final static String NODE_SIGNIN_GUEST = "/Wbsrv/AjaxQuickLoginSDK.ashx";
	public final static String NODE_SIGNIN_HISTORY = "/Wbsrv/AjaxQuickLoginSDK.ashx";
	public final static String NODE_SIGNIN_RSA_KEY = "/Wbsrv/AjaxGetMsg.ashx";
	public final static String NODE_SIGNIN_CFG = "/public/dhapp.aspx";
	public final static String NODE_TERMS = "/usercenter/serviceAgree.html";
	public final static String NODE_FORGET_PWD = "/usercenter/forgetpwd.html";
	public final static String NODE_USER_CENTER = "/usercenter/index.html";
	public final static String NODE_SECURITY_HINT = "/Wbsrv/AjaxAccount.ashx";
	public final static String NODE_GUEST_LINK_THIRDPARTY = "/DHSDK/Action_UserLogin.ASPX";
	/**
	 * Unlike its neighbours this is a full address, and it ends in an empty data query parameter,
	 * so whatever text is appended becomes that parameter's value.
	 */
	public final static String VOICE_LOG_URL = "https://ssl-sdklog.vendor-a.example/sdk_voice?data=";
	public final static String NODE_UPLOAD_LOG = "/Wbsrv/AjaxSdkLog.ashx";

	/**
	 * This constant and NODE_ADDICT hold one path, so they differ by name only and must be edited
	 * together to stay equal.
	 */
	public final static String NODE_ACCOUNT_TYPE = "/Wbsrv/Check_Login_RealNameAuth.aspx";
	public final static String NODE_ADDICT = "/Wbsrv/Check_Login_RealNameAuth.aspx";
	public final static String NODE_LOGIN = "/DHSDK/Action_UserLogin.aspx";

	/**
	 * Four distinct int codes; as constant expressions they can serve as switch case labels, and
	 * such a switch compiles only while the values stay distinct.
	 */
	public final static int SERVER_DH = 1111;
	public final static int SERVER_KFF = 8888;
	public final static int SERVER_COCO = 9999;
	public final static int SERVER_COCO_COMPACT = 10000;

	/**
	 * The concatenation is folded at compile time, so the field remains a constant holding one
	 * joined string.
	 */
	public final static String DOMESTIC_REGISTRATION_URL = "https://sdk2.login.vendor-a.example" + "/wbsrv/AjaxActivateAccount.ashx";
	public final static String DOMESTIC_REGISTRATION_TEST_URL ="http://sandbox.hsdk.login.vendor-a.example" + "/wbsrv/AjaxActivateAccount.ashx";
	
	public final static String DOMESTIC_LOGINURL = "https://hsdk.login.vendor-a.example/DHSDK/Action_UserLogin.aspx";
	public final static String DOMESTIC_TEST_LOGINURL = "http://sandbox.hsdk.login.vendor-a.example/DHSDK/Action_UserLogin.aspx";
	
	public final static String DOMESTIC_UN_LOGINURL = "https://sdk2.login.vendor-a.example/DHSDK/Action_UserLogin.aspx";
	public final static String DOMESTIC_UN_TEST_LOGINURL = "http://sandbox.hsdk.login.vendor-a.example/DHSDK/Action_UserLogin.aspx";
	

	/**
	 * Base hosts with no trailing slash; the derived constants below append suffixes that begin
	 * with a slash, which gives exactly one separator between host and path.
	 */
	public final static String DOMESTIC_LOGIN_URL =  "http://sdk2.login.vendor-a.example";
	public final static String DOMESTIC_LOGIN_TEST_URL ="http://sandbox.hsdk.login.vendor-a.example";
	
	public final static String DOMESTIC_CONFIG_URL =  DOMESTIC_LOGIN_URL + "/public/SdkOAuth.js";
	public final static String DOMESTIC_CONFIG_TEST_URL =  DOMESTIC_LOGIN_TEST_URL + "/public/SdkOAuth.js";

	public final static String DOMESTIC_PAYURL = "http://hsdk.order.vendor-a-cdn.example/app_pay/Action_OrderId.aspx";
	public final static String DOMESTIC_TEST_PAYURL = "http://testpay.vendor-a-cdn.example/app_pay/Action_OrderId.aspx";
	
	public final static String DOMESTIC_UN_PAYURL = "http://testpay.vendor-a-cdn.example/app_pay/Action_OrderId.aspx";
	public final static String DOMESTIC_UN_TEST_PAYURL = "http://testpay.vendor-a-cdn.example/app_pay/Action_OrderId.aspx";

	public final static String DOMESTIC_PAGEURL =  "https://sdk2.login.vendor-a.example/sdk2/index.html";
	public final static String DOMESTIC_TEST_PAGEURL =  "https://sdk2.login.vendor-a.example/sdk2/index.html";
	
	public final static String DOMESTIC_UN_PAGEURL =  "https://sdk2.login.vendor-a.example/sdk2/index.html";
	public final static String DOMESTIC_UN_TEST_PAGEURL =  "https://sdk2.login.vendor-a.example/sdk2/index.html"; 


	public final static String DOMESTIC_INIT= "https://sdk2.login.vendor-a.example/loginreload.aspx";
	
	public final static String DOMESTIC_GUEST_LINK_URL = DOMESTIC_LOGIN_URL +"/sdk2/guestbind.html";
	public final static String DOMESTIC_GUEST_LINK_TEST_URL = DOMESTIC_LOGIN_TEST_URL +"/sdk2/guestbind.html";
	public final static String DOMESTIC_GUEST_LINK_NO_LOGO_TEST_URL=DOMESTIC_LOGIN_TEST_URL+"/sdk2/guestbindnologo.html";
	public final static String DOMESTIC_GUEST_LINK_NO_LOGO_URL=DOMESTIC_LOGIN_URL+"/sdk2/guestbindnologo.html";
	
	public final static String NODE_DOMESTIC_GUEST_LOGIN = "/wbsrv/AjaxQuickLoginSDK.ashx";
	
	public final static String KFF_LOGINURL = "http://login.sdk.vendor-c.example/DHSDK/Action_UserLogin.aspx";
	public final static String KFF_TEST_LOGINURL = "http://login.sdk.vendor-c.example/DHSDK/Action_UserLogin.aspx";
	public final static String KFF_PAYURL = "http://pay.sdk.vendor-c.example/app_pay/Action_OrderId.aspx";
	public final static String KFF_TEST_PAYURL = "http://pay.sdk.vendor-c.example/app_pay/Action_OrderId.aspx"; 
	public final static String KFF_INIT= "http://login.sdk.vendor-c.example/loginreload.aspx";

	public final static String COCO_LOGINURL = "https://sdk-login-vendorb.vendor-a.example/DHSDK/Action_UserLogin.aspx";
	public final static String COCO_PAYURL = "https://sdk-pay-vendorb.vendor-a.example/app_pay/Action_OrderId.aspx";

	/**
	 * Unlike COCO_LOGINURL this holds only a scheme and host, with no path, so a path must be
	 * appended before it names an endpoint.
	 */
	public final static String COCO_LOGINURL_V2 = "https://sdk-login-vendorb-oversea.vendor-a.example"; 
	public final static String COCO_NEW_PAYURL = "https://sdk-pay-vendorb.vendor-a.example/app_pay/New_Action_OrderId.aspx";
	public final static String COCO_GET_ORDER_URL = "https://sdk-pay-vendorb.vendor-a.example/app_pay/payaction.aspx";

	
	public final static String COCO_INIT = "https://sdk-pay-vendorb.vendor-a.example/loginreload.aspx";
	public final static String PASSPORT_TEST_URL = "https://sandbox-passport.vendor-a.example/LoginByToken.aspx";
	public final static String PASSPORT_URL = "https://passport.vendor-a.example/LoginByToken.aspx";

	/**
	 * Host-only addresses equal in value to DOMESTIC_LOGIN_TEST_URL and DOMESTIC_LOGIN_URL but
	 * declared separately, so changing one pair leaves the other unchanged.
	 */
	public final static String ACCOUNT_TYPE_TEST_URL = "http://sandbox.hsdk.login.vendor-a.example";
	
	public final static String ACCOUNT_TYPE_URL = "http://sdk2.login.vendor-a.example";
	
	//防沉迷
	public final static String ANTI_ADDICT_TEST_URL = "http://sandbox-passport.vendor-a.example/LoginByToken.aspx";

	/**
	 * Same string as PASSPORT_URL, just as its test partner equals PASSPORT_TEST_URL.
	 */
	public final static String ANTI_ADDICT_URL = "https://passport.vendor-a.example/LoginByToken.aspx";
	
	//获取支付方式的地址
	public final static String PAY_TYPE_URL = "http://sdk.pay.vendor-b.example/app_pay/GetPayType.aspx";
	//测试
	public final static String PAY_TYPE_TEST_URL = "http://sdk.pay.vendor-b.example:8080/app_pay/GetPayType.aspx";
	
	/**
	 * These test addresses name explicit ports, while the COCO live addresses rely on the default
	 * port of their scheme.
	 */
	public final static String COCO_TEST_LOGINURL = "http://sdk.login.vendor-b.example:8090/DHSDK/Action_UserLogin.aspx";
	public final static String COCO_TEST_LOGINURL_V2 = "http://sdk.login.vendor-b.example:8092";
	public final static String COCO_TEST_PAYURL = "http://sdk.pay.vendor-b.example:8080/app_pay/Action_OrderId.aspx"; 
	
	
}
