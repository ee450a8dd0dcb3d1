/*
 * Callback that receives the match behind a tapped tip row.
 */
package org.dorvarel.ui.fragment.tips

import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel

interface OnTipMatchClickListener {
    fun matchClicked(match: MatchDetailsDataModel)
}
