/*
 * Fills the top-three header of a ranking page and turns taps on the three avatars into
 * navigation. The three setters do the same work on their own set of views: they load the photo
 * with a round avatar placeholder, load the country flag, and show the name, level and return
 * value. Each setter tags its avatar view with the RankUserModel. The click handler reads that tag
 * back and posts a USER_DETAILS navigation message with the user's ID.
 */
package org.dorvarel.ui.fragment.rankings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.entity.rank.RankUserModel;
import org.dorvarel.ui.controls.RoiView;
import org.dorvarel.utils.PicassoHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * Holder for top 3 users in the provided rank position
 */
public class RankingHeaderHolder {

    @BindView(R.id.firstUserName)
    TextView firstUserName;
    @BindView(R.id.firstUserIcon)
    ImageView firstUserIcon;
    @BindView(R.id.firstUserLevel)
    TextView firstUserLevel;
    @BindView(R.id.firstUserRank)
    RoiView firstUserRank;
    @BindView(R.id.firstUserCountry)
    ImageView firstUserCountry;

    @BindView(R.id.secondUserName)
    TextView secondUserName;
    @BindView(R.id.secondUserIcon)
    ImageView secondUserIcon;
    @BindView(R.id.secondUserLevel)
    TextView secondUserLevel;
    @BindView(R.id.secondUserRank)
    RoiView secondUserRank;
    @BindView(R.id.secondUserCountry)
    ImageView secondUserCountry;

    @BindView(R.id.thirdUserName)
    TextView thirdUserName;
    @BindView(R.id.thirdUserIcon)
    ImageView thirdUserIcon;
    @BindView(R.id.thirdUserLevel)
    TextView thirdUserLevel;
    @BindView(R.id.thirdUserRank)
    RoiView thirdUserRank;
    @BindView(R.id.thirdUserCountry)
    ImageView thirdUserCountry;

    /**
     * Root of the header, kept for the Context that image loading needs.
     */
    private final View view;

    /**
     * Binding happens in the constructor, so the fields are ready before any setter runs.
     */
    public RankingHeaderHolder(View view) {
        this.view = view;
        ButterKnife.bind(this, view);
    }

    public void setFirstUser(RankUserModel user) {
        // The tag is the only link from a tapped icon to its user; onUserIconClick reads it back.
        firstUserIcon.setTag(user);
        PicassoHelper.with(view.getContext())
                .setImageUrl(user.getPhotoUrl())
                .setImageView(firstUserIcon)
                .placeholder(R.drawable.user_round_avatar)
                .load();

        PicassoHelper
                .with(view.getContext())
                .setImageUrl(user.getCountry().getPhoto())
                .setImageView(firstUserCountry)
                .load();

        firstUserName.setText(user.getName());
        // String.valueOf turns the level into its text form, so 12 becomes "12".
        firstUserLevel.setText(String.valueOf(user.getLevel()));
        // RoiView receives both the return value and its change.
        firstUserRank.setValue(user.getRoi(), user.getChange());
    }

    public void setSecondUser(RankUserModel user) {
        secondUserIcon.setTag(user);
        PicassoHelper.with(view.getContext())
                .setImageUrl(user.getPhotoUrl())
                .setImageView(secondUserIcon)
                .placeholder(R.drawable.user_round_avatar)
                .load();

        PicassoHelper
                .with(view.getContext())
                .setImageUrl(user.getCountry().getPhoto())
                .setImageView(secondUserCountry)
                .load();

        secondUserName.setText(user.getName());
        secondUserLevel.setText(String.valueOf(user.getLevel()));
        secondUserRank.setValue(user.getRoi(), user.getChange());
    }

    public void setThirdUser(RankUserModel user) {
        thirdUserIcon.setTag(user);
        PicassoHelper.with(view.getContext())
                .setImageUrl(user.getPhotoUrl())
                .setImageView(thirdUserIcon)
                .placeholder(R.drawable.user_round_avatar)
                .load();

        PicassoHelper
                .with(view.getContext())
                .setImageUrl(user.getCountry().getPhoto())
                .setImageView(thirdUserCountry)
                .load();

        thirdUserName.setText(user.getName());
        thirdUserLevel.setText(String.valueOf(user.getLevel()));
        thirdUserRank.setValue(user.getRoi(), user.getChange());
    }

    @OnClick({R.id.firstUserIcon, R.id.secondUserIcon, R.id.thirdUserIcon})
    public void onUserIconClick(View v) {
        RankUserModel user = (RankUserModel) v.getTag();
        Bundle data = new Bundle();
        // The handler of USER_DETAILS gets only this bundle, so the ID under "id" is the whole
        // payload.
        data.putInt("id", user.getId());
        // Posting to the default EventBus leaves the navigation itself to subscribers of
        // NavigateMessage.
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.USER_DETAILS, data));
    }
}
