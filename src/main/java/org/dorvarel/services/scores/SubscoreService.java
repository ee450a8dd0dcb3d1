package org.dorvarel.services.scores;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.bus.SubScoreUpdateMessage;
import org.dorvarel.model.remote.entity.bets.SubMatchModel;
import org.greenrobot.eventbus.EventBus;

/**
 * The submatch (e.g. a period or a set) whose score the match screen shows; null for the whole
 * match. A change is posted as SubScoreUpdateMessage.
 */
@Singleton
public class SubscoreService {
    private SubMatchModel subMatch;

    @Inject
    public SubscoreService() {
    }

    public SubMatchModel getSubMatch() {
        return subMatch;
    }

    public void setSubmatch(SubMatchModel subMatch) {
        this.subMatch = subMatch;
        EventBus.getDefault().post(new SubScoreUpdateMessage(subMatch));
    }
}
