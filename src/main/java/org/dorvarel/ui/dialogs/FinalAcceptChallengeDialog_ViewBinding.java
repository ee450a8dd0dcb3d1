/*
 * ButterKnife view binding for FinalAcceptChallengeDialog. The constructor looks up each view by
 * id in the inflated layout, casts it into the dialog's package-private fields, and attaches click
 * listeners that forward to the dialog's handler methods. Views that carry a listener are also
 * kept in this class's own fields, so unbind can detach every listener and null every field. After
 * unbind the object can't be used again. The dialog receives this as the Unbinder from
 * ButterKnife.bind in onViewCreated and calls unbind in onDestroyView.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.controls.ChallengeBetView;

public class FinalAcceptChallengeDialog_ViewBinding implements Unbinder {

    /**
     * The dialog being bound; it is null after unbind, which is how a second unbind is detected.
     */
    private FinalAcceptChallengeDialog target;

    /**
     * Views with click listeners, held only so unbind can remove those listeners.
     */
    private View view7f090241;
    private View view7f0904f6;
    private View view7f090228;
    private View view7f090229;
    private View view7f090066;
    private View view7f090158;
    private View view7f090121;
    private View view7f090025;

    public FinalAcceptChallengeDialog_ViewBinding(final FinalAcceptChallengeDialog target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with a message naming the field and method, if the id is
        // missing from the layout, so a layout lacking any of these ids can't be bound.
        view = Utils.findRequiredView(source, R.id.firstUserName, "field 'firstUserName' and method 'onFirstUserNameClick'");
        target.firstUserName = Utils.castView(view, R.id.firstUserName, "field 'firstUserName'", TextView.class);
        view7f090241 = view;
        // DebouncingOnClickListener suppresses further clicks for a short time after one is
        // handled, so a burst of taps runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFirstUserNameClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.secondUserName, "field 'secondUserName' and method 'onSecondUserNameClick'");
        target.secondUserName = Utils.castView(view, R.id.secondUserName, "field 'secondUserName'", TextView.class);
        view7f0904f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecondUserNameClick();
            }
        });
        // These views have no click handler, so they are only looked up and cast.
        target.firstUserPhoto = Utils.findRequiredViewAsType(source, R.id.firstUser, "field 'firstUserPhoto'", ImageView.class);
        target.secondUserPhoto = Utils.findRequiredViewAsType(source, R.id.secondUser, "field 'secondUserPhoto'", ImageView.class);
        target.sportIcon = Utils.findRequiredViewAsType(source, R.id.sport_icon, "field 'sportIcon'", ImageView.class);
        target.league = Utils.findRequiredViewAsType(source, R.id.itemBetslipLeague, "field 'league'", TextView.class);
        target.teamNames = Utils.findRequiredViewAsType(source, R.id.itemBetslipTeamNames, "field 'teamNames'", TextView.class);
        target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
        // progress is bound as a plain View because only its visibility is changed.
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
        target.prize = Utils.findRequiredViewAsType(source, R.id.prize, "field 'prize'", TextView.class);
        target.buyIn = Utils.findRequiredViewAsType(source, R.id.buyIn, "field 'buyIn'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
        target.secondBet = Utils.findRequiredViewAsType(source, R.id.secondBet, "field 'secondBet'", ChallengeBetView.class);
        view = Utils.findRequiredView(source, R.id.fee, "field 'fee' and method 'onFeeClick'");
        target.fee = Utils.castView(view, R.id.fee, "field 'fee'", TextView.class);
        view7f090228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.feeIcon, "field 'feeIcon' and method 'onFeeIconClick'");
        target.feeIcon = Utils.castView(view, R.id.feeIcon, "field 'feeIcon'", ImageView.class);
        view7f090229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeeIconClick();
            }
        });
        // add, closeButton, cancelButton and acceptButton have no field in the dialog; only their
        // listeners are set.
        view = Utils.findRequiredView(source, R.id.add, "method 'buyBetcoins'");
        view7f090066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyBetcoins();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClick'");
        view7f090158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelButton'");
        view7f090121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.acceptButton, "method 'onConfirmClick'");
        view7f090025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    public void unbind() {
        FinalAcceptChallengeDialog target = this.target;
        // A second unbind throws at once instead of failing later on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to the destroyed view tree.
        target.firstUserName = null;
        target.secondUserName = null;
        target.firstUserPhoto = null;
        target.secondUserPhoto = null;
        target.sportIcon = null;
        target.league = null;
        target.teamNames = null;
        target.dateTime = null;
        target.progress = null;
        target.prize = null;
        target.buyIn = null;
        target.amount = null;
        target.secondBet = null;
        target.fee = null;
        target.feeIcon = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the dialog.
        view7f090241.setOnClickListener(null);
        view7f090241 = null;
        view7f0904f6.setOnClickListener(null);
        view7f0904f6 = null;
        view7f090228.setOnClickListener(null);
        view7f090228 = null;
        view7f090229.setOnClickListener(null);
        view7f090229 = null;
        view7f090066.setOnClickListener(null);
        view7f090066 = null;
        view7f090158.setOnClickListener(null);
        view7f090158 = null;
        view7f090121.setOnClickListener(null);
        view7f090121 = null;
        view7f090025.setOnClickListener(null);
        view7f090025 = null;
    }
}
