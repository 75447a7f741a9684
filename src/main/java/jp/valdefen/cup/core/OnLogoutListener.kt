/*
 * Callback told whether logout succeeded, as a boolean.
 */
package jp.valdefen.cup.core

interface OnLogoutListener {
    fun onLogout(result: Boolean)
}
