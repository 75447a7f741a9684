/*
 * Mirrors the interstitial hooks for rewarded ad listener callbacks, with the same four static
 * entry points and empty bodies, so the listener is never invoked.
 */
package ads.rewarded

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener

/**
 * Empty handling of rewarded ad listener callbacks; only the non-null
 * parameters are checked.
 */
object RewardedAdValidator {

    @JvmStatic
    fun validateAdEvent(listener: LevelPlayRewardedAdListener?, adInfo: LevelPlayAdInfo) {
    }

    @JvmStatic
    fun validateAdStatus(listener: LevelPlayRewardedAdListener?, adInfo: LevelPlayAdInfo) {
    }

    /**
     * A null listener is allowed, but a Java caller passing null for error or adInfo fails at
     * entry by default.
     */
    @JvmStatic
    fun validateAdError(
        listener: LevelPlayRewardedAdListener?,
        error: LevelPlayAdError,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    @JvmStatic
    fun validateAdNotice(listener: LevelPlayRewardedAdListener?, adInfo: LevelPlayAdInfo) {
    }
}
