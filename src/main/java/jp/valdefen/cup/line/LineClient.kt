/*
 * Wraps the LINE SDK's LineApiClient to initialize, check the session, log in and out, and fetch
 * the profile and access token, reporting each outcome through a listener. initialize must run
 * first. It stores the channel ID and request code in the companion and builds lineApiClient on a
 * new thread. Until the client exists, every call answers the caller's thread at once with a
 * default. After that, each call runs a Runnable inner task on its own thread, and that task's
 * listener is called there. A login either reuses a valid or refreshed token or launches the LINE
 * login screen, and the screen's result comes back through onActivityResult to mOnLoginListener.
 */
package jp.valdefen.cup.line

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.api.LineApiClient
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import jp.valdefen.cup.core.OnGetAccessTokenListener
import jp.valdefen.cup.core.OnInitializeListener
import jp.valdefen.cup.core.OnIsLoginListener
import jp.valdefen.cup.core.OnLoginListener
import jp.valdefen.cup.core.OnLogoutListener
import jp.valdefen.cup.core.SnsLoginFragment

@Keep
class LineClient {
    companion object {
        private const val TAG = "CupLineClient"
        /**
         * initialize assigns this before it starts building the client, so it is already set once
         * lineApiClient is non-null and LoginTask can run.
         */
        private lateinit var LINE_CHANNEL_ID: String
        /**
         * Shared with SnsLoginCallback. initialize overwrites it, and onActivityResult ignores
         * results that carry any other code.
         */
        var REQUEST_CODE: Int = 3938
    }

    /**
     * Null until InitializeTask succeeds. Each public method checks it to choose between starting
     * a task and answering with a default.
     */
    private var lineApiClient: LineApiClient? = null
    /**
     * LoginTask sets this only when it launches the login screen. onActivityResult returns early
     * while it is null.
     */
    private var mOnLoginListener: OnLoginListener? = null

    @Keep
    class LineProfile {
        var displayName: String = ""
        var userId: String = ""
        var pictureURL: String = ""
        var statusMessage: String? = ""
    }

    fun getProfile(listener: OnGetProfileListener) {
        if(lineApiClient != null) {
            val getProfileTask = GetProfileTask(listener)
            Thread(getProfileTask).start()
        } else {
            val lineProfile = LineProfile()
            listener.onGetProfile(lineProfile)
        }
    }

    @Keep
    fun getAccessToken(listener: OnGetAccessTokenListener) {
        if(lineApiClient != null) {
            val getAccessTask = GetAccessTokenTask(listener)
            Thread(getAccessTask).start()
        } else {
            listener.onGetAccessToken("")
        }
    }

    @Keep
    fun initialize(context: Context, clientId: String, _requestCode: Int, listener: OnInitializeListener) {
        Log.d(TAG, "initialize Start. channel id : $clientId")
        LINE_CHANNEL_ID = clientId
        // Both values live in the companion, so every LineClient instance and SnsLoginCallback see
        // the latest initialize call.
        REQUEST_CODE = _requestCode
        val initializeTask = InitializeTask(context, clientId, listener)
        // This returns before the client is built. Calls made before the listener reports true
        // still find a null client and get defaults.
        Thread(initializeTask).start()
    }

    @Keep
    fun isLogin(listener: OnIsLoginListener) {
        if(lineApiClient != null) {
            val isLoginTask = IsLoginTask(listener)
            Thread(isLoginTask).start()
        } else {
            listener.onIsLogin(false)
        }
    }

    @Keep
    @JvmOverloads
    fun login(act: Activity, listener: OnLoginListener, _useSnsFragment: Boolean = false) {
        if(lineApiClient != null) {
            val loginTask = LoginTask(act, listener, _useSnsFragment)
            Thread(loginTask).start()
        } else {
            listener.onLogin(false)
        }
    }

