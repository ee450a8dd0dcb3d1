package org.dorvarel.services.betlist;

import javax.inject.Inject;

import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.rest.betslip.GrabbedBetInteractor;
import org.dorvarel.model.remote.entity.betslip.GrabbedBetDataModel;
import org.dorvarel.model.remote.entity.betslip.GrabbedBetModel;
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel;

/**
 * Checks with the server that a picked bet can still be taken, and at which coefficient, before it
 * goes to the bet list.
 */
public class BetValidator {

    public enum ValidationFailureReason {
        /** The server could not be asked. */
        NETWORK_ERROR,
        /** The server no longer offers the bet. */
        BET_UNAVAILABLE
    }

    public interface ValidationCallback {
        /**
         * The bet carries the server's coefficient; coefficientChanged tells whether it differs.
         */
        void onValidationSuccess(BetModel validatedBet, boolean coefficientChanged);

        void onValidationFailed(ValidationFailureReason reason, int errorMessageId);
    }

    private final GrabbedBetInteractor grabbedBetInteractor;

    @Inject
    public BetValidator(GrabbedBetInteractor grabbedBetInteractor) {
        this.grabbedBetInteractor = grabbedBetInteractor;
    }

    public void validate(final BetModel bet, final ValidationCallback callback) {
        grabbedBetInteractor.load(message -> {
            GrabbedBetDataModel data = message.getStat() == FetchStat.SUCCESS && message.getModel() != null
                    ? message.getModel().getResponse() : null;
            if (data == null || data.getGrabbedBets() == null) {
                callback.onValidationFailed(ValidationFailureReason.NETWORK_ERROR, R.string.error);
                return;
            }
            for (GrabbedBetModel grabbed : data.getGrabbedBets()) {
                if (grabbed.getGrabbedBetId() != bet.getGrabbedBetId()) {
                    continue;
                }
                if (!grabbed.isAvailable()) {
                    break;
                }
                boolean changed = grabbed.getGrabbedCoefficient() != bet.getBet().getGrabbedCoeficient();
                bet.getBet().setGrabbedCoeficient(grabbed.getGrabbedCoefficient());
                callback.onValidationSuccess(bet, changed);
                return;
            }
            callback.onValidationFailed(ValidationFailureReason.BET_UNAVAILABLE, R.string.bet_not_available);
        }, new long[]{bet.getGrabbedBetId()});
    }
}
