/*
 * Callback handed an access token as a non-null string.
 */
package jp.valdefen.cup.core

interface OnGetAccessTokenListener {
    fun onGetAccessToken(accessToken: String)
}
