/*
 * Tests HttpPostAsyncTask end to end. setUp starts StandInServer, clears its recorded requests and
 * starts StartActivity through EngineHost. Each test posts a form with this class as listener,
 * then waits on the main thread until onReceiveResponse or onReceiveError has stored a result, and
 * finally checks that result and the request the server recorded.
 */
package jp.valdefen.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import jp.valdefen.EngineHost;
import jp.valdefen.libs.Cookie;
import jp.valdefen.wcat.NetworkHelper;
import jp.valdefen.wcat.StartActivity;
import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HttpPostAsyncTaskTest implements HttpRequestListener {
	private final EngineHost host = new EngineHost();
	private StartActivity activity;
	private String response;
	private Exception error;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		// requests is static and outlives each test, so clearing it makes get(0) this test's own
		// post.
		StandInServer.requests.clear();
		activity = host.start();
	}

	@After
	public void tearDown() {
		host.close();
	}

	@Override
	public void onReceiveResponse(HttpPostAsyncTask sender, String response) {
		this.response = response;
	}

	@Override
	public void onReceiveError(HttpPostAsyncTask sender, Exception e) {
		this.error = e;
	}

	private void post(String url, Map<String, String> form) {
		HttpPostAsyncTask task = new HttpPostAsyncTask(activity, url, form);
		task.setListener(this);
		task.execute();
		// await runs the main thread until a listener field is set, or throws AssertionError after
		// ten seconds.
		EngineHost.await(() -> response != null || error != null);
	}

	@Test
	public void postCarriesFormAndSessionCookieAndDeliversTheReply() {
		// Set first, because mainToken reads the session id back through Cookie, so both the form
		// and the cookie header carry sid-42.
		Cookie.setCookieToken("sid-42");
		Map<String, String> form = new HashMap<String, String>();
		form.put("signedData", "{\"orderId\":\"GPA.1\"}");
		form.put("signature", "sig");
		form.put("mainToken", activity.getConfig().getSession().getSid());

		post(NetworkHelper.getUrlForDepositWithAck(), form);

		assertEquals("{\"code\":100}", response);
		StandInServer.Request request = StandInServer.requests.get(0);
		assertEquals("/shop/deposit_ack", request.path);
		assertEquals(form, request.form);
		assertEquals("sid=sid-42", request.cookie);
	}

	@Test
	public void aPostNotAnsweredReachesOnReceiveError() {
		post("https://shop.example/closed", new HashMap<String, String>());

		assertNull(response);
		// getClass must equal Exception exactly; a subclass would fail this check.
		assertEquals(Exception.class, error.getClass());
	}
}
