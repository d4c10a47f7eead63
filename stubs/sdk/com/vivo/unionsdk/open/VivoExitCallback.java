// Stand-in for the vivo union SDK: not the real SDK, only what the app calls.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
	void onExitConfirm();

	void onExitCancel();
}
