/*
 * Callback told whether a user is currently logged in.
 */
package jp.valdefen.cup.core

interface OnIsLoginListener {
    fun onIsLogin(result: Boolean)
}
