/*
 * Callback handed a LineClient.LineProfile, which the Kotlin type makes non-null.
 */
package jp.valdefen.cup.line

interface OnGetProfileListener {
    fun onGetProfile(profile: LineClient.LineProfile)
}
