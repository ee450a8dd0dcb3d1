package org.dorvarel.services.experiments;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The A/B test assignments of the user, shared by the app.
 */
@Singleton
public class ABTestService {

    @Inject
    public ABTestService() {
    }
}
