package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks WebViews and forwards the events of their JavaScript bridge.
 */
public abstract class AbstractWebViewTracker<T> extends BaseBridge implements View.OnLayoutChangeListener {

	private static char[] encodedChars = {};
	private String sessionId;

	private Map<WebView, WebViewWrapper2> trackers = new WeakHashMap<WebView, WebViewWrapper2>();
	private boolean whitelistEnabled;
	private boolean reloadOnLayout;

	private ConfigUtils config;
	private List<String> whitelist;
	
	// define a list of listeners, one for each wrapper added
	private List<WebViewListener> listeners = new ArrayList<WebViewListener>();
	
	// Keep a reference to a wrapper for currentResult():
	private WebViewWrapper2 activeTracker;

	/**
	 * Initializes the web view tracker.
	 * @param whitelist url prefixes a loaded page must start with; null or empty allows every page.
	 * @param reloadOnLayout whether a tracked WebView is refreshed when it is laid out again.
	 * @param whitelistEnabled whether page load events are sent at all.
	 */
	final void init(String endpoint, List<String> whitelist, boolean reloadOnLayout, boolean whitelistEnabled, boolean isProduction) {
		this.reloadOnLayout = reloadOnLayout;
		this.config = new ConfigUtils(endpoint, isProduction);
		this.whitelistEnabled = whitelistEnabled;
		this.whitelist = whitelist;
	}

	/**
	 * Attaches several {@link WebView} to the tracker.
	 * @param webViews The WebViews to track.
	 */
	public final void attachAll(List<WebView> webViews) {
		if (webViews != null) {
			for (WebView webView : webViews) {
				track(webView);
			}
		}
	}

	/**
	* Strips the callback key from the event and passes it on to the base bridge.
	*
	* @param eventParams the event parameter object.
	* @param webView the WebView where the event happened.
	* @param loadState the tracking state.
	*/
	@Override
	public final void onPageLoaded(JSONObject eventParams, Object webView, Object loadState) {
		sendAndStrip(eventParams, (WebView) webView, (T) loadState);
	}

	/**
	* Gets the first tracked WebView.
	* @return The WebView object.
	*/
	public final WebView getWebView() {
		return activeTracker != null ? activeTracker.getView() : null;
	}
	
