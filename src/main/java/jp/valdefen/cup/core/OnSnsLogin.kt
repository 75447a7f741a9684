/*
 * Single-method hook that starts a social-network login without arguments.
 */
package jp.valdefen.cup.core

interface OnSnsLogin {
    fun login()
}
