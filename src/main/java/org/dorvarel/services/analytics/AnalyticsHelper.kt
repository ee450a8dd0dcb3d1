/*
 * Builds one Bundle per event and logs it through the default Firebase Analytics instance. The
 * three interstitial events share one policy block of id, group and config version, so a show, a
 * skip and the resolved policy can be grouped by the same keys.
 */
package org.dorvarel.services.analytics

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Firebase Analytics events of the home screen, the onboarding funnel and ads.
 */
object AnalyticsHelper {

    fun logHomeAction(action: String, extra: String? = null) {
        log("home_action", Bundle().apply {
            putString("action", action)
            // A null extra is still put under its key, holding no value.
            putString("extra", extra)
        })
    }

    /** step is one of OnboardingFunnelStages. */
    fun logOnboardingStep(step: String) {
        log("onboarding_step", Bundle().apply { putString("step", step) })
    }

    fun logAdImpression(format: String, network: String, placement: String?) {
        log("ad_impression", Bundle().apply {
            putString("ad_format", format)
            putString("ad_network", network)
            putString("placement", placement)
        })
    }

    fun logInterstitialAdShown(placement: String, policyId: String, group: String, configVersion: Int) {
        // The placement is added on top of the shared policy parameters.
        log("interstitial_shown", policyBundle(policyId, group, configVersion).apply {
            putString("placement", placement)
        })
    }

    fun logInterstitialAdSkipped(
        placement: String,
        policyId: String,
        group: String,
        configVersion: Int,
        reason: String,
    ) {
        log("interstitial_skipped", policyBundle(policyId, group, configVersion).apply {
            putString("placement", placement)
            putString("reason", reason)
        })
    }

    fun logInterstitialPolicyResolved(policyId: String, group: String, configVersion: Int) {
        log("interstitial_policy_resolved", policyBundle(policyId, group, configVersion))
    }

    /**
     * Only config_version is an int parameter; the other two are strings.
     */
    private fun policyBundle(policyId: String, group: String, configVersion: Int) = Bundle().apply {
        putString("policy_id", policyId)
        putString("policy_group", group)
        putInt("config_version", configVersion)
    }

    private fun log(name: String, params: Bundle) {
        // Every event of this object goes through here, so none of them needs a Context.
        Firebase.analytics.logEvent(name, params)
    }
}
