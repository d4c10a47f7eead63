/*
 * Keeps one static SharedPreferences set by initSharedPreferences, which must run before either
 * accessor; a missing key reads as the empty string.
 */
package com.cydanex;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One private preferences file, opened in App.onCreate, that holds OtherUtils' orders.
 */
public class SharedPreferencesUtils {
	private static SharedPreferences preferences;

	public static void initSharedPreferences(Context context) {
		preferences = context.getSharedPreferences("shadow", Context.MODE_PRIVATE);
	}

	public static String getStringDate(String key) {
		return preferences.getString(key, "");
	}

	public static void setStringDate(String key, String value) {
		// commit writes the value before returning.
		preferences.edit().putString(key, value).commit();
	}
}
