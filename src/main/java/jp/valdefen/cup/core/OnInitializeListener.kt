/*
 * Callback told whether initialization succeeded, as a boolean.
 */
package jp.valdefen.cup.core

interface OnInitializeListener {
    fun onInitialize(result: Boolean)
}
