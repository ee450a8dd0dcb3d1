/*
 * Drives the drawer header. It binds the header views with ButterKnife, fills them from profile
 * data delivered through UserService, and turns header taps into navigation. The constructor
 * binds, subscribes for GENERAL, RANKS, STATS and PROGRESS updates, requests a sync and refreshes
 * the unread chat count. Each successful onProfileFetched rewrites the name, ROI, balances, avatar
 * and badges and attaches the header button listeners. Taps either post NavigateMessage events or
 * call the OnHeaderButtonsClickListener passed in; balance and connect taps first close the drawer
 * through DrawerRoot.
 */
package org.dorvarel.ui.drawer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Set;

import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.config.ApiConfigResolver;
import org.dorvarel.model.remote.entity.user.BaseUserModel;
import org.dorvarel.model.remote.entity.user.UserProgressModel;
import org.dorvarel.model.remote.entity.user.UserRankInfoModel;
import org.dorvarel.services.chats.ChatService;
import org.dorvarel.services.push.PushStorageProvider;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.controls.RoiView;
import org.dorvarel.ui.dialogs.SocialConnectDialog;
import org.dorvarel.ui.drawer.adapter.DrawerListAdapter;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.PicassoHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the touch listener for four header icons and as the profile listener registered with
 * UserService in the constructor.
 */
public class DrawerHolder implements View.OnTouchListener, UserService.UserInfoListener {

