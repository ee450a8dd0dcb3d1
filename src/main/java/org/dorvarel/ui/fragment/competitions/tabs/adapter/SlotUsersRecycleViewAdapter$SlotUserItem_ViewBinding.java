/*
 * Connects a SlotUserItem holder to its row views. The constructor finds the place, country icon,
 * player photo, rank, name and odds views by id and assigns them to the slotUser fields. A
 * debounced listener routes taps on the name view to onParticipantNameClick. unbind, allowed once,
 * clears those fields and that listener.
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

public class SlotUsersRecycleViewAdapter$SlotUserItem_ViewBinding implements Unbinder {
    private SlotUsersRecycleViewAdapter.SlotUserItem target;

    /**
     * Name view, kept only so unbind can detach its click listener.
     */
    private View view2131363775;

    public SlotUsersRecycleViewAdapter$SlotUserItem_ViewBinding(final SlotUsersRecycleViewAdapter.SlotUserItem target, View source) {
        this.target = target;

        View view;
        // These ids match the winner-list binding, but here they fill the slotUser fields; a
        // missing id or a wrong view type throws.
        target.slotUserPlace = Utils.findRequiredViewAsType(source, R.id.winner_place, "field 'slotUserPlace'", TextView.class);
        target.slotUserIconCountry = Utils.findRequiredViewAsType(source, R.id.icon_country, "field 'slotUserIconCountry'", ImageView.class);
        target.slotUserPlayerIcon = Utils.findRequiredViewAsType(source, R.id.player_icon, "field 'slotUserPlayerIcon'", RoundedImageView.class);
        target.slotUserRankLevel = Utils.findRequiredViewAsType(source, R.id.rankLevel, "field 'slotUserRankLevel'", TextView.class);
        // participant_name is looked up once as a plain view, cast to TextView and given the
        // listener, so the field and the click target are the same object.
        view = Utils.findRequiredView(source, R.id.participant_name, "field 'slotUserName' and method 'onParticipantNameClick'");
        target.slotUserName = Utils.castView(view, R.id.participant_name, "field 'slotUserName'", TextView.class);
        view2131363775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onParticipantNameClick();
            }
        });
        target.slotUserCoefContainer = Utils.findRequiredViewAsType(source, R.id.coef_container, "field 'slotUserCoefContainer'", TextView.class);
    }

    @Override
    public void unbind() {
        SlotUsersRecycleViewAdapter.SlotUserItem target = this.target;
        // Once target is nulled, a repeat unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slotUserPlace = null;
        target.slotUserIconCountry = null;
        target.slotUserPlayerIcon = null;
        target.slotUserRankLevel = null;
        target.slotUserName = null;
        target.slotUserCoefContainer = null;

        // Removing the listener first keeps the name view from calling back into a holder whose
        // fields are already null.
        view2131363775.setOnClickListener(null);
        view2131363775 = null;
    }
}
