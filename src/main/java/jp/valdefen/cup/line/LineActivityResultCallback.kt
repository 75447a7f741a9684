/*
 * Passes the fragment's activity result to LineClient, then removes the fragment that LoginTask
 * added under the "CupLineClient" tag.
 */
package jp.valdefen.cup.line

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import jp.valdefen.cup.core.OnActivityResultListener
import jp.valdefen.cup.core.SnsLoginFragment

internal class LineActivityResultCallback(protected val client: LineClient, protected val fragmentRef: SnsLoginFragment, protected val loginTask: LineClient.LoginTask) : OnActivityResultListener {
    override fun onActivityResult(_requestCode: Int, _resultCode: Int, _data: Intent?) {
        client.onActivityResult(_requestCode, _resultCode, _data)
        // The cast requires that the login activity is a FragmentActivity.
        fragmentRef.removeFragment(loginTask.activity as FragmentActivity, "CupLineClient")
    }
}
