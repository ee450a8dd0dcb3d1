/*
 * Shows one user's profile. onCreate reads the user id and avatar-return flag from the arguments
 * and checks whether that id belongs to the signed-in user. When onUserReady reports success, it
 * requests the profile details, which onFetched handles, and the follower info, which
 * onFollowerInfoFetched handles. A successful details fetch fills the header and builds the tab
 * pager. A follow click flips isFollowed before the server answers and sends a follow or unfollow
 * action, and a successful action fetches the follower info again. Moves to balance history,
 * private messaging and the followers list are posted as EventBus NavigateMessages.
 */
package org.dorvarel.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tooltip.Tooltip;

import java.util.Locale;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.followers.FollowActionInteractor;
import org.dorvarel.model.remote.api.rest.followers.FollowersInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.UserInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.followers.FollowerInfo;
import org.dorvarel.model.remote.entity.user.details.UserDetailsDataModel;
import org.dorvarel.model.remote.request.CreateChallengeModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.MainActivity;
import org.dorvarel.ui.dialogs.ChallengeCreateDialog;
import org.dorvarel.ui.dialogs.SelectBetForSportDialog;
import org.dorvarel.ui.dialogs.SingleBetSelectionDialog;
import org.dorvarel.ui.fragment.BaseAnimatedFragment;
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel;
import org.dorvarel.ui.fragment.bets.sheet.BettingSheetHolder;
import org.dorvarel.ui.views.AlphaPressButton;
import org.dorvarel.ui.views.PagerSlidingTabStrip;
import org.dorvarel.utils.PicassoHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own listener for user details fetches keyed by user id, as the pager scroll
 * controller and as the listener for a selected bet.
 */
public class UserDetailsFragment extends BaseAnimatedFragment implements BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserDetailsDataModel>, Integer>, ViewPagerController, SingleBetSelectionDialog.InformAboutSelectedBetListener {

