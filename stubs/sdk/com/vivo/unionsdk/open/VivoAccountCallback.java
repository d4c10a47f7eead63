// Stand-in for the vivo union SDK (a sign-in service): not the real SDK, only what the app calls.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
	void onVivoAccountLogin(String username, String openid, String authtoken);

	void onVivoAccountLoginCancel();

	void onVivoAccountLogout(int code);
}