	/**
	* Called when a tracked {@link WebView} changes layout.
	*/
	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		try {
			// ensure v is a WebView and tracked
			if (v instanceof WebView) {
				if (trackers.containsKey(v)) {
					refreshIfNeeded((WebView) v);
				}
			}
		} catch (Throwable t) {
			ErrorReporter.report(decodeString(new int[]{}, "", false).intern(), decodeString(new int[]{}, "", false).intern(), t, false);
		}
	}

	/**
	* Gets the result of the first tracked WebView's wrapper.
	* @return The result settings, or null when nothing is tracked.
	*/
	private AdSettings.Settings2 currentResult() {
		if (activeTracker != null) {
			return activeTracker.getResult();
		} else {
			return null;
		}
	}

	/**
	* Passes an event on to {@link #sendEvent(JSONObject, WebView, Object)}.
	*/
	@Override
	public final void dispatch(JSONObject eventParams, Object webView, Object state) {
		sendEvent(eventParams, (WebView) webView, (T) state);
	}

	/**
	* Detaches the tracker from all tracked WebView objects and removes its listeners.
	*/
	public final void detachAll() {
		// remove all listeners
		for (WebView webView : trackers.keySet()) {
			webView.removeOnLayoutChangeListener(this);
			WebViewWrapper2 wrapper = trackers.get(webView);
			for (WebViewListener listener : listeners) {
				wrapper.removeListener(listener);
			}
		}
		listeners.clear();
		activeTracker = null;
		trackers.clear();
	}
	
	/**
	* Refreshes a tracked {@link WebView} when {@link #reloadOnLayout} is set and its wrapper is loaded.
	* @param webView The WebView to refresh.
	*/
	private void refreshIfNeeded(WebView webView) {
		WebViewWrapper2 tracker = trackers.get(webView);
		if (reloadOnLayout && tracker.isLoaded()) {
			if (!WebViewHooks.hasHookedClient(webView))
				tracker.reload();
			attachView(webView);
		}
	}

	/**
	* Tracks a {@link WebView}.
	* If the passed WebView is null or already tracked, nothing happens.
	* @param webView the {@code WebView} to track.
	* @see WebViewWrapper2#create(WebView, String)
	* @see #trackers
	*/
	public final void track(WebView webView) {
		if (webView != null && !trackers.containsKey(webView)) {
			WebViewWrapper2 tracker = WebViewWrapper2.create(webView, decodeString(new int[]{}, "", false).intern());
			if (activeTracker == null)
				activeTracker = tracker;
			trackers.put(webView, tracker);
			
			// create a WebViewListener, add to global list, then add it to the current tracker
			WebViewListener childListener = createListener();
			listeners.add(childListener);
			tracker.addListener(childListener);
			refreshIfNeeded(webView);
			webView.addOnLayoutChangeListener(this);
		}
	}

	/**
	* Creates a {@link WebViewListener} used by {@link #track(WebView)}.
	* @return The defined listener.
	*/
	private WebViewListener createListener() {
		return new WebViewListener() {
			private static boolean useBytes = true;
			private static int tableOffset = 63;
			private static boolean useChars = true;
			private static long xorKey = 1615823597880928729L;
			private static char[] table = {};

			// Decodes an obfuscated string constant by looking its characters up in the table.
			private static String decodeTable(int[] codes, String chars, int offset, String bytes) {
				try {
					byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
					char[] charCodes = chars != null ? chars.toCharArray() : null;
					String result;
					synchronized (TableDecodeState.LOCK) {
						char[] source = table;
						int base = tableOffset;
						if (useBytes) {
							char[] decoded = new char[TableDecodeState.length = byteCodes.length];
							TableDecodeState.index = 0;
							while (TableDecodeState.index < TableDecodeState.length) {
								int i = TableDecodeState.index;
								decoded[i] = (char) (source[byteCodes[TableDecodeState.length - 1 - i] + offset] - base);
								TableDecodeState.index = i + 1;
							}
							return new String(decoded);
						}
						if (useChars) {
							char[] decoded = new char[TableDecodeState.length = charCodes.length];
							TableDecodeState.index = 0;
							while (TableDecodeState.index < TableDecodeState.length) {
								int i = TableDecodeState.index;
								decoded[i] = (char) (source[charCodes[TableDecodeState.length - 1 - i] - offset] - base);
								TableDecodeState.index = i + 1;
							}
							return new String(decoded);
						}
						char[] decoded = new char[TableDecodeState.length = codes.length];
						TableDecodeState.index = 0;
						while (TableDecodeState.index < TableDecodeState.length) {
							int i = TableDecodeState.index;
							decoded[i] = (char) (source[codes[TableDecodeState.length - 1 - i] - offset] - base);
							TableDecodeState.index = i + 1;
						}
						result = new String(decoded);
					}
					return result;
				} catch (Throwable thrown) {
					throw sneakyThrow(thrown);
				}
			}

			@Override
			public final void onPageLoad(WebView webView, String url, boolean hasContent) {
				if (whitelistEnabled) {
					if (whitelist == null || whitelist.isEmpty()) {
						sendPageEvent(webView, url, hasContent);
						return;
					}
					for (String safeUrl : whitelist) {
						if (url.startsWith(safeUrl)) {
							sendPageEvent(webView, url, hasContent);
							return;
						}
					}
				}
			}

			@Override
			public final void onScriptResult(WebView webView, String result) {
				try {
					JSONObject eventParams = new JSONObject();
					eventParams.put(JsKeys.SCRIPT, result);
					eventParams.put(JsKeys.TYPE, JsKeys.TYPE_SCRIPT);
	
					JSONObject jsonResult = new JSONObject();
					jsonResult.put(JsKeys.PARAMS, eventParams);
					reportScriptResult(jsonResult, webView, this, createTrackingState(webView));
				} catch (Exception e) {
					ErrorReporter.report(decodeXor("", -16717605 - Color.rgb(0, 0, 0)).intern(),
							decodeTable(null, null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0), "").intern(), e, false);
				}
			}

			@Override
			public final void onPageReady(WebView webView) {
				refreshIfNeeded(webView);
			}

			@Override
			public final void onUrlChange(WebView view, String url, String originalUrl) {
				if (originalUrl == null) {
					return;
				}
				int queryStart = originalUrl.indexOf('?');
				String base = queryStart < 0 ? originalUrl : originalUrl.substring(0, queryStart);
				String query = queryStart < 0 ? "" : originalUrl.substring(queryStart + 1);

				if (base.equals(decodeXor("", 6659 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
					refreshIfNeeded(view);
				} else if (base.equals(decodeTable(null, null, ImageFormat.getBitsPerPixel(0) + 128, "").intern())) {
					JSONObject eventParams = parseParams(query);
					sendEvent(eventParams, view, createTrackingState(view));
				} else if (base.equals(decodeXor("", 20592 - TextUtils.indexOf("", '0')).intern())) {
					JSONObject eventParams = parseParams(query);
					reportBridgeEvent(eventParams, view, currentResult(), createTrackingState(view));
				} else if (base.equals(decodeXor("", 61331 - TextUtils.indexOf("", "")).intern())) {
					JSONObject eventParams = parseParams(query);
					eventParams.remove(JsKeys.CALLBACK_KEY);
					sendAndStrip(eventParams, view, createTrackingState(view));
				} else if (base.equals(decodeTable(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern())) {
					JSONObject eventParams = parseParams(query);
					long uptimeMillis = SystemClock.uptimeMillis();
					String first = eventParams.optString(decodeXor("",
							30242 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern());
					String second = eventParams.optString(decodeTable(null, null, 127 - (ViewConfiguration.getTouchSlop() >> 8), "").intern());
					long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					String third = eventParams.optString(decodeXor("",
							(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4463).intern());
					float scrollFriction = ViewConfiguration.getScrollFriction();
					ErrorReporter.reportDetails(first, second, third,
							eventParams.optString(decodeTable(null, null,
									128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), "").intern()));
				}
			}

			private void sendPageEvent(WebView view, String message, boolean retry) {
				JSONObject eventParams = new JSONObject();
				try {
					eventParams.put(JsKeys.MESSAGE, message);
					eventParams.put(JsKeys.SOURCE, decodeXor("", 30211 - View.resolveSizeAndState(0, 0, 0)).intern());
					eventParams.put(JsKeys.URL, view.getOriginalUrl());
					if (retry) {
						eventParams.put(JsKeys.RETRY, true);
					}
				} catch (JSONException e) {
					EventReporter.log(decodeXor("", ExpandableListView.getPackedPositionType(0L) + 59611).intern(),
							decodeTable(null, null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16), "").intern()
									+ e.getLocalizedMessage());
				}
				
				reportPageEvent(eventParams, view, currentResult(), createTrackingState(view));
			}

			// Decodes an obfuscated string constant with a position dependent xor.
			private static String decodeXor(String encoded, int key) {
				char[] source = encoded != null ? encoded.toCharArray() : null;
				synchronized (XorDecodeState.LOCK) {
					XorDecodeState.key = key;
					char[] decoded = new char[source.length];
					XorDecodeState.index = 0;
					while (true) {
						int i = XorDecodeState.index;
						if (i >= source.length) {
							return new String(decoded);
						}
						decoded[i] = (char) (int) (source[i] ^ XorDecodeState.key * i ^ xorKey);
						XorDecodeState.index++;
					}
				}
			}
		};
	}
	
	/**
	* Removes the callback key from the event and passes it on to the base bridge's page loaded handling.
	* @param eventParams the event parameter object.
	* @param webView the WebView where the event happened.
	* @param trackState the tracking state.
	*/
	private void sendAndStrip(JSONObject eventParams, WebView webView, T trackState) {
		eventParams.remove(JsKeys.CALLBACK_KEY);
		super.onPageLoaded(eventParams, webView, trackState);
	}

	/**
	* Adds the window attached status and passes the event on to the base bridge.
	* @param eventParams the event parameters.
	* @param trackedView the tracked view.
	* @param state the tracking state.
	*/
	public final void sendEvent(JSONObject eventParams, WebView trackedView, T state) {
		putWindowAttached(eventParams, trackedView);
		super.dispatch(eventParams, trackedView, state);
	}

	/**
	* Attaches the config to a {@link WebView}.
	* @param webView the WebView to attach to.
	*/
	private void attachView(WebView webView) {
		this.config.attach(webView);
	}

	/**
	* Adds the window attached status to the event params.
	* @param eventParams the event parameter object.
	* @param trackedView the WebView where the event happened.
	*/
	private static void putWindowAttached(JSONObject eventParams, WebView trackedView) {
		try {
			if (trackedView != null) {
				eventParams.put(JsKeys.ATTACHED, trackedView.getWindowToken() != null);
			}
		} catch (JSONException unused) {
		}
	}

	/**
	* Creates the state object passed along with the events of a WebView.
	*/
	abstract T createTrackingState(WebView trackedView);

	/**
	* Builds a JsonObject from a url params query.
	* @return the parsed object, or an empty one.
	*/
	private static JSONObject parseParams(String tokenData) {
		try {
			String json = URLDecoder.decode(tokenData, decodeString(new int[]{}, "", true).intern());
			if (!TextUtils.isEmpty(json)) {
				return new JSONObject(json);
			}
		} catch (Exception e) {
			EventReporter.logError(decodeString(new int[]{}, "", false).intern(), decodeString(new int[]{}, "", false).intern(), e);
		}
		return new JSONObject();
	}

	/**
	* @return the session id.
	*/
	@Override
	public final String getSessionId(Object tracker) {
		return sessionId;
	}

	/**
	* @param sessionId the session id.
	*/
	public final void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	// Decodes an obfuscated string constant from the shared character table.
	private static String decodeString(int[] data, String flags, boolean reverse) {
		try {
			byte[] flagBytes = flags != null ? flags.getBytes("") : null;
			String result;
			synchronized (ShiftDecodeState.LOCK) {
				int start = data[0];
				int length = data[1];
				int shift = data[2];
				int rotation = data[3];
				char[] source = encodedChars;
				char[] chars = new char[length];
				System.arraycopy(source, start, chars, 0, length);
				if (flagBytes != null) {
					char[] decoded = new char[length];
					ShiftDecodeState.index = 0;
					char previous = '\0';
					while (true) {
						int i = ShiftDecodeState.index;
						if (i >= length) {
							break;
						}
						if (flagBytes[i] == 1) {
							decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
						} else {
							decoded[i] = (char) ((chars[i] << 1) - previous);
						}
						previous = decoded[i];
						i++;
						ShiftDecodeState.index = i;
					}
					chars = decoded;
				}
				if (rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					int split = length - rotation;
					System.arraycopy(copy, 0, chars, split, rotation);
					System.arraycopy(copy, rotation, chars, 0, split);
				}
				if (reverse) {
					char[] reversed = new char[length];
					ShiftDecodeState.index = 0;
					while (true) {
						int i = ShiftDecodeState.index;
						if (i >= length) {
							break;
						}
						reversed[i] = chars[length - i - 1];
						i++;
						ShiftDecodeState.index = i;
					}
					chars = reversed;
				}
				if (shift > 0) {
					ShiftDecodeState.index = 0;
					while (true) {
						int i = ShiftDecodeState.index;
						if (i >= length) {
							break;
						}
						chars[i] -= data[2];
						i++;
						ShiftDecodeState.index = i;
					}
				}
				result = new String(chars);
			}
			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		throw (E) thrown;
	}
}
