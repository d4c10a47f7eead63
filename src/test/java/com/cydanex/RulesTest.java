/*
 * Checks the rules that paying relies on. These are the order store and isEmpty in OtherUtils,
 * exact matching in Charging.getIndex, VivoSignUtils against a digest worked out by hand, and
 * HttpManger.post. For post, success is expected on the main thread, while an odd argument count
 * and a body shorter than its Content-Length are expected to end in onFailure.
 */
package com.cydanex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.cydanex.http.HttpCallBackInterface;
import com.cydanex.http.HttpManger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PayServer;
import stubs.Phone;

/** The rules that paying and re-checking rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void orderStoreKeepsOrdersInOrderAndDropsThemOneByOne() {
		OtherUtils.addID("a", "numberA", "idA");
		OtherUtils.addID("b", "numberB", "idB");
		OtherUtils.addID("c", "numberC", "idC");
		// Deleting the middle order checks that the remaining orders keep their insertion order.
		OtherUtils.delID("b");
		assertArrayEquals(new String[] {"a", "c"}, OtherUtils.getPayCpOrderNumbers());
		assertArrayEquals(new String[] {"numberA", "idA"}, OtherUtils.getONandOA("a"));
		assertNull(OtherUtils.getONandOA("b"));
		OtherUtils.delID("a");
		OtherUtils.delID("c");
		// Once every order is deleted the list reads as null, not as an empty array.
		assertNull(OtherUtils.getPayCpOrderNumbers());
	}

	@Test
	public void isEmptyTakesNullTextAsEmptyButNotWhitespace() {
		assertTrue(OtherUtils.isEmpty(null));
		assertTrue(OtherUtils.isEmpty(""));
		assertTrue(OtherUtils.isEmpty("null"));
		assertFalse(OtherUtils.isEmpty(" "));
	}

	@Test
	public void getIndexMatchesExactlyAndMissesWith999() {
		// Only the id with its trailing space matches, so ids are compared without trimming, and
		// 999 is the answer when nothing matches.
		assertEquals(2, Charging.getIndex("com.raft.shopcoins500 "));
		assertEquals(999, Charging.getIndex("com.raft.shopcoins500"));
	}

	@Test
	public void vivoSignSkipsEmptyAndSignatureFields() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("version", "1.0");
		params.put("appId", "A");
		params.put("orderAmount", "300");
		// The empty notifyUrl and the signature and signMethod fields are dropped, so only appId,
		// orderAmount and version go into the signed text.
		params.put("notifyUrl", "");
		params.put("signature", "x");
		params.put("signMethod", "MD5");
		// md5 of "appId=A&orderAmount=300&version=1.0&" + md5("KEY"), worked out with md5sum
		assertEquals("450ef0cfebbdafeccdaccfb6eb295a20", VivoSignUtils.getVivoSign(params, "KEY"));
	}

	@Test
	public void postWithPairsSendsFormFieldsAndAnswersOnTheMainThread() throws Exception {
		final List<String> answers = new ArrayList<String>();
		HttpCallBackInterface callBack = new HttpCallBackInterface() {
			@Override
			public void onSuccess(String result) {
				// The assertion runs inside the callback, so a success delivered off the main
				// looper would fail the test.
				assertTrue(Looper.myLooper() == Looper.getMainLooper());
				answers.add(result);
			}

			@Override
			public void onFailure(String errorID) {
				answers.add("failure");
			}
		};
		String url = PayServer.start() + "/vcoin/trade";
		// The trailing arguments are name and value pairs sent as form fields, and PayServer
		// echoes orderAmount back in its JSON answer.
		HttpManger.getInstance().post(url, callBack, "orderAmount", "300");
		Phone.settle();
		assertEquals("300", new JSONObject(answers.get(0)).getString("orderAmount"));

		// A name with no value is an odd count, and the test expects onFailure instead of a
		// request.
		HttpManger.getInstance().post(url, callBack, "orderAmount");
		Phone.settle();
		assertEquals("failure", answers.get(1));

		// a body cut off before its Content-Length is a failure, not a success
		final ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		// The thread reads the request once, then promises 100 bytes of body but sends one byte
		// and closes the connection.
		new Thread() {
			public void run() {
				try (Socket socket = cut.accept()) {
					socket.getInputStream().read(new byte[8192]);
					socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{".getBytes());
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}.start();
		HttpManger.getInstance().post("http://127.0.0.1:" + cut.getLocalPort() + "/vcoin/trade", callBack, "orderAmount", "300");
		Phone.settle();
		cut.close();
		assertEquals("failure", answers.get(2));
	}
}
