/*
 * Hosts a LINE login launch in a headless fragment and passes the activity result back. A caller
 * sets mOnSnsLogin and mOnActivityResultListener, then calls addFragment. onAttach then runs
 * mOnSnsLogin, and onActivityResult hands the result to the listener. findFragment lets a caller
 * reuse an instance that is already attached under the same tag.
 */
package jp.valdefen.cup.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class SnsLoginFragment : Fragment() {
    /**
     * onAttach runs this, so it must be assigned before addFragment for the login to start by
     * itself.
     */
    public var mOnSnsLogin: OnSnsLogin? = null
    public var mOnActivityResultListener: OnActivityResultListener? = null

    companion object {
        private const val TAG = "SnsLoginFragment"

        /**
         * Returns null when no fragment has the tag. Throws when the activity is not a
         * FragmentActivity or when the tag belongs to another fragment type.
         */
        @Throws(Exception::class)
        fun findFragment(activity: Activity, FragmentTAG: String): SnsLoginFragment? {
            if (activity !is FragmentActivity) throw Exception("_activity is not a instance of FragmentActivity")
            val manager: FragmentManager = activity.supportFragmentManager
            val fragment = manager.findFragmentByTag(FragmentTAG) ?: return null

            if (fragment is SnsLoginFragment) return fragment
            throw Exception ("The fragment is not a instance of SnsLoginFragment.")
        }
    }

    override fun onAttach(context: Context) {
        Log.d(TAG, "onAttach")
        super.onAttach(context)

        // When this is null, attaching starts nothing.
        mOnSnsLogin?.login()
    }

    fun addFragment(activity: FragmentActivity, fragmentTAG: String) {
        val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
        transaction.add(this, fragmentTAG)
        // commit schedules the transaction rather than running it now, so onAttach and the login
        // it triggers happen later on the main thread.
        transaction.commit()
    }

    fun removeFragment(activity: FragmentActivity, fragmentTAG: String) {
        val manager: FragmentManager = activity.supportFragmentManager
        val fragment = manager.findFragmentByTag(fragmentTAG) ?: return
        fragmentManager?.beginTransaction()?.remove(fragment)?.commit()
    }

    override fun onActivityResult(_requestCode: Int, _resultCode: Int, _data: Intent?) {
        mOnActivityResultListener?.onActivityResult(_requestCode, _resultCode, _data)
        // Logging comes after forwarding, so the listener sees the result first.
        Log.d(TAG, "onActivityResult:$_requestCode:$_resultCode:$_data")
    }
}
