/*
 * Connects a MegaWinnerViewHolder to its row views. The constructor finds the place, country icon,
 * player photo, rank, participant name and odds views by id and stores them in the holder. A
 * debounced listener routes taps on the name view to onParticipantNameClick. unbind, allowed once,
 * clears those fields and the name view's listener.
 */
package org.dorvarel.ui.fragment.competitions.tabs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import org.dorvarel.R;

public class MegaWinnerRecycleViewAdapter$MegaWinnerViewHolder_ViewBinding implements Unbinder {
    private MegaWinnerRecycleViewAdapter.MegaWinnerViewHolder target;

    /**
     * Participant name view, kept only so unbind can detach its click listener.
     */
    private View view2131363775;

    public MegaWinnerRecycleViewAdapter$MegaWinnerViewHolder_ViewBinding(final MegaWinnerRecycleViewAdapter.MegaWinnerViewHolder target, View source) {
        this.target = target;

        View view;
        target.winnerPlace = Utils.findRequiredViewAsType(source, R.id.winner_place, "field 'winnerPlace'", TextView.class);
        target.iconCountry = Utils.findRequiredViewAsType(source, R.id.icon_country, "field 'iconCountry'", ImageView.class);
        // The player photo is cast to RoundedImageView, so the layout must use that type under
        // player_icon or this lookup throws.
        target.playerIcon = Utils.findRequiredViewAsType(source, R.id.player_icon, "field 'playerIcon'", RoundedImageView.class);
        target.rankLevel = Utils.findRequiredViewAsType(source, R.id.rankLevel, "field 'rankLevel'", TextView.class);
        // participant_name is both a field and a click target. It is found as a plain view, cast,
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.participant_name, "field 'participantName' and method 'onParticipantNameClick'");
        target.participantName = Utils.castView(view, R.id.participant_name, "field 'participantName'", TextView.class);
        view2131363775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onParticipantNameClick();
            }
        });
        target.coefContainer = Utils.findRequiredViewAsType(source, R.id.coef_container, "field 'coefContainer'", TextView.class);
    }

    @Override
    public void unbind() {
        MegaWinnerRecycleViewAdapter.MegaWinnerViewHolder target = this.target;
        // A second unbind call throws here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.winnerPlace = null;
        target.iconCountry = null;
        target.playerIcon = null;
        target.rankLevel = null;
        target.participantName = null;
        target.coefContainer = null;

        view2131363775.setOnClickListener(null);
        view2131363775 = null;
    }
}
