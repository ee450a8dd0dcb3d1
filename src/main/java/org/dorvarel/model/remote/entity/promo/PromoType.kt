/*
 * The two kinds of promo this enum tells apart: interstitial and rewarded video.
 */
package org.dorvarel.model.remote.entity.promo

enum class PromoType {
  INTERSTITIAL,
  REWARDED_VIDEO
}
