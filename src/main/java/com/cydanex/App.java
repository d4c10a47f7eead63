/*
 * Application startup that prepares the shared-preferences helper, then initializes the vivo union
 * SDK with Parameter.appid before running the superclass onCreate.
 */
package com.cydanex;

import android.support.multidex.MultiDexApplication;

import com.vivo.unionsdk.open.VivoUnionSDK;

public class App extends MultiDexApplication{

	@Override
	public void onCreate() {

		SharedPreferencesUtils.initSharedPreferences(this);
		VivoUnionSDK.initSdk(
				this,
				Parameter.appid, false);
		super.onCreate();
	}
	
}
