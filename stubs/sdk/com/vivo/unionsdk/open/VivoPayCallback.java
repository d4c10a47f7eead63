// Stand-in for the vivo union SDK (a billing service): not the real SDK, only what the app calls.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
	void onVivoPayResult(String transNo, boolean isSuccess, String resultCode);
}
