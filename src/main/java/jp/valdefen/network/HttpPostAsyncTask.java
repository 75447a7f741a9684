/*
 * Runs one HTTP POST through HTTP.post on a background task and reports either the response string
 * or an error to an optional HttpRequestListener. A tag set by the caller lets one listener tell
 * several tasks apart. Cookies come from the caller or are built from a Config for the given
 * context.
 */
package jp.valdefen.network;

import android.content.Context;

import com.github.droidfu.concurrent.BetterAsyncTask;

import java.util.List;
import java.util.Map;

import jp.valdefen.config.Config;
import jp.valdefen.util.HTTP;

public class HttpPostAsyncTask extends BetterAsyncTask<Void, Void, String> {
    private HttpRequestListener listener;
    private String url;
    private Map<String,String> postData;
    private List<String> cookies;
    /**
     * Defaults to 0 until setTag is called.
     */
    private int tag;

    /**
     * コンストラクタ
     * @param context
     * @param url
     * @param data
     */
    public HttpPostAsyncTask(Context context, String url, Map<String,String> data) {
        super(context);

        this.url = url;
        this.postData = data;
        Config config = new Config(context);
        // Cookies are built once, when the task is constructed, and not when it runs.
        this.cookies = HTTP.createCookies(config);
    }

    /**	コンストラクタ
     * @param context
     * @param url
     * @param data
     * @param cookies
     */
    public HttpPostAsyncTask(Context context, String url, Map<String,String> data, List<String>cookies) {
        super(context);
        this.url = url;
        this.postData = data;
        // The caller's list is kept by reference and used as it is when the request is sent.
        this.cookies = cookies;
    }

    /**
     * レスポンス取得リスナーのsetter
     * @param listener
     */
    public void setListener(HttpRequestListener listener) {
        this.listener = listener;
    }

    /**
     * リスナー側での識別用タグ
     * @param tag
     */
    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * リスナー側での識別用タグ取得用
     */
    public int getTag() {
        return tag;
    }

    @Override
    protected void handleError(Context context, Exception e) {
        // Without a listener the error is dropped.
        if (listener != null) {
            listener.onReceiveError(this, e);
        }
    }

    @Override
    protected void after(Context context, String response) {
        // Without a listener the response is dropped.
        if (listener != null) {
            listener.onReceiveResponse(this, response);
        }
    }

    @Override
    protected String doCheckedInBackground(Context context, Void... params) throws Exception {
        super.doCheckedInBackground(context, params);
        String response = HTTP.post(this.url, this.postData, this.cookies);
        // A null response becomes a plain Exception, which sends the failure down the error path,
        // so the listener never receives a null response.
        if(response == null) {
            throw new Exception();
        }
        return response;
    }
}
