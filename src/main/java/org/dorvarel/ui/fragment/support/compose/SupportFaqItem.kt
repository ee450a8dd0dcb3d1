package org.dorvarel.ui.fragment.support.compose

import org.dorvarel.model.remote.entity.support.FAQDataModel

/**
 * One FAQ entry as loaded by FAQInteractor.
 */
internal data class SupportFaqItem(
    val entry: FAQDataModel,
)
