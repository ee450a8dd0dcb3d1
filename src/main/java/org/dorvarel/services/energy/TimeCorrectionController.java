package org.dorvarel.services.energy;

import android.content.Context;

import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.rest.ServerInfoInteractor;
import org.dorvarel.utils.DateHelper;

/**
 * Asks the server for its time and tells the listener the difference to the device clock.
 */
public class TimeCorrectionController {
    private final ServerInfoInteractor serverInfoInteractor;
    private final TimeCorrectionListener listener;

    public TimeCorrectionController(Context context, TimeCorrectionListener listener) {
        this.serverInfoInteractor = new ServerInfoInteractor(context);
        this.listener = listener;
    }

    /**
     * The answer comes later through the listener; a failed request tells it nothing.
     */
    public void getCorrectedTime() {
        serverInfoInteractor.load(message -> {
            if (message.getStat() == FetchStat.SUCCESS && message.getModel() != null) {
                listener.calculateTimestamp(DateHelper.getMillisFromSeconds(message.getModel().getCurrentTimestamp())
                        - System.currentTimeMillis());
            }
        }, null);
    }
}
