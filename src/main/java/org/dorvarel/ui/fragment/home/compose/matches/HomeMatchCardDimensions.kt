package org.dorvarel.ui.fragment.home.compose.matches

import androidx.compose.ui.unit.dp

/**
 * Ana sayfa maç kartı için sabit boyutlar.
 */
internal val HomeMatchCardWidth = 280.dp

/**
 * Card height is fixed and does not follow its content, so if section heights below grow, this
 * must grow too.
 */
internal val HomeMatchCardHeight = 226.dp

/**
 * If applied on both sides, content width is 280 - 2 × 10 = 260 dp.
 */
internal val HomeMatchCardContentPadding = 10.dp

internal val HomeMatchCardSectionGap = 4.dp

/** Başlık satırı yüksekliği */
internal val HomeMatchCardHeaderHeight = 16.dp

/** Takım blokları yüksekliği */
internal val HomeMatchCardTeamsBlockHeight = 82.dp

/** Sentiment bar alanı yüksekliği */
internal val HomeMatchSentimentSlotHeight = 26.dp

/** Sentiment bar kalınlığı */
internal val HomeMatchSentimentBarTrackHeight = 4.dp

/** Oran satırı yüksekliği */
internal val HomeMatchCardOddsRowHeight = 38.dp

/** Kilitli durumda oran butonu yüksekliği */
internal val HomeMatchCardLockedOddsButtonHeight = 28.dp

/** Sabit merkez kolon genişliği */
internal val HomeMatchCardCenterColumnWidth = 86.dp
