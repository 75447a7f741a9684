/*
 * Callback told whether a login attempt succeeded, as a boolean.
 */
package jp.valdefen.cup.core

interface OnLoginListener {
    fun onLogin(result: Boolean)
}
