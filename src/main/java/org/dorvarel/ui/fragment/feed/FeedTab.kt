package org.dorvarel.ui.fragment.feed

/**
 * The three sub-tabs of the Feed hub.
 */
enum class FeedTab { FOR_YOU, PREDICTIONS, CHANNELS }
