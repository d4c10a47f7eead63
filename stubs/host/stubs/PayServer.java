// Stand-in for vivo's pay server (a billing service), not the real one: an HTTP server on
// 127.0.0.1 that answers trade and queryv2 as the app expects. No order is ever paid unless a
// test's own call marks it so. Each request's fields and each answer are printed.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class PayServer {
	/** The fields of each trade request, in the order they came. */
	public static final List<Map<String, String>> trades = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	private static final Set<String> paid = ConcurrentHashMap.newKeySet();
	private static String address;

	/** Starts the server once, on a free port, and returns its address for Parameter.payhost. */
	public static synchronized String start() throws Exception {
		if (address == null) {
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", PayServer::handle);
			server.start();
			address = "http://127.0.0.1:" + server.getAddress().getPort();
		}
		return address;
	}

	/** For tests only: queryv2 answers "0000" for this order number from now on. */
	public static void markPaid(String orderNumber) {
		paid.add(orderNumber);
	}

	private static void handle(HttpExchange exchange) throws java.io.IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> fields = new TreeMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			if (!pair.isEmpty()) {
				String[] parts = pair.split("=", 2);
				fields.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
			}
		}
		System.out.println("  pay server: " + exchange.getRequestMethod() + " " + path + " " + fields);
		JSONObject answer = new JSONObject();
		try {
			if (exchange.getRequestMethod().equals("POST") && path.equals("/vcoin/trade")) {
				trades.add(fields);
				answer.put("respCode", "200");
				answer.put("orderNumber", UUID.randomUUID().toString().replace("-", ""));
				answer.put("accessKey", UUID.randomUUID().toString().replace("-", ""));
				answer.put("orderAmount", fields.get("orderAmount"));
			} else if (exchange.getRequestMethod().equals("POST") && path.equals("/vcoin/queryv2")) {
				answer.put("respCode", "200");
				answer.put("cpOrderNumber", fields.get("cpOrderNumber"));
				answer.put("orderNumber", fields.get("orderNumber"));
				answer.put("orderAmount", fields.get("orderAmount"));
				answer.put("tradeStatus", paid.contains(fields.get("orderNumber")) ? "0000" : "0001");
			}
		} catch (org.json.JSONException e) {
			throw new IllegalStateException(e);
		}
		byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(answer.length() == 0 ? 404 : 200, bytes.length);
		System.out.println("  pay server answers: " + (answer.length() == 0 ? "404" : answer));
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
