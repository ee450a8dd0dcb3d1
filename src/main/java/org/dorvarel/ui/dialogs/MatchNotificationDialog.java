/*
 * Shows a match notification with league text, a picture and odds, and closes either plainly or by
 * navigating to that match's details. Builder copies its values into the dialog's private fields
 * right after construction. onCreate reads those fields when the dialog is first created, so they
 * must be set before it is shown.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.utils.PicassoHelper;
import org.greenrobot.eventbus.EventBus;

public class MatchNotificationDialog extends BaseDialog {

    private String odds;
    private String photoUrl;
    private int matchId;
    private String leaguesInfo;
    @BindView(R.id.ligues)
    TextView liguesDetails;
    @BindView(R.id.fans)
    ImageView fans;
    @BindView(R.id.bets_with_updte)
    TextView betWithOdds;

    public MatchNotificationDialog(Context context) {
        super(R.layout.dialog_for_notification, context);
        ((DorvaRelApp) getContext().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate so the views it looks up exist; the three setters
        // below depend on those bound fields, and a null string leaves its TextView empty.
        ButterKnife.bind(this);
        liguesDetails.setText(leaguesInfo);
        // The picture at photoUrl is loaded into the fans image through the project's Picasso
        // helper.
        PicassoHelper.with(context).setImageUrl(photoUrl).setImageView(fans).load();
        betWithOdds.setText(odds);
    }

    @OnClick(R.id.close_button)
    public void onCloseButtonClicked() {
        dismiss();
    }

    @OnClick(R.id.my_challenge_button)
    public void onMyChallengeButtonClicked() {
        dismiss();
        // Dismisses first, then posts a navigation event to match details on the default EventBus
        // carrying the id under "matchId"; a Builder that never set an id sends 0.
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", matchId);
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, bundle));
    }

    public static class Builder {

        private Context context;
        private int matchId;
        private String photoUrl;
        private String odds;
        private String leaguesInfo;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each setter returns the same Builder so calls can be chained before build.
         */
        public Builder setMatchId(int matchId) {
            this.matchId = matchId;
            return this;
        }

        public Builder setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }

        public Builder setOdds(String odds) {

            this.odds = odds;
            return this;
        }

        public Builder setLeaguesInfo(String liguesInfo) {
            this.leaguesInfo = liguesInfo;
            return this;
        }

        /**
         * Setters left uncalled keep their defaults, so the dialog gets 0 for the id and null for
         * the strings.
         */
        public MatchNotificationDialog build() {
            MatchNotificationDialog dialog = new MatchNotificationDialog(context);
            dialog.matchId = matchId;
            dialog.photoUrl = photoUrl;
            dialog.odds = odds;
            dialog.leaguesInfo = leaguesInfo;
            return dialog;
        }
    }
}
