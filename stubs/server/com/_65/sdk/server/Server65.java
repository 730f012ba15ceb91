/*
 * Stand-in for the game's SDK server (the 65 server), which is not to be had here: an HTTP server
 * on localhost:8065, started in-process by the example and the tests. It checks a sign-in's sign
 * with htcPUBLICKEY from _65_config.properties (code 0 with uid and s_uid derived from the account,
 * else code 1), takes role reports, passes the pay check and signs orders. It prints each request
 * and keeps the last params of each path's file name in received.
 */
package com._65.sdk.server;

import com._65.sdk.RsaSign;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class Server65 {

	public static final Map<String, Map<String, String>> received = new ConcurrentHashMap<>();

	private static HttpServer server;
	private static String publicKey;

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		Properties config = new Properties();
		try (InputStream in = new FileInputStream("src/main/assets/_65_config.properties")) {
			config.load(in);
		}
		publicKey = config.getProperty("htcPUBLICKEY");
		server = HttpServer.create(new InetSocketAddress("localhost", 8065), 0);
		server.createContext("/", Server65::handle);
		server.start();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> params = new TreeMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(),
				StandardCharsets.UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		System.out.println("65 server: " + path + " " + params);
		String name = path.substring(path.lastIndexOf('/') + 1);
		received.put(name, params);
		String reply;
		try {
			switch (name) {
			case "login.php":
				reply = login(new JSONObject(params.get("data")));
				break;
			case "create_order.php":
				byte[] digest = MessageDigest.getInstance("MD5")
						.digest(params.toString().getBytes(StandardCharsets.UTF_8));
				reply = "{\"code\":\"0\",\"data\":{\"sign\":\"" + new BigInteger(1, digest).toString(16) + "\"}}";
				break;
			case "role.php":
			case "check_pay.php":
				reply = "{\"code\":\"0\"}";
				break;
			default:
				reply = null;
			}
		} catch (Exception e) {
			reply = "{\"code\":\"1\",\"msg\":\"" + e + "\"}";
		}
		byte[] body = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private static String login(JSONObject data) {
		String account = data.optString("account");
		if (!RsaSign.doCheck(account, data.optString("accountSign"), publicKey)) {
			return "{\"code\":\"1\",\"msg\":\"sign check failed\"}";
		}
		return "{\"code\":\"0\",\"data\":{\"uid\":\"" + account + "\",\"s_uid\":\"65" + account + "\"}}";
	}
}
