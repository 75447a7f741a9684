/*
 * Callback receiving a request code, result code and optional data Intent.
 */
package jp.valdefen.cup.core

import android.content.Intent

interface OnActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
