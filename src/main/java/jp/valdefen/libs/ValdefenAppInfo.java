/*
 * Reports false for the market check, whatever context is given.
 */
package jp.valdefen.libs;

import android.content.Context;

public class ValdefenAppInfo {
    public static boolean isFromAuOneMarket(Context context) {
        return false;
    }
}
