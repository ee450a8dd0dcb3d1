/*
 * Callbacks from a placed-bet row: copying the shown bet, or opening its author.
 */
package org.dorvarel.ui.fragment.matches.details.bets;

import org.dorvarel.model.remote.entity.matches.details.PlacedBetInfoModel;

public interface PlacedBetActionsListener {
  void onCopyBetAction(PlacedBetInfoModel betInfoModel);

  void onUserSelected(int userId);
}
