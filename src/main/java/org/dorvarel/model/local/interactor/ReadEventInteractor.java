package org.dorvarel.model.local.interactor;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Injected into the events screen, which calls nothing on it yet.
 */
@Singleton
public class ReadEventInteractor {

    @Inject
    public ReadEventInteractor() {
    }
}
