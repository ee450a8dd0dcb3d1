package org.dorvarel.model.remote.api.rest.competitions;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseInteractor;

/**
 * Older-style interactor of competition bets, kept as an injection target of the app component.
 */
public class PlaceBetInteractor extends BaseInteractor<BettingApi> {

    @Override
    public Class<BettingApi> getApi() {
        return BettingApi.class;
    }
}
