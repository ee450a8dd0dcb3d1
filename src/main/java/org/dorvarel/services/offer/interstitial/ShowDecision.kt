package org.dorvarel.services.offer.interstitial

/** Итог проверки показа: показывать или нет + причина. */
data class ShowDecision(val show: Boolean, val reason: String?)