    @BindView(R.id.avatarIcon)
    RoundedImageView avatarIcon;
    @BindView(R.id.achievementsButton)
    ImageView achievementsButton;
    @BindView(R.id.chatsButton)
    ImageView chatsButton;
    @BindView(R.id.moneyButton)
    ImageView moneyButton;
    @BindView(R.id.notificationsButton)
    ImageView notificationsButton;
    @BindView(R.id.available)
    TextView available;
    @BindView(R.id.inPlay)
    TextView inPlay;
    @BindView(R.id.returnText)
    TextView returnText;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.eventsDrawerCount)
    TextView eventsCount;
    @BindView(R.id.messagesCount)
    TextView messagesCount;
    @BindView(R.id.roiView)
    RoiView roiView;
    @BindView(R.id.connectRewardAmount)
    TextView connectRewardAmount;
    @BindView(R.id.connect_container)
    View connectContainer;
    @BindView(R.id.privacyButton)
    TextView privacyButton;
    private final DrawerListAdapter.OnHeaderButtonsClickListener onHeaderButtonsClickListener;
    private final UserService userService;
    private final ChatService chatService;
    private final AppCompatActivity activity;
    private final DrawerRoot drawerRoot;
    /**
     * closeToast and isToastShown both work on this field; null means no toast is showing.
     */
    private Toast toast;


    public DrawerHolder(AppCompatActivity activity, DrawerRoot drawerRoot, UserService userService, ChatService chatService,
                        View drawerHeader, DrawerListAdapter.OnHeaderButtonsClickListener onHeaderButtonsClickListener) {
        this.activity = activity;
        this.userService = userService;
        this.chatService = chatService;
        this.drawerRoot = drawerRoot;
        this.onHeaderButtonsClickListener = onHeaderButtonsClickListener;
        // Binding must come first, because every @BindView field is null until this call and the
        // next statement already uses connectRewardAmount.
        ButterKnife.bind(this, drawerHeader);
        // The amount comes from the remote config key anonymousUpgradeReward, formatted as money.
        connectRewardAmount.setText(FormatHelper
                .getTextFormattedMoney(FirebaseRemoteConfig.getInstance().getLong("anonymousUpgradeReward")));
        // Subscribing before the sync request means this holder is already registered when the
        // sync result reaches onProfileFetched.
        userService.subscribe(this, UserService.InfoKind.GENERAL, UserService.InfoKind.RANKS, UserService.InfoKind.STATS, UserService.InfoKind.PROGRESS);
        userService.syncProfile(UserService.InfoKind.GENERAL, UserService.InfoKind.RANKS, UserService.InfoKind.PROGRESS, UserService.InfoKind.RANKS, UserService.InfoKind.STATS);
        // The count is read inside the callback, so it reflects the finished refresh rather than
        // the value held before it.
        chatService.refreshUnreadMessagesCount(() -> setMessagesCount(chatService.getUnreadMessagesCount()));
        initPrivacyButton();
    }

    private void initPrivacyButton() {
        SpannableString content = new SpannableString(activity.getString(R.string.tt_privacy_title));
        // The underline span covers the whole title, from index 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        privacyButton.setText(content);
    }

    public void setMessagesCount(int count) {
        setIndicatorCount(count, messagesCount);
    }

    public void setEventsCount(int count) {
        setIndicatorCount(count, eventsCount);
    }

    /**
     * Hides the badge for zero or negative counts and caps larger counts at 99, e.g. 150 shows as
     * 99 and 7 as 7. A null view, as after the binding's unbind clears the fields, makes the call
     * do nothing.
     */
    private void setIndicatorCount(int count, TextView view) {
        if(view == null){
            return;
        }
        if (count > 0) {
            if (count > 99) {
                count = 99;
            }
            view.setVisibility(View.VISIBLE);
            view.setText(String.valueOf(count));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.privacyButton)
    public void onPrivacyClick() {
        // The privacy policy address comes from the current API config and is opened by whichever
        // app handles ACTION_VIEW for it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(ApiConfigResolver.getApiConfig().getPrivacyPolicyUrl()));
        activity.startActivity(browserIntent);
    }

    @OnClick(R.id.notificationsButton)
    public void notificationButtonClick() {
        NavigateMessage navigateMessage = new NavigateMessage(NavigateMessage.Target.EVENTS, null);
        EventBus.getDefault().post(navigateMessage);
    }

    /**
     * Supplied by the drawer's owner: the layout and container let the header close the drawer,
     * and the activity is the context for loading the avatar.
     */
    public interface DrawerRoot {
        DrawerLayout getDrawer();

        View getDrawerContainer();

        Activity getActivity();

    }

    @OnClick(R.id.balanceBox)
    public void onAvailableMoneyClick() {
        drawerRoot.getDrawer().closeDrawer(drawerRoot.getDrawerContainer());
        EventBus.getDefault().post(new NavigateMessage(NavigateMessage.Target.BALANCE_HISTORY, null));
    }

    @OnClick(R.id.connectButton)
    public void onConnectClick() {
        drawerRoot.getDrawer().closeDrawer(drawerRoot.getDrawerContainer());
        SocialConnectDialog connectDialog = new SocialConnectDialog();
        connectDialog.show(activity.getSupportFragmentManager(), null);
    }

    public void closeToast(){
        // Cancels any shown toast and clears the field, so isToastShown returns false until a new
        // toast is assigned.
        if(toast != null){
            toast.cancel();
            toast = null;
        }
    }

    public boolean isToastShown(){
        return toast != null;
    }

    @Override
    public void onProfileFetched(FullUserProfileModel fullUserProfileModel, Set<UserService.InfoKind> updated, FetchStat stat) {

        // A failed fetch leaves the header unchanged. So does a profile missing any of the three
        // models, since the updates below need all of them.
        if (stat != FetchStat.SUCCESS) {
            return;
        }
        BaseUserModel userModel = fullUserProfileModel.getUserModel();
        UserRankInfoModel userRankInfoModel = fullUserProfileModel.getUserRankInfoModel();
        UserProgressModel userProgressModel = fullUserProfileModel.getUserProgressModel();

        if (userModel == null || userRankInfoModel == null || userProgressModel == null) {
            return;
        }

        roiView.setValue(userRankInfoModel.getRoi(), userRankInfoModel.getChange());
        name.setText(userModel.getName());
        // The application object must implement PushStorageProvider, otherwise this cast throws
        // ClassCastException.
        PushStorageProvider pushProvider = (PushStorageProvider) eventsCount.getContext().getApplicationContext();
        setEventsCount(pushProvider.getEventsCount());
        setMessagesCount(chatService.getUnreadMessagesCount());
        // Amounts are rounded to whole units before formatting, e.g. a balance of 12.5 becomes 13.
        available.setText(FormatHelper.getTextFormattedMoney(Math.round(userProgressModel.getMoneyBalance())));
        Log.d("DRAWER", "IN PLAY = " + FormatHelper.getTextFormattedMoney(Math.round(userProgressModel.getMoneyInPlay())));
        inPlay.setText(FormatHelper.getTextFormattedMoney(Math.round(userProgressModel.getMoneyInPlay())));
        Log.d("MONEY", "MONEY POTENTIAL = " + userProgressModel.getMoneyPotential());
        returnText.setText(FormatHelper.getTextFormattedMoney(Math.round(userProgressModel.getMoneyPotential())));
        String photoUrl = userModel.getPhotoUrl();

        PicassoHelper.with(drawerRoot.getActivity())
                .setImageUrl(photoUrl)
                .setImageView(avatarIcon)
                .load();
        // These listeners are attached on every successful fetch, each replacing the last. Until a
        // profile loads, taps on the chats, achievements, money and avatar views reach no handler
        // from this class.
        chatsButton.setOnTouchListener(this);
        achievementsButton.setOnTouchListener(this);
        moneyButton.setOnTouchListener(this);
        notificationsButton.setOnTouchListener(this);
        // The connect offer is shown only to an anonymous Firebase user; INVISIBLE keeps its space
        // in the layout.
        connectContainer.setVisibility(FirebaseAuth.getInstance().getCurrentUser().isAnonymous() ? View.VISIBLE : View.INVISIBLE);

        chatsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeaderButtonsClickListener.onChatsClick();
            }
        });
        achievementsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeaderButtonsClickListener.onAchievementsClick();
            }
        });
        moneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeaderButtonsClickListener.onMoneyClick();
            }
        });
        avatarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeaderButtonsClickListener.onAvatarIconClick();
            }
        });


    }

    // Dims the header button while it is pressed.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the event unconsumed, so the click listeners on the same views
        // still fire. ACTION_CANCEL also restores full opacity, so a press that slides off the
        // icon does not leave it dimmed.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                break;
        }

        return false;
    }
}
