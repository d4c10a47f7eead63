package com.cydanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.syteria.mnjxyyjs.game.vivo.R;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.Phone;

/** Start, sign in and exit, through the activity that the manifest launches. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTheFieldAndTheThreeButtons() throws Exception {
		Activity activity = Phone.start();
		assertTrue(RuntimeEnvironment.getApplication() instanceof App);
		assertTrue(activity.findViewById(R.id.et) instanceof EditText);
		assertTrue(activity.findViewById(R.id.init) instanceof Button);
		assertTrue(activity.findViewById(R.id.pay) instanceof Button);
		assertTrue(activity.findViewById(R.id.exit) instanceof Button);
	}

	@Test
	public void signInLetsPayPastTheCheckUntilLogout() throws Exception {
		// With nothing listening on payhost the request cannot succeed, so the request-failure
		// toast is expected, which shows that the sign-in check let the payment through.
		Parameter.payhost = "http://127.0.0.1:" + closedPort();
		Activity activity = startSignedIn();
		pay(activity, "3");
		assertEquals("获取接口失败", ShadowToast.getTextOfLatestToast());

		VivoUnionSDK.reportLogout();
		pay(activity, "3");
		assertEquals("登录异常 请重新登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitButtonAndBackKeyFinish() throws Exception {
		Activity activity = startSignedIn();
		assertFalse(activity.isFinishing());
		Phone.perform(activity, "exit");
		assertTrue(activity.isFinishing());

		// A second activity is started because the first is already finishing.
		activity = startSignedIn();
		Phone.perform(activity, "back");
		assertTrue(activity.isFinishing());
	}

	/** Starts the app and presses init, which signs in and hands ShadowManager the activity. */
	static Activity startSignedIn() throws Exception {
		Activity activity = Phone.start();
		Phone.perform(activity, "init");
		return activity;
	}

	/** A port on 127.0.0.1 that nothing listens on. */
	static int closedPort() throws Exception {
		// Port 0 lets the system choose a free port, and try-with-resources closes the socket
		// before the port is returned.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	static void pay(Activity activity, String text) throws Exception {
		Phone.perform(activity, "pay=" + text);
		// Without settle, the toast from the background reply could still be pending on the main
		// looper when the caller asserts.
		Phone.settle();
	}
}