    @Inject
    UserService userService;
    @Inject
    UserInteractor userInteractor;
    @Inject
    FollowersInfoInteractor followersInfoInteractor;
    @Inject
    FollowActionInteractor followActionInteractor;
    @BindView(R.id.balanceLabel)
    View balanceLabel;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.userName)
    TextView name;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.pages)
    PagerSlidingTabStrip pages;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.countryLogo)
    ImageView countryLogo;
    @BindView(R.id.countryName)
    TextView countryName;
    @BindView(R.id.coin)
    ImageView coin;
    @BindView(R.id.followersCount)
    TextView followersCount;
    @BindView(R.id.followersButton)
    ImageView followersButton;
    @BindView(R.id.chat)
    AlphaPressButton chat;
    @BindView(R.id.profileBackground)
    ImageView profileBackground;
    @BindView(R.id.followersGroup)
    View followersGroup;
    @BindView(R.id.createChallengeButton)
    AlphaPressButton createChallengeButton;
    /**
     * Profile user id from the arguments, and the key passed to every interactor load made here.
     */
    private int id;
    /**
     * Flipped locally on each follow click before the server answers, and flipped back if the
     * request fails. Only a successful follower-info fetch overwrites it with the server value.
     */
    private boolean isFollowed;
    /**
     * True when the shown profile is the signed-in user's. It hides the chat button, blocks follow
     * and chat clicks, keeps the follow icon filled and keeps the challenge button hidden.
     */
    private boolean isOwner;
    /**
     * Stays null until the first successful details fetch, and informAboutSelectedBet checks for
     * that before it builds a challenge.
     */
    private UserDetailsDataModel model;
    private Toast toast;
    /**
     * When set, tapping the avatar goes back; otherwise the tap does nothing.
     */
    private boolean avatarReturn;
    /**
     * Handles the answer to a follow or unfollow request. On success, and only while the fragment
     * is active, it fetches the follower info again so the icon and count come from the server.
     */
    private BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<String>, Integer> followersActionListener =
            message -> {
                if (message.getStat() == FetchStat.SUCCESS && isActive()) {
                    followersInfoInteractor.load(this.onFollowerInfoFetched, id);
                } else if (message.getStat() != FetchStat.SUCCESS) {
                    // Runs on any failure, even when the fragment is inactive. onFollowClick never
                    // changed the icon, so only the flag needs restoring.
                    isFollowed ^= true;
                }
            };
    private BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<FollowerInfo>, Integer> onFollowerInfoFetched = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<FollowerInfo>, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<FollowerInfo>, Integer> responseMessage) {
            // Ignores results that arrive after the fragment is no longer active, so no view is
            // touched then.
            if (!isActive()) return;
            if (responseMessage.getStat() == FetchStat.SUCCESS) {
                FollowerInfo response = responseMessage.getModel().getResponse();
                isFollowed = response.isFollowed();
                // Owners always see the followed icon, whatever the server flag says. For another
                // user, isFollowed false gives follow_false.
                if (response.isFollowed() || isOwner)
                    followersButton.setImageResource(R.drawable.follow_true);
                else
                    followersButton.setImageResource(R.drawable.follow_false);
                followersCount.setText(String.valueOf(response.getFollowersCount()));
                // The followers block, and the challenge button for other users only, are shown
                // only after a successful fetch; a failed fetch leaves them as the layout sets
                // them.
                followersGroup.setVisibility(View.VISIBLE);
                if (!isOwner)
                    createChallengeButton.setVisibility(View.VISIBLE);
            }
        }
    };
    private BettingSheetHolder bettingSheetHolder;

    /**
     * Puts the id under "id" and the flag under "return". onCreate reads the same keys, so the two
     * methods must change together.
     */
    public static UserDetailsFragment newInstance(int id, boolean avatarReturn) {
        UserDetailsFragment f = new UserDetailsFragment();
        Bundle n = new Bundle();
        n.putInt("id", id);
        n.putBoolean("return", avatarReturn);
        f.setArguments(n);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        id = getArguments().getInt("id");
        avatarReturn = getArguments().getBoolean("return");
        // Needs the cached short profile to be present when the fragment is created.
        isOwner = id == userService.getShortProfile().getUserModel().getId();

        // Casts the context to MainActivity, so this fragment must be hosted by MainActivity.
        bettingSheetHolder = new BettingSheetHolder((MainActivity) getContext(), userService);
    }

    @OnClick(R.id.balance)
    public void onMoneyClick() {
        // Balance history opens only from one's own profile; for other users the tap does nothing.
        if (isOwner)
            EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.BALANCE_HISTORY, null));

    }


    @Override
    protected void onUserReady(FullUserProfileModel userModel, boolean success) {
        // On failure nothing is requested, and the progress view is never hidden, because only
        // displayTabs hides it.
        if (!success) return;
        // The two requests are independent and each callback updates its own views, so either
        // answer may arrive first.
        userInteractor.load(this, id);
        followersInfoInteractor.load(onFollowerInfoFetched, id);
    }


    @Override
    public void onPause() {
        super.onPause();
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    @OnClick(R.id.avatar)
    public void onAvatarClick() {
        if (avatarReturn)
            getActivity().onBackPressed();

    }

    @OnClick(R.id.chat)
    public void sendMessageClick() {
        // Owners cannot message themselves; their chat button is also hidden in onCreateView.
        if (isOwner) return;
        Bundle params = new Bundle();
        // Messaging gets the id as a long, while the followers screen gets an int under the same
        // key name, so the two bundles are not interchangeable.
        params.putLong("userId", id);
        EventBus.getDefault()
                .post(new NavigateMessage<>(NavigateMessage.Target.PRIVATE_MESSAGING, params));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_details, container, false);
        // The fields must be bound before the chat, balanceLabel and coin views below are touched.
        bindView(v);
        if (isOwner) {
            chat.setVisibility(View.GONE);
        }
        // The balance label and coin stay hidden until onFetched shows them after a successful
        // details fetch.
        balanceLabel.setVisibility(View.GONE);
        coin.setVisibility(View.GONE);
        return v;

    }

    private void displayTabs() {
        // Its only caller is onFetched, so if isLoaded() is false the tabs are not built for that
        // fetch and progress stays visible.
        if (!isLoaded()) return;
        progress.setVisibility(View.GONE);
        // A new adapter is made on each call, so a later successful details fetch rebuilds the
        // pages.
        UserPagesAdapter adapter = new UserPagesAdapter(getActivity().getApplicationContext(), getChildFragmentManager(), id);
        pages.setIndicatorColor(getResources().getColor(R.color.colorAccent));
        pages.setIndicatorHeight(3);
        // Keeps three pages on each side of the current one alive, so moving between the tabs does
        // not recreate their fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        pages.setViewPager(viewPager);
    }

    @Override
    public void onFetched(FetchedResponseMessage<ResponseModel<UserDetailsDataModel>, Integer> responseMessage) {
        // Same inactive-fragment guard as for the follower info.
        if (!isActive()) return;
        if (responseMessage.getStat() == FetchStat.SUCCESS) {
            model = responseMessage.getModel().getResponse();
            PicassoHelper.with(getActivity())
                    .setImageUrl(model.getPhotoUrl())
                    .placeholder(R.drawable.user_round_avatar)
                    .setImageView(avatar)
                    .load();
            name.setText(model.getName().toUpperCase());
            // %d has no grouping flag, so a balance of 1500 shows as 1500, not 1,500; the locale
            // only picks the digits.
            balance.setText(String.format(Locale.getDefault(), "%d", model.getMoneyBalance()));
            balanceLabel.setVisibility(View.VISIBLE);
            coin.setVisibility(View.VISIBLE);
            // Loads the same photo URL again, blurred, into the background, and falls back to the
            // header background drawable if loading fails.
            PicassoHelper.with(getActivity())
                    .errorPlaceholder(R.drawable.homescreen_header_background)
                    .setImageView(profileBackground)
                    .setImageUrl(model.getPhotoUrl())
                    .withBlur()
                    .load();


            Animation slideFromBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_from_bottom);
            name.startAnimation(slideFromBottom);

            Animation slideFromTop = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            balance.startAnimation(slideFromTop);


            // A separate Animation instance is loaded for the country logo rather than reusing the
            // balance's.
            Animation slideFromTop2 = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            // Country is optional. Without it the logo gets no image and no tooltip, but still
            // runs its fade animation below.
            if (model.getCountry() != null) {
                PicassoHelper.with(getActivity())
                        .setImageView(countryLogo)
                        .setImageUrl(model.getCountry().getPhoto()).load();
                countryLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tooltip text is read from the model field at tap time, not captured
                        // when the listener was set.
                        new Tooltip.Builder(v, R.style.RankTooltip)
                                .setCancelable(true)
                                .setDismissOnClick(true)
                                .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mirageDark))
                                .setText(model.getCountry().getName())
                                .build()
                                .show();
                    }
                });

            }

            countryLogo.startAnimation(slideFromTop2);

            // The tabs are built last, after the header is filled.
            displayTabs();
        }

    }

    @OnClick({R.id.followersCount, R.id.followersTitle})
    public void onUserFollowersInfoButtonClick() {
        Bundle params = new Bundle();
        params.putInt("userId", id);
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.FOLLOWERS, params));
    }


    @OnClick(R.id.followersButton)
    public void onFollowClick() {
        if (isOwner) return;
        // Flips first, so the action sent is the new state: false becomes true and Follow is sent.
        isFollowed ^= true;
        Bundle b = new Bundle();
        b.putSerializable("action", isFollowed ? FollowActionInteractor.Action.Follow : FollowActionInteractor.Action.Unfollow);
        // The answer goes to followersActionListener, which either fetches the follower info again
        // or flips the flag back.
        followActionInteractor.load(followersActionListener, id, b);
    }

    @OnClick(R.id.createChallengeButton)
    public void onChallengeButtonClick() {
        // Guards against a click arriving after the fragment has detached from its activity.
        if (getActivity() != null) {
            new SelectBetForSportDialog(getActivity(), getFragmentManager(), id).show();
        }
    }

    @Override
    public void enableScroll() {
        // The null check covers calls made while no view is bound, before onCreateView or after
        // unbinding.
        if (viewPager != null)
            viewPager.requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void disableScroll() {
        if (viewPager != null)
            viewPager.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void informAboutSelectedBet(BetModel betModel) {
        // Needs the details loaded, since the challenge targets model.getId() rather than the
        // argument id.
        if (getActivity() != null && model != null) {
            bettingSheetHolder = new BettingSheetHolder((MainActivity) getContext(), userService);
            ChallengeCreateDialog dialog = ChallengeCreateDialog.newInstance(CreateChallengeModel.createPrivateChallenge(model.getId(), betModel), 0);
            dialog.show(getActivity().getSupportFragmentManager(), "challenge");
        }
    }
}
