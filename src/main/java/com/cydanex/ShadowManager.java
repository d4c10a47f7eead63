/*
 * Drives the vivo union SDK flow for one Activity. Init stores the activity, registers the account
 * callback and starts login, and the login callback then keeps the Openid that Pay needs. Pay asks
 * the server at Parameter.payhost for an order through getOrder, records the pending order with
 * OtherUtils.addID, opens the SDK payment screen, and removes the record once a result arrives.
 * Check walks any records still stored and asks /vcoin/queryv2 whether each order was paid,
 * reporting paid ones through PaySuccess. Init must run before the other calls because every SDK
 * call and Toast uses the stored activity.
 */
package com.cydanex;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.cydanex.http.HttpCallBackInterface;
import com.cydanex.http.HttpManger;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ShadowManager {
	/**
	 * Created on the first getInstance call; all static entry points route to it, so activity and
	 * Openid are shared by every call.
	 */
	private static ShadowManager manager;
	private Activity activity;
	/**
	 * Set by the login callback and cleared to an empty string on logout; pay refuses to start
	 * while it is empty.
	 */
	private String Openid;
	// 单例模式
	public static ShadowManager getInstance() {
		if (OtherUtils.isEmpty(manager)) {
			manager = new ShadowManager();
		}
		return manager;
	}
	public static void Init(Activity activity){
		getInstance().init(activity);
	}
	public static void Check(){
		getInstance().check();
	}
	private void check(){
		//检测补单
		String[] payCpOrderNumbers = OtherUtils.getPayCpOrderNumbers();
		if (!OtherUtils.isEmpty(payCpOrderNumbers)) {
			for(int i=0;i<payCpOrderNumbers.length;i++){
				String[] ONOAs = OtherUtils.getONandOA(payCpOrderNumbers[i]);
				if (!OtherUtils.isEmpty(ONOAs) && ONOAs.length == 2) {
					httpCheck(payCpOrderNumbers[i], ONOAs[0], ONOAs[1]);
				}
			}
		}
	}
	private void httpCheck(final String cpOrderNumber,String orderNumber,final String ChargingID){
		HashMap<String, String> params = new HashMap<String, String>();
	    params.put("version", "1.0");
	    params.put("appId", "YOUR_APP_ID");
		params.put("cpId", "YOUR_CP_ID");
		params.put("cpOrderNumber", cpOrderNumber);
		params.put("orderNumber", orderNumber);
		// The charging id saved with the order selects the price sent as orderAmount.
		int index = Charging.getIndex(ChargingID);
		params.put("orderAmount", Charging.prices[index]);
		// The signature covers every parameter put so far; signature and signMethod are added
		// afterwards, so they stay out of the signed set.
		String str = VivoSignUtils.getVivoSign(params, "YOUR_APP_KEY");
		params.put("signature", str);
		params.put("signMethod", "MD5");
	    HttpManger.getInstance().post(Parameter.payhost + "/vcoin/queryv2", new HttpCallBackInterface() {
			
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsondata = new JSONObject(result);
					String tradeStatus = jsondata.optString("tradeStatus");
					if (!OtherUtils.isEmpty(tradeStatus)) {
						// Only a tradeStatus of 0000 counts as paid; any other value, or a body
						// that is not JSON, reports nothing.
						if (tradeStatus.equals("0000")) {
							PaySuccess(ChargingID);
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The record is removed whatever the answer, and also in onFailure, so a later
				// Check does not query this order again.
				OtherUtils.delID(cpOrderNumber);
			}
			
			@Override
			public void onFailure(String errorID) {
				Log.e("payidkey", "onFailure:"+errorID);
				OtherUtils.delID(cpOrderNumber);
			}
		}, params);
	}
	private void init(Activity activity){
		this.activity = activity;	
		
		// The account callback is registered before login so the login result reaches it and sets
		// Openid.
		ShadowManager.getInstance().registerAccount();
		ShadowManager.getInstance().login();
	}
	public static void Exit(){
		getInstance().exit();
	}
	private void exit(){
		VivoUnionSDK.exit(activity, new VivoExitCallback() {
			@Override
			public void onExitConfirm() {
				// Confirming closes the stored activity; cancelling does nothing.
				activity.finish();
			}
			@Override
			public void onExitCancel() {
				
			}
		});
	}
	public static void RegisterAccount(){
		getInstance().registerAccount();
	}
	private void registerAccount() {
		VivoUnionSDK.registerAccountCallback(activity, new VivoAccountCallback() {
			@Override
			public void onVivoAccountLogin(String username,String openid,String authtoken) {
				Openid = openid;
			}
			@Override
			public void onVivoAccountLoginCancel() {
				
			}
			@Override
			public void onVivoAccountLogout(int arg0) {
				Openid = "";
			}
		});
	}
	private void login(){
		VivoUnionSDK.login(activity);
	}
	/**
	 * 获取订单cpOrderNumber
	 */
	private void getOrder(int index ,String cpOrderNumber ,HttpCallBackInterface callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("notifyUrl", "");//异步通知地址
		params.put("orderAmount", Charging.prices[index]);//金额
		params.put("orderDesc", "商品购买");//订单描述
		params.put("orderTitle", Charging.names[index]);//商品名称
		// orderTime is local time as 14 digits: year, month, day, hour, minute, second.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		params.put("orderTime", formatter.format(new Date()));

	    params.put("cpId", "YOUR_CP_ID");
	    params.put("appId", "YOUR_APP_ID");
	    params.put("cpOrderNumber", cpOrderNumber);
	    params.put("version", "1.0");
	    params.put("extInfo", "shadow");
		// As in httpCheck, the signature is computed before signature and signMethod are added.
		String str = VivoSignUtils.getVivoSign(params, "YOUR_APP_KEY");
	    params.put("signature", str);
	    params.put("signMethod", "MD5");
		// The callback gets the raw response body; pay reads accessKey and orderNumber from it.
		HttpManger.getInstance().post(Parameter.payhost + "/vcoin/trade", callBack, params);
	}
	public static void Pay(String id){
		getInstance().pay(id);
	}
	private void pay(final String id){
		// The flow starts on the UI thread, and the HTTP callbacks come back through HttpManger's
		// handler.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				final int index = Charging.getIndex(id);
				// A result of 999 from Charging.getIndex is taken as an unknown id, and the call
				// then ends silently.
				if (index != 999) {
					if (!OtherUtils.isEmpty(Openid)) {
						
						// A random UUID with its dashes removed gives a 32-character hex
						// cpOrderNumber.
						final String cpOrderNumber = UUID.randomUUID().toString()
								.replaceAll("-", "");
						
						getOrder(index ,cpOrderNumber,new HttpCallBackInterface() {
							
							@Override
							public void onSuccess(String result) {
								try {
									JSONObject json = new JSONObject(result);
									VivoPayInfo.Builder builder = new VivoPayInfo.Builder();
									builder.setProductName(Charging.names[index])
										   .setProductDes("商品购买")
										   .setProductPrice(Charging.prices[index])
										   .setVivoSignature(json.optString("accessKey"))
										   .setAppId("YOUR_APP_ID")
										   .setTransNo(json.optString("orderNumber"))
										   .setUid(Openid);
									// The order is saved before the payment screen opens, so Check
									// can still query it if the app stops before onVivoPayResult;
									// both result branches delete it again.
									final	VivoPayInfo payinfo = builder.build();
									//存
									OtherUtils.addID(cpOrderNumber, json.optString("orderNumber"), Charging.ids[index]);
									//支付
									VivoUnionSDK.pay(activity, payinfo, new VivoPayCallback() {
										  @Override
										  public void onVivoPayResult(String transNo, boolean isSuccess, String resultCode) {
											  if (isSuccess) {
												  PaySuccess(Charging.ids[index]);
												  OtherUtils.delID(cpOrderNumber);
												  Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
											}else{
												OtherUtils.delID(cpOrderNumber);
												Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
											}
										  }
									});
								} catch (JSONException e) {
									// Only new JSONObject can throw in this block, so this path is
									// reached before addID and no payment screen opens.
									OtherUtils.delID(cpOrderNumber);
									Toast.makeText(activity, "获取订单错误", Toast.LENGTH_SHORT).show();
								}
							
							}
							
							@Override
							public void onFailure(String errorID) {
								// Nothing was saved for this order yet, so there is no record to
								// remove.
								Toast.makeText(activity, "获取接口失败", Toast.LENGTH_SHORT).show();
							}
						});
						
						
						
					}else{
						Toast.makeText(activity, "登录异常 请重新登录", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}
	/**
	 * Only logs the charging id; both a direct payment success and a 0000 answer in Check end
	 * here.
	 */
	public static void PaySuccess(String id) {
		Log.e("payidkey", "PaySuccess:"+id);
	}
}
