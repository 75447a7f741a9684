/*
 * Builds the session cookie from the app's Config and sends form-encoded POSTs over
 * HttpURLConnection. post writes the URL-encoded form, sends the cookies in one header, and reads
 * the whole body only when the status is 200. Any exception or other status becomes null, and the
 * connection is disconnected on every path.
 */
package jp.valdefen.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.valdefen.config.Config;

public class HTTP {
	/**
	 * Ten seconds, used for both the connect and the read timeout.
	 */
	private static final int TIMEOUT = 10 * 1000;

	/**
	 * The request cookies: the shop session id.
	 */
	public static List<String> createCookies(Config config) {
		List<String> cookies = new ArrayList<String>();
		cookies.add("sid=" + config.getSession().getSid());
		return cookies;
	}

	/**
	 * A form-encoded POST; returns the response body, or null when the request fails or is not answered with 200.
	 */
	public static String post(String url, Map<String, String> data, List<String> cookies) {
		HttpURLConnection connection = null;
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> entry : data.entrySet()) {
				// Pairs are joined with & in the map's iteration order, so {a=1, b=x y} becomes
				// a=1&b=x+y. A null value is sent as an empty one, while a null key makes encode
				// throw, which ends the call with null.
				if (body.length() > 0) body.append('&');
				body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
			}
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// Joined into one header, so ["sid=abc", "x=1"] becomes "sid=abc; x=1"; a null or
			// empty list sends no Cookie header.
			if (cookies != null && !cookies.isEmpty()) {
				connection.setRequestProperty("Cookie", String.join("; ", cookies));
			}
			// try-with-resources closes the request stream before the status is read.
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
			// Only 200 counts; 201 or 204 also give null.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				byte[] chunk = new byte[4096];
				int n;
				// Reads 4 KB chunks until read returns -1 at end of stream. The collected bytes
				// are decoded as UTF-8 only at the end, so a multi-byte character split across
				// chunks stays intact.
				while ((n = in.read(chunk)) > 0) {
					buffer.write(chunk, 0, n);
				}
				return buffer.toString("UTF-8");
			}
		} catch (Exception e) {
			// Every failure, from a malformed URL to a timeout, is reported only as null, with no
			// detail kept.
			return null;
		} finally {
			if (connection != null) connection.disconnect();
		}
	}
}
