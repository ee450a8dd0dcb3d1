package org.dorvarel.model.remote.entity.promo

/**
 * Набор полей для баннера на матче.
 *
 * bannerUrl — URL картинки. clickUrl — куда переходить по клику.
 * callToAction — текст кнопки.
 */
data class PromoBanner(
  val matchId: Long,
  val title: String?,
  val description: String?,
  val bannerUrl: String?,
  val callToAction: String?,
  val clickUrl: String?,
  val location: PromoLocation
)
