/*
 * Shows a user's profile summary in a blurred dialog and lets the viewer follow that user or open
 * their details screen. onCreate injects three interactors, shows a progress view and starts two
 * loads for userId. The user load reports to this dialog's onFetched, which swaps the progress
 * view for the details and fills the country logo, avatar and label. The followers load reports to
 * onFollowersFetched, which shows the follow button when the user is not followed yet, and a
 * follow click starts a Follow action whose success hides the button again.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.followers.FollowActionInteractor;
import org.dorvarel.model.remote.api.rest.followers.FollowersInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.UserInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.followers.FollowerInfo;
import org.dorvarel.model.remote.entity.user.details.UserDetailsDataModel;
import org.dorvarel.utils.PicassoHelper;
import org.greenrobot.eventbus.EventBus;

public class FollowNotificationDialog extends BaseBlurredDialog implements BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserDetailsDataModel>, Integer> {

    @BindView(R.id.countryLogo)
    ImageView countryLogo;
    @BindView(R.id.rank)
    TextView rank;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.follow)
    View followButton;
    @BindView(R.id.userDetails)
    View userDetails;
    @BindView(R.id.label)
    TextView label;
    @Inject
    UserInteractor userInteractor;
    @Inject
    FollowersInfoInteractor followersInfoInteractor;
    @Inject
    FollowActionInteractor followActionInteractor;

    /**
     * Id of the user shown; both loads, the follow action and the navigation bundle use it.
     */
    private final int userId;

    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<FollowerInfo>, Integer> onFollowersFetched = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<FollowerInfo>, Integer>() {

        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<FollowerInfo>, Integer> responseMessage) {
            // On failure the follow button keeps the GONE state set in onCreate, and it is shown
            // only when the response says the user is not followed.
            if (responseMessage.getStat() != FetchStat.SUCCESS) {
                return;
            }

            if (!responseMessage.getModel().getResponse().isFollowed()) {
                followButton.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Listens for the result of the follow action; the string payload is ignored and only the
     * status matters.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<String>, Integer> onFollowedListener = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<String>, Integer>() {

        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<String>, Integer> responseMessage) {
            if (responseMessage.getStat() != FetchStat.SUCCESS) {
                return;
            }


            followButton.setVisibility(View.GONE);
        }
    };

    public FollowNotificationDialog(Context context, int userId) {
        super(context);
        this.userId = userId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getContext().getApplicationContext()).getComponent().inject(this);

        // Details stay hidden behind the progress view until the user load succeeds. The button
        // starts hidden so that it appears only after the followers load confirms the user is not
        // followed.
        userDetails.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);

        followButton.setVisibility(View.GONE);
        // Each load reports to its own listener, and neither listener depends on the other's
        // result.
        userInteractor.load(this, userId);
        followersInfoInteractor.load(onFollowersFetched, userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_follow_notification;
    }

    @OnClick(R.id.follow)
    public void onFollowClick() {
        Bundle bundle = new Bundle();
        // Sends the action under the "action" key. The button is hidden only when the request
        // succeeds, so a failed request leaves it visible for another try.
        bundle.putSerializable("action", FollowActionInteractor.Action.Follow);
        followActionInteractor.load(onFollowedListener, userId, bundle);
    }

    @OnClick(R.id.close)
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.avatar)
    public void onAvatarClick() {

        // Dismisses first, then posts a navigation message on the default EventBus with the user
        // id under "id", addressed to USER_DETAILS.
        dismiss();
        Bundle bundle = new Bundle();
        bundle.putInt("id", userId);
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.USER_DETAILS, bundle));
    }

    @Override
    public void onFetched(FetchedResponseMessage<ResponseModel<UserDetailsDataModel>, Integer> responseMessage) {
        // On failure nothing changes, so the progress view stays visible and the details stay
        // hidden until the dialog is closed.
        if (responseMessage.getStat() != FetchStat.SUCCESS) {
            return;
        }

        UserDetailsDataModel response = responseMessage.getModel().getResponse();

        progress.setVisibility(View.GONE);
        userDetails.setVisibility(View.VISIBLE);
        PicassoHelper.with(getContext())
                .setImageUrl(response.getCountry().getPhoto())
                .setImageView(countryLogo)
                .load();
        PicassoHelper.with(getContext())
                .setImageUrl(response.getPhotoUrl())
                .setImageView(avatar)
                .load();

        // The name is put into the follow_started string and the result is parsed as HTML, so
        // markup in that resource is rendered as styling.
        label.setText(Html.fromHtml(getContext().getString(R.string.follow_started, response.getName())));
    }
}
