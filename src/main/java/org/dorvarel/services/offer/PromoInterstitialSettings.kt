package org.dorvarel.services.offer

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Interstitial settings kept from before the server interstitial policy.
 */
object PromoInterstitialSettings {

    /** Remote Config key: comma-separated analytics tag slugs whose users get no interstitials. */
    private const val EXCLUDED_TAGS_KEY = "interstitial_excluded_tags"

    fun getExcludedTags(): Set<String> =
        FirebaseRemoteConfig.getInstance().getString(EXCLUDED_TAGS_KEY)
            .split(',')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toSet()
}
