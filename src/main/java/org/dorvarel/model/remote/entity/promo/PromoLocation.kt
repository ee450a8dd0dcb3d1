package org.dorvarel.model.remote.entity.promo

/**
 * Where a match banner is shown.
 */
enum class PromoLocation {
  Header,
  Bets
}