    @Keep
    fun logout(listener: OnLogoutListener) {
        if(lineApiClient != null) {
            val logoutTask = LogoutTask(listener)
            Thread(logoutTask).start()
        }else {
            // With no client there is no session to end, so the logout is reported as successful.
            listener.onLogout(true)
        }
    }

    @Keep
    fun onActivityResult(_requestCode: Int, _resultCode: Int, _data: Intent?) {
        // LINE SDKのログイン処理が終わった後に呼ばれるためその結果を取得
        if (_requestCode == REQUEST_CODE) {
            // Results with any other request code are ignored, and no listener is called.
            val loginResult = LineLoginApi.getLoginResultFromIntent(_data)
            val responseCode = loginResult.responseCode
            // If no listener was saved, the parsed result is dropped.
            val mListener = mOnLoginListener ?: return

            // SUCCESS is the only code that reports true. The listed codes and every other code
            // report false.
            when (responseCode) {
                // 正常にログインできた場合
                LineApiResponseCode.SUCCESS -> mListener.onLogin(true)

                // ユーザーがキャンセルした場合、認証に失敗した場合、
                // サーバーがエラーを返した場合、ネットワークに繋がらなかった場合、
                // 内部エラーが発生した場合
                LineApiResponseCode.CANCEL,
                LineApiResponseCode.AUTHENTICATION_AGENT_ERROR,
                LineApiResponseCode.SERVER_ERROR,
                LineApiResponseCode.NETWORK_ERROR,
                LineApiResponseCode.INTERNAL_ERROR -> mListener.onLogin(false)

                else ->mListener.onLogin(false)
            }
        }
    }

    private inner class GetProfileTask(private val listener: OnGetProfileListener?) : Runnable {
        override fun run() {
            try {
                // This blocking request runs on the worker thread. Any exception is caught below
                // and still produces exactly one callback, with an empty profile.
                val profile = lineApiClient!!.profile
                if (profile.isSuccess) {
                    val lineProfile = LineProfile()
                    lineProfile.displayName = profile.responseData.displayName
                    // A null pictureUrl becomes an empty string, and any other value is converted
                    // with toString.
                    lineProfile.pictureURL = if (profile.responseData.pictureUrl != null) {
                        profile.responseData.pictureUrl?.toString() ?: ""
                    } else {
                        ""
                    }
                    lineProfile.userId = profile.responseData.userId
                    // This is copied as is, which is why statusMessage is the only nullable field.
                    lineProfile.statusMessage = profile.responseData.statusMessage
                    listener?.onGetProfile(lineProfile)
                } else {
                    listener?.onGetProfile(LineProfile())
                }
            } catch(e: Exception) {
                val lineProfile = LineProfile()
                listener?.onGetProfile(lineProfile)
                e.printStackTrace()
            }
        }
    }

    private inner class GetAccessTokenTask(private val listener: OnGetAccessTokenListener) : Runnable {
        override fun run() {
            // トークンがまだ有効か検証
            val verifyResponse = lineApiClient!!.verifyToken()
            var accessToken = ""

            // 有効期限内の場合
            if (verifyResponse.isSuccess) {
                // The cached token is read after the check, so the returned string is the one just
                // verified or refreshed.
                val tokenString = lineApiClient?.currentAccessToken?.responseData?.tokenString
                tokenString?.let { accessToken = it }
            } else {
                // トークンを更新
                val refreshTokenResponse = lineApiClient!!.refreshAccessToken()
                if (refreshTokenResponse.isSuccess) {
                    val tokenString = lineApiClient?.currentAccessToken?.responseData?.tokenString
                    tokenString?.let { accessToken = it }
                }
            }

            // コールバック
            listener.onGetAccessToken(accessToken)
        }
    }

    private inner class InitializeTask(private val context: Context, private val clientId: String, private val listener: OnInitializeListener) : Runnable {
        override fun run() {
            try {
                Log.d(TAG, "Run LinePlugin init.")
                // Any exception while building is caught below and reported as false, and
                // lineApiClient is left unchanged.
                val builder = LineApiClientBuilder(context, clientId)
                // SDKを動作させるためのクライアントオブジェクトを作成
                lineApiClient = builder.build()
                // The client is assigned before the listener fires, so calls made from inside the
                // callback find it.
                listener.onInitialize(true)
            } catch (e: Exception) {
                listener.onInitialize(false)
            }
        }
    }

