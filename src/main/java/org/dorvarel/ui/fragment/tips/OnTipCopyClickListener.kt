/*
 * Callback that receives the whole tip list when its copy button is tapped.
 */
package org.dorvarel.ui.fragment.tips

import org.dorvarel.model.remote.entity.tips.TiplistModel

interface OnTipCopyClickListener {
    fun tiplistCopyClicked(tiplist: TiplistModel)
}
