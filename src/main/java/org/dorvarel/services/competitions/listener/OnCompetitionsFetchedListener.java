/*
 * Callback that receives a fetched CompetitionDataModel, the type fetchCompetitionInfo takes.
 */
package org.dorvarel.services.competitions.listener;

import org.dorvarel.model.remote.entity.competition.CompetitionDataModel;

public interface OnCompetitionsFetchedListener {

    void onCompetitionsFetched(CompetitionDataModel model);

}
