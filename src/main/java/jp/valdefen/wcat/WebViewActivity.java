/*
 * Shows a full-screen WebView for a Unity game, driven by Intent extras for url, cookie,
 * gameobject and four margins. onCreate sets the cookies for the URL's host, loads the page, and
 * exposes a UnityJsBridge to its JavaScript under the name Unity. The back key, a tap on the
 * invisible button around the page, and any URL outside the allowed paths each go through
 * closeWebView. closeWebView tells the Unity GameObject "closewindow" before finishing.
 */
package jp.valdefen.wcat;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

public class WebViewActivity extends Activity {

	private FrameLayout layout = null;
	private WebView mWebView;
	private UnityJsBridge webviewPluginInterface;

	/**
	 * Unity gets the notice before the activity finishes, so the game learns of every close that
	 * runs through here.
	 */
	void closeWebView(){
		webviewPluginInterface.call("closewindow");
		this.finish();
	}

	/**
	 * Forwards the change to the Unity player, because the cast requires the current Unity
	 * activity to be a StartActivity.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		StartActivity startActivity = (StartActivity)UnityPlayer.currentActivity;
		startActivity.mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Intent intent = getIntent();
		// 引数取得
		String cookie = intent.getStringExtra("cookie");
		String loadUrl = intent.getStringExtra("url");

		// The cookie and url extras must both be present, since split and substring are called on
		// them directly.
		CookieSyncManager.createInstance(this);
		CookieManager objCookie = CookieManager.getInstance();
		// cookie設定
		String[] cookies = cookie.split(";");
		String domain = loadUrl.substring(0,loadUrl.indexOf("/", 10)).replace("http://", "").replace("https://", "");

		// Each ;-separated piece is set as its own cookie for that host.
		for( int i = 0 ;i < cookies.length; i++){
			objCookie.setCookie(domain, cookies[i]);
		}

		CookieSyncManager.getInstance().sync();

		mWebView = new WebView(this);
		mWebView.setVisibility(View.VISIBLE);
		mWebView.setFocusable(true);
		mWebView.setFocusableInTouchMode(true);

		if (layout == null ) {
			layout = new FrameLayout(this);
			layout.setFocusable(true);
			layout.setFocusableInTouchMode(true);
		}
		layout.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT,0));

		// These parameters replace the ones given to addView above, so the margin extras take
		// effect here.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT,0);
		lp.setMargins(intent.getIntExtra("margin_left", 0), intent.getIntExtra("margin_top", 0), intent.getIntExtra("margin_right", 0), intent.getIntExtra("margin_bottom", 0));
		mWebView.setLayoutParams(lp);

		// アラートダイアログを許可
		mWebView.setWebChromeClient(new WebChromeClient());

		WebViewClient inClient = new WebViewClient()
		{
			// True when the URL contains none of /img/, /static/ or help/opinion. Example: a URL
			// containing /static/ passes, while one with none of the three closes the window.
			boolean isBlockedUrl(String url) {
				return url.indexOf("/img/") < 0 && url.indexOf("/static/") < 0 && url.indexOf("help/opinion") < 0;
			}

			// WebView側の制限情報
			@Override
			public void onLoadResource(WebView view, String url)
			{
				// This runs for every subresource too, so any image or script outside the allowed
				// paths also closes the page.
				if (isBlockedUrl(url)) {
					closeWebView();
				} else {
					super.onLoadResource(view, url);
				}
			}


			// 以下のURL遷移をさせない
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				if (isBlockedUrl(url)) {
					closeWebView();
					// Returning true stops the WebView from loading the blocked URL.
					return true;
				}
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				if (isBlockedUrl(url)) {
					closeWebView();
				} else {
					super.onPageStarted(view, url, favicon);
				}
			}

		};
		mWebView.setWebViewClient(inClient);

		// JS→Unity 連携
		webviewPluginInterface = new UnityJsBridge(intent.getStringExtra("gameobject"));
		// Page scripts reach the bridge as Unity.call(text).
		mWebView.addJavascriptInterface(webviewPluginInterface, "Unity");

		WebSettings ws = mWebView.getSettings();
		ws.setSupportZoom(false);
		ws.setJavaScriptEnabled(true);
		ws.setPluginState(WebSettings.PluginState.ON);

		// Web表示
		mWebView.loadUrl(loadUrl);

		RelativeLayout mainLayout = new RelativeLayout(this);

		FrameLayout internalLayout = new FrameLayout(this);
		// Fully transparent and filling the screen under the WebView layer. Taps in the margins
		// around the page fall through to it and close the view.
		View closeButton   = new Button(this) ;
		closeButton.setBackgroundColor( Color.TRANSPARENT) ;
		closeButton.setAlpha(0);

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeWebView();
			}
		});
		internalLayout.addView(closeButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT,0));
		mainLayout.addView(internalLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		// Added after the button, so this layer is drawn above it.
		internalLayout.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		setContentView(mainLayout);

		layout.requestFocus();
		mWebView.requestFocus();

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		switch (keyCode)
		{
			// The back key closes the view and notifies Unity before the default handling runs.
			case KeyEvent.KEYCODE_BACK:
				closeWebView();
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		setIntent(intent);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
	}

}
