/*
 * Serves two loopback HTTPS contexts with a certificate from the PKCS12 keystore named by the
 * stubserver.keystore property; receive decodes each request's form body and records it in
 * requests before the answer is sent. Every /shop/ path shares one deposited set, so a second post
 * with the same signedData gets code 101 whatever its path; start must run before clients connect,
 * and stop clears the server so start can run again.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the game's servers (not rebuilt): one https server on this machine that the fixed host
 * names reach through the hosts file. The shop's deposit, promotion and point posts answer JSON with a
 * code: 100 for a receipt not seen before, 101 for one already deposited, 400 when signed data, signature
 * or session are missing. The advertising-id log answers 200, or 400 when a field is empty.
 * Each request is kept in {@link #requests}.
 */
public class StandInServer {
	public static final int PORT = 443;
	public static final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
	private static final Set<String> deposited = new HashSet<String>();
	private static HttpsServer server;

	public static class Request {
		public final String path;
		public final Map<String, String> form;
		public final String cookie;

		Request(String path, Map<String, String> form, String cookie) {
			this.path = path;
			this.form = form;
			this.cookie = cookie;
		}
	}

	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		char[] password = "changeit".toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("stubserver.keystore"))) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);

		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/shop/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				Map<String, String> form = receive(exchange);
				int code;
				if (empty(form.get("signedData")) || empty(form.get("signature")) || empty(form.get("mainToken"))) {
					code = 400;
				} else {
					synchronized (deposited) {
						code = deposited.add(form.get("signedData")) ? 100 : 101;
					}
				}
				answer(exchange, 200, "{\"code\":" + code + "}");
			}
		});
		server.createContext("/advt/newadid", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				Map<String, String> form = receive(exchange);
				boolean complete = true;
				for (String key : new String[] {"ts", "bundleid", "uid", "os", "adid", "optout"}) {
					complete &= !empty(form.get(key));
				}
				answer(exchange, complete ? 200 : 400, "");
			}
		});
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static boolean empty(String value) {
		return value == null || value.isEmpty();
	}

	private static Map<String, String> receive(HttpExchange exchange) throws java.io.IOException {
		Map<String, String> form = new LinkedHashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			if (pair.isEmpty()) continue;
			String[] kv = pair.split("=", 2);
			form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		requests.add(new Request(exchange.getRequestURI().getPath(), form, exchange.getRequestHeaders().getFirst("Cookie")));
		return form;
	}

	private static void answer(HttpExchange exchange, int status, String body) throws java.io.IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
