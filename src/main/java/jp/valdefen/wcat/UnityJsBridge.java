/*
 * Passes each string that page JavaScript gives to call on to the CallFromJS method of the Unity
 * GameObject named at construction.
 */
package jp.valdefen.wcat;

import android.webkit.JavascriptInterface;

import com.unity3d.player.UnityPlayer;

class UnityJsBridge {
    private String gameObjectName;

    public UnityJsBridge(String gameObjectName){
        this.gameObjectName = gameObjectName;
    }

    // メソッドに注釈をつける必要あり
    @JavascriptInterface
    public void call(String result) {
        UnityPlayer.UnitySendMessage(gameObjectName, "CallFromJS", result);
    }

}
