/*
 * Shows the first three prize amounts of one competition in two columns, slot prizes and mega
 * prizes. The constructor keeps the competition id and injects the prizes interactor; onCreate
 * binds the views and loads prizes for that id with the dialog as listener. onFetched splits the
 * response by prize type, fills three text views per group, using "-" for any place without a
 * prize, and then reveals the group holding them. The OK button dismisses.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.competition.GetCompetitionPrizesInteractor;
import org.dorvarel.model.remote.entity.CompetitionPrizeType;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionPrizeModel;
import org.dorvarel.utils.FormatHelper;

public class CompetitionPrizeDialog extends BaseDialog implements BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<List<CompetitionPrizeModel>>, Integer> {

    /**
     * Made visible only after a successful fetch; on failure it keeps whatever visibility the
     * layout gives it.
     */
    @BindView(R.id.prize_dialog_fetch_group)
    Group prizeDialogFetchGroup;
    @BindView(R.id.first_mega_prize_amount)
    TextView firstMegaPrizeAmount;
    @BindView(R.id.second_mega_prize_amount)
    TextView secondMegaPrizeAmount;
    @BindView(R.id.third_mega_prize_amount)
    TextView thirdMegaPrizeAmount;
    @BindView(R.id.first_slot_prize_amount)
    TextView firstSlotPrizeAmount;
    @BindView(R.id.second_slot_prize_amount)
    TextView secondSlotPrizeAmount;
    @BindView(R.id.third_slot_prize_amount)
    TextView thirdSlotPrizeAmount;

    @Inject
    GetCompetitionPrizesInteractor getCompetitionPrizesInteractor;

    /**
     * Kept from the constructor until onCreate passes it to the interactor.
     */
    private int competitionId;

    /**
     * Injects right away, so the interactor is ready before onCreate starts the load.
     */
    public CompetitionPrizeDialog(Context context, int competitionId) {
        super(R.layout.dialog_competition_prize, context);
        this.competitionId = competitionId;
        ((DorvaRelApp) getContext().getApplicationContext())
                .getComponent()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the views in the dialog's window; the bound fields are null before this.
        ButterKnife.bind(this);
        getCompetitionPrizesInteractor.load(this, competitionId);
    }

    @Override
    public void onFetched(FetchedResponseMessage<ResponseModel<List<CompetitionPrizeModel>>, Integer> responseMessage) {
        // On failure nothing is filled and the group stays as laid out.
        if (responseMessage.getStat() != FetchStat.SUCCESS)
            return;
        // Each list is sized for the whole response, since either may receive every entry.
        List<CompetitionPrizeModel> megaPrizeModels = new ArrayList<>(responseMessage.getModel().getResponse().size());
        List<CompetitionPrizeModel> slotPrizeModels = new ArrayList<>(responseMessage.getModel().getResponse().size());
        for (CompetitionPrizeModel competitionPrizeModel : responseMessage.getModel().getResponse()) {
            // An entry goes to the slot list only when its type equals the SLOT code; every other
            // type goes to mega. Order within each list follows the response, so index 0 is first
            // place: entries slot 100, mega 500, slot 50 fill the slot places with 100, 50 and
            // "-", and the mega places with 500, "-", "-".
            if (competitionPrizeModel.getType() == CompetitionPrizeType.SLOT.getPrize())
                slotPrizeModels.add(competitionPrizeModel);
            else
                megaPrizeModels.add(competitionPrizeModel);
        }
        processSetDefaultSlotPrizes(slotPrizeModels);
        processSetDefaultMegaPrizes(megaPrizeModels);
        prizeDialogFetchGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Only dismisses; nothing is passed back to the caller.
     */
    @OnClick(R.id.ok_button)
    public void onOkButtonClick() {
        dismiss();
    }

    // Places without a prize show "-"
    private void processSetDefaultSlotPrizes(List<CompetitionPrizeModel> prizeModels) {
        // Null entries also show "-", and entries past the third are ignored.
        if (prizeModels.size() > 0 && prizeModels.get(0) != null)
            firstSlotPrizeAmount.setText(FormatHelper.getTextFormattedMoney(prizeModels.get(0).getPrize()));
        else firstSlotPrizeAmount.setText("-");
        if (prizeModels.size() > 1 && prizeModels.get(1) != null)
            secondSlotPrizeAmount.setText(FormatHelper.getTextFormattedMoney(prizeModels.get(1).getPrize()));
        else secondSlotPrizeAmount.setText("-");
        if (prizeModels.size() > 2 && prizeModels.get(2) != null)
            thirdSlotPrizeAmount.setText(FormatHelper.getTextFormattedMoney(prizeModels.get(2).getPrize()));
        else thirdSlotPrizeAmount.setText("-");
    }

    private void processSetDefaultMegaPrizes(List<CompetitionPrizeModel> prizeModels) {
        // Same rules as the slot version, applied to the mega column.
        if (prizeModels.size() > 0 && prizeModels.get(0) != null)
            firstMegaPrizeAmount.setText(FormatHelper.getTextFormattedMoney(prizeModels.get(0).getPrize()));
        else firstMegaPrizeAmount.setText("-");
        if (prizeModels.size() > 1 && prizeModels.get(1) != null)
            secondMegaPrizeAmount.setText(FormatHelper.getTextFormattedMoney(prizeModels.get(1).getPrize()));
        else secondMegaPrizeAmount.setText("-");
        if (prizeModels.size() > 2 && prizeModels.get(2) != null)
            thirdMegaPrizeAmount.setText(FormatHelper.getTextFormattedMoney(prizeModels.get(2).getPrize()));
        else thirdMegaPrizeAmount.setText("-");
    }
}