    private inner class IsLoginTask(private val listener: OnIsLoginListener) : Runnable {
        override fun run() {
            // トークンがまだ有効か検証
            val verifyTokenResponse = lineApiClient!!.verifyToken()
            // Only reports whether the current token verifies. No refresh is tried, so an expired
            // token that could be refreshed gives false.
            val isLogin = verifyTokenResponse.isSuccess
            listener.onIsLogin(isLogin)
        }
    }

    internal inner class LoginTask(val activity: Activity, private val listener: OnLoginListener, private val useSnsFragment: Boolean) : Runnable {
        override fun run() {
            // トークンがまだ有効か検証
            val loginResponse = lineApiClient!!.currentAccessToken
            if (loginResponse.isSuccess) {
                val verifyResponse = lineApiClient!!.verifyToken()
                if (verifyResponse.isSuccess) {
                    listener.onLogin(true)
                    return
                }
                // トークンを更新
                val refreshTokenResponse = lineApiClient!!.refreshAccessToken()
                if (refreshTokenResponse.isSuccess) {
                    listener.onLogin(true)
                    return
                }
            }

            // Saved here so that onActivityResult can report the outcome of the screen launched
            // below.
            mOnLoginListener = listener
            val applicationContext = activity.applicationContext
            // プロフィール情報へのアクセス許可をリクエストするログインIntentを作成
            val loginIntent = LineLoginApi.getLoginIntent(applicationContext, LINE_CHANNEL_ID, LineAuthenticationParams.Builder().scopes(listOf(Scope.PROFILE)).build())

            if( useSnsFragment ) {
                var snsLoginFragment: SnsLoginFragment? = null
                var isExistingFragment = true
                try {
                    // This throws when the activity is not a FragmentActivity or when the tag is
                    // held by another fragment type. Both cases end as a failed login.
                    snsLoginFragment = SnsLoginFragment.findFragment(activity, "CupLineClient")
                } catch (ex: Exception) {
                    listener.onLogin(false)
                    return
                }

                if( snsLoginFragment == null ) {
                    // フラグメントが無い場合は生成
                    snsLoginFragment = SnsLoginFragment()
                    isExistingFragment = false
                }

                // Both callbacks are replaced on every login, so a reused fragment launches this
                // intent and sends its result to this client.
                snsLoginFragment.mOnSnsLogin = SnsLoginCallback(snsLoginFragment, loginIntent)
                snsLoginFragment.mOnActivityResultListener = LineActivityResultCallback(this@LineClient, snsLoginFragment, this)

                if( isExistingFragment ) {
                    // An already attached fragment gets no new onAttach, so the login is started
                    // directly here.
                    snsLoginFragment.mOnSnsLogin?.login()
                } else {
                    // A new fragment starts the login from onAttach once the transaction runs.
                    snsLoginFragment.addFragment(activity as FragmentActivity, "CupLineClient")
                }
            } else {
                // ログイン画面を起動
                activity.startActivityForResult(loginIntent, REQUEST_CODE)
            }
        }
    }

    private inner class LogoutTask(private val listener: OnLogoutListener) : Runnable {
        override fun run() {
            try {
                val verifyTokenResponse = lineApiClient!!.verifyToken()
                // When the token does not verify, the session counts as already ended, so true is
                // reported without calling logout.
                if(verifyTokenResponse.isSuccess) {
                    val logoutResponse = lineApiClient!!.logout()
                    val success = logoutResponse.isSuccess
                    listener.onLogout(success)
                } else {
                    listener.onLogout(true)
                }
            } catch(e: Exception) {
                // An exception from either verifyToken or logout reports false.
                listener.onLogout(false)
            }
        }
    }
}
