/*
 * Launches the login intent from the fragment, so the fragment's onActivityResult receives the
 * result under LineClient.REQUEST_CODE.
 */
package jp.valdefen.cup.line

import android.content.Intent
import jp.valdefen.cup.core.OnSnsLogin
import jp.valdefen.cup.core.SnsLoginFragment

internal class SnsLoginCallback(protected val fragmentRef: SnsLoginFragment, protected val loginIntent: Intent) : OnSnsLogin {
    override fun login() {
        fragmentRef.startActivityForResult(loginIntent, LineClient.REQUEST_CODE)
    }
}
