/*
 * Gives Java callers static hooks for interstitial ad listener callbacks; each takes an optional
 * listener and the ad info, and the error hook also takes an error, but every body is empty.
 */
package ads.interstitial

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener

/**
 * Empty handling of interstitial ad listener callbacks; only the non-null
 * parameters are checked.
 */
object InterstitialAdValidator {

    @JvmStatic
    fun validateAdEvent(listener: LevelPlayInterstitialAdListener?, adInfo: LevelPlayAdInfo) {
    }

    @JvmStatic
    fun validateAdStatus(listener: LevelPlayInterstitialAdListener?, adInfo: LevelPlayAdInfo) {
    }

    @JvmStatic
    fun validateAdError(
        listener: LevelPlayInterstitialAdListener?,
        error: LevelPlayAdError,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    @JvmStatic
    fun validateAdNotice(listener: LevelPlayInterstitialAdListener?, adInfo: LevelPlayAdInfo) {
    }
}
