/*
 * Starts the game host first, then opens WebViewActivity with url, cookie, gameobject and
 * margin_top extras. The tests check what the page makes of those extras: the loaded URL,
 * JavaScript, the top margin, the cookies and the "Unity" JavaScript bridge. Messages to the game
 * appear in host.printed() as "UnitySendMessage <gameobject>.CallFromJS(<argument>)". The
 * remaining tests cover which links finish the page, and closing by back key or button.
 */
package jp.valdefen.wcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import jp.valdefen.EngineHost;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
	/**
	 * The host part, shop.example, is also the key the cookies are read back under.
	 */
	private static final String PAGE = "https://shop.example/static/news.html";
	private final EngineHost host = new EngineHost();
	private ActivityController<WebViewActivity> controller;
	private WebViewActivity page;

	@Before
	public void setUp() {
		// The host must be started before the intent is built, because the intent uses
		// host.activity as its context.
		host.start();
		Intent intent = new Intent(host.activity, WebViewActivity.class).putExtra("url", PAGE)
				.putExtra("cookie", "sid=abc;lang=ja").putExtra("gameobject", "NewsWindow").putExtra("margin_top", 40);
		// setup() takes the activity through create, start and resume, so the page is already
		// loaded when each test runs.
		controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
		page = controller.get();
	}

	@After
	public void tearDown() {
		host.close();
	}

	/**
	 * Depth-first, pre-order walk that returns the first view of the given type, or null if the
	 * tree has none.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}

	private WebView webView() {
		// The WebView is found by type from the window's decor view rather than by an id.
		return find(page.getWindow().getDecorView(), WebView.class);
	}

	@Test
	public void pageIsLoadedWithCookiesAndTheUnityBridge() {
		WebView webView = webView();
		assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertEquals(40, ((ViewGroup.MarginLayoutParams) webView.getLayoutParams()).topMargin);
		// Cookies are read back by host name, and the message prints the whole cookie string if
		// the check fails.
		String cookies = CookieManager.getInstance().getCookie("shop.example");
		assertTrue(cookies, cookies.contains("sid=abc") && cookies.contains("lang=ja"));

		((UnityJsBridge) shadowOf(webView).getJavascriptInterface("Unity")).call("{\"ok\":1}");
		assertTrue(host.printed().contains("UnitySendMessage NewsWindow.CallFromJS({\"ok\":1})"));

		Configuration turned = new Configuration(page.getResources().getConfiguration());
		turned.orientation = Configuration.ORIENTATION_PORTRAIT;
		// A portrait change on the web page also reaches the UnityPlayer, as the same log line
		// shows.
		controller.configurationChange(turned);
		assertTrue(host.printed().contains("UnityPlayer configurationChanged"));
	}

	@Test
	public void urlsOutsideTheAllowedPathsFinishThePage() {
		WebViewClient client = shadowOf(webView()).getWebViewClient();
		// false means the WebView loads the link itself. Here, two same-host paths under /img/ and
		// /help/ leave the page open.
		assertFalse(client.shouldOverrideUrlLoading(webView(), "https://shop.example/img/banner.png"));
		assertFalse(client.shouldOverrideUrlLoading(webView(), "https://shop.example/help/opinion"));
		assertFalse(page.isFinishing());

		// A different host is intercepted (true) and finishes the page.
		assertTrue(client.shouldOverrideUrlLoading(webView(), "https://elsewhere.example/"));
		assertTrue(page.isFinishing());
	}

	@Test
	public void backKeyClosesThePageAndTellsTheGame() {
		// The back key sends "closewindow" to the gameobject before finishing the page.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		assertTrue(host.printed().contains("UnitySendMessage NewsWindow.CallFromJS(closewindow)"));
		assertTrue(page.isFinishing());
	}

	@Test
	public void transparentButtonClosesThePage() {
		// The first Button in the view tree is clicked. It closes the page the same way the back
		// key does.
		find(page.getWindow().getDecorView(), Button.class).performClick();

		assertTrue(host.printed().contains("UnitySendMessage NewsWindow.CallFromJS(closewindow)"));
		assertTrue(page.isFinishing());
	}
}
