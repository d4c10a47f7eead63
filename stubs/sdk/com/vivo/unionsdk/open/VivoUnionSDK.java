// Stand-in for the vivo union SDK (a sign-in and billing service): not the real SDK, only the
// calls the app makes. It signs in a stand-in account, answers every payment unpaid unless a
// test's own call says otherwise, and confirms exit as if the user did. Each answer is logged.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {
	private static final String TAG = "VivoUnionSDK";
	private static String appId;
	private static VivoAccountCallback accountCallback;
	private static boolean paid;

	public static void initSdk(Context context, String id, boolean debug) {
		appId = id;
		Log.i(TAG, "initSdk: appId " + appId);
	}

	public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
		accountCallback = callback;
	}

	/**
	 * Here login calls the account callback at once, inside the call, with fixed names, while the
	 * real SDK answers only after its own sign-in flow.
	 */
	public static void login(Activity activity) {
		Log.i(TAG, "login: stand-in account signed in");
		accountCallback.onVivoAccountLogin("stand-in", "stand-in-openid", "stand-in-token");
	}

	public static void pay(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
		Log.i(TAG, "pay: " + info.productName + ", price " + info.productPrice + ", transNo " + info.transNo
				+ (paid ? ": paid" : ": unpaid"));
		callback.onVivoPayResult(info.transNo, paid, paid ? "0" : "-1");
	}

	public static void exit(Activity activity, VivoExitCallback callback) {
		Log.i(TAG, "exit: confirmed");
		callback.onExitConfirm();
	}

	/** For tests only: whether pay answers paid from now on. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	/** For tests only: the account reports a logout through the callback it holds. */
	public static void reportLogout() {
		Log.i(TAG, "logout reported");
		accountCallback.onVivoAccountLogout(0);
	}
}
