package com.cydanex;

/**
 * appid is passed to VivoUnionSDK.initSdk in App. payhost starts both pay server URLs of
 * ShadowManager; runs and tests point it at this machine.
 */
public class Parameter {

	public static final String appid = "YOUR_APP_ID"; // 应用ID
	public static final String cpid = "YOUR_CP_ID"; // CP ID
	public static final String appkey = "YOUR_APP_KEY"; // 应用密钥
	public static String payhost = "https://pay.vivo.com.cn"; // 支付服务器地址

}
