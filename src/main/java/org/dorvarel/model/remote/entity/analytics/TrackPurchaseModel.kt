/*
 * Holds one purchase-tracking event (product, placement and purchase type) plus the client's
 * language, OS and build, and is Serializable.
 */
package org.dorvarel.model.remote.entity.analytics

import java.io.Serializable

import org.dorvarel.model.local.Language

/**
 * If lang is not given, the current language is read each time an instance is built, not once for
 * the class.
 */
data class TrackPurchaseModel(
        val productId: String,
        val placement: PurchasePlacement,
        val purchaseType: PurchaseType,
        // Optional client context: language, OS and build information.
        val lang: String = Language.getCurrent().code,
        val osType: TrackRequestOsType = TrackRequestOsType.ANDROID,
        val buildNumber: Int? = null,
        val buildVersion: String? = null
) : Serializable
