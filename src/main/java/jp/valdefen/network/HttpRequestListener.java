/*
 * Receives the response string or the error from an HttpPostAsyncTask.
 */
package jp.valdefen.network;

public interface HttpRequestListener {
    public void onReceiveResponse(HttpPostAsyncTask sender, String response);
    public void onReceiveError(HttpPostAsyncTask sender, Exception e);
}
