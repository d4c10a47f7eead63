/*
 * Runs payment and order re-check flows against the shared local PayServer. It checks the trade
 * fields the server received, the signature recomputed with VivoSignUtils over those same fields,
 * the toast shown, the PaySuccess log lines under tag payidkey, and that OtherUtils keeps no order
 * afterwards. Before each test, Parameter.payhost is pointed at the server.
 */
package com.cydanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.PayServer;
import stubs.Phone;

/** Paying for a product and re-checking unfinished orders, against the pay server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

	@Before
	public void pointAtPayServer() throws Exception {
		Parameter.payhost = PayServer.start();
	}

	@Test
	public void payTradesThenDropsTheOrderPaidOrNot() throws Exception {
		Activity activity = MainActivityTest.startSignedIn();
		// The trades list is static and grows across tests, so the size recorded here is the index
		// of this test's own request.
		int trades = PayServer.trades.size();
		MainActivityTest.pay(activity, "10");
		Map<String, String> trade = PayServer.trades.get(trades);
		assertEquals("300", trade.get("orderAmount"));
		assertEquals("木头礼包", trade.get("orderTitle"));
		// The server received the signature as one of the fields, and getVivoSign leaves signature
		// and signMethod out, so passing the whole map recomputes the same value.
		assertEquals(VivoSignUtils.getVivoSign(trade, Parameter.appkey), trade.get("signature"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertNull(OtherUtils.getPayCpOrderNumbers());
		assertFalse(paySuccessLogged(Charging.ids[10]));

		VivoUnionSDK.answerPaid(true);
		try {
			MainActivityTest.pay(activity, "3");
		} finally {
			VivoUnionSDK.answerPaid(false);
		}
		assertTrue(paySuccessLogged(Charging.ids[3]));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertNull(OtherUtils.getPayCpOrderNumbers());
	}

	@Test
	public void emptyFieldSendsNothing() throws Exception {
		Activity activity = MainActivityTest.startSignedIn();
		int trades = PayServer.trades.size();
		MainActivityTest.pay(activity, "");
		assertEquals(trades, PayServer.trades.size());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void startRechecksKeptOrdersAndDropsThem() throws Exception {
		// Two orders are stored before start and only orderPaid is marked paid, so the re-check at
		// start is expected to log success for ids[5] alone and still drop both orders.
		OtherUtils.addID("cpPaid", "orderPaid", Charging.ids[5]);
		OtherUtils.addID("cpUnpaid", "orderUnpaid", Charging.ids[7]);
		PayServer.markPaid("orderPaid");
		Phone.start();
		assertTrue(paySuccessLogged(Charging.ids[5]));
		assertFalse(paySuccessLogged(Charging.ids[7]));
		assertNull(OtherUtils.getPayCpOrderNumbers());
	}

	static boolean paySuccessLogged(String id) {
		// ShadowLog keeps every line logged during the test, and only an exact message counts as a
		// match.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("payidkey")) {
			if (item.msg.equals("PaySuccess:" + id)) {
				return true;
			}
		}
		return false;
	}
}
