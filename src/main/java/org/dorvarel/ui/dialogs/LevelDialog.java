/*
 * A blurred dialog shown for a level number. On create it sets up a horizontal effects list,
 * injects its level-info interactor and analytics service, requests that level's boost data, and
 * starts looping decorative animations. When the fetch succeeds, the listener fills in the title
 * and effect list and records a level-up analytics event. Share buttons post a ShareMessage on the
 * default EventBus with the same text for each target.
 */
package org.dorvarel.ui.dialogs;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.ShareMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.user.GetLevelInfoInteractor;
import org.dorvarel.model.remote.entity.analytics.TrackEventType;
import org.dorvarel.model.remote.entity.shop.BoostLevelModel;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.ui.dialogs.adapter.LevelItemAdapter;
import org.greenrobot.eventbus.EventBus;

public class LevelDialog extends BaseBlurredDialog implements DialogInterface.OnDismissListener {

    @Inject
    GetLevelInfoInteractor getLevelInfoInteractor;
    @Inject
    AnalyticsService analyticsService;

    @BindView(R.id.levelLabel)
    TextView levelLabel;
    @BindView(R.id.effectsList)
    RecyclerView effects;

    @BindView(R.id.trumpery)
    View trumpery;
    @BindView(R.id.right_pipes)
    View rightPipes;
    @BindView(R.id.left_pipes)
    View leftPipes;
    @BindView(R.id.star)
    View star;

    /**
     * Created in onCreate and filled by the fetch listener; it is null until onCreate runs.
     */
    private LevelItemAdapter adapter;
    /**
     * Level number given by the caller. It serves both as the key for the level-info request and
     * as the format argument of the title.
     */
    private int levelInfo;

    public LevelDialog(Context context, int levelInfo) {
        super(context);
        this.levelInfo = levelInfo;
    }

    public void onCreate(Bundle savedBundleInstance){
        super.onCreate(savedBundleInstance);
        // Effects scroll sideways; reverseLayout false places the first effect at the start edge.
        effects.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new LevelItemAdapter(getContext());
        effects.setAdapter(adapter);
        ((DorvaRelApp) getContext().getApplicationContext()).getComponent().inject(this);
        // The result is handled by onLevelInfoGotListener, which relies on the adapter created
        // above.
        getLevelInfoInteractor.load(onLevelInfoGotListener, levelInfo);
        runAnimation();
    }

    private void runAnimation() {
        // The star pulses 1 to 1.25 to 1 over 3000 ms. Because the keyframes are symmetric,
        // REVERSE repeats look the same as forward ones.
        PropertyValuesHolder starScaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.25f, 1f);
        PropertyValuesHolder starScaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.25f, 1f);
        ObjectAnimator starAnimator = ObjectAnimator.ofPropertyValuesHolder(star, starScaleX, starScaleY);
        // These constants come from android.view.animation.Animation, but they share values with
        // ValueAnimator's REVERSE and INFINITE, so the animator reads them correctly.
        starAnimator.setRepeatMode(Animation.REVERSE);
        starAnimator.setRepeatCount(Animation.INFINITE);
        starAnimator.setDuration(3000);
        starAnimator.start();
        // The left pipes drift 20 px up and to the left and back each second. The right pipes use
        // +20 on X, so the two sets move outward in mirror image.
        PropertyValuesHolder leftPipesTranslationX = PropertyValuesHolder.ofFloat("translationX", 0f, -20f, 0f);
        PropertyValuesHolder leftPipesTranslationY = PropertyValuesHolder.ofFloat("translationY", 0f, -20f, 0f);
        ObjectAnimator leftPipesAnimator = ObjectAnimator.ofPropertyValuesHolder(leftPipes, leftPipesTranslationX, leftPipesTranslationY);
        leftPipesAnimator.setRepeatMode(Animation.REVERSE);
        leftPipesAnimator.setRepeatCount(Animation.INFINITE);
        leftPipesAnimator.setDuration(1000);
        leftPipesAnimator.start();
        PropertyValuesHolder rightPipesTranslationX = PropertyValuesHolder.ofFloat("translationX", 0f, 20f, 0f);
        PropertyValuesHolder rightPipesTranslationY = PropertyValuesHolder.ofFloat("translationY", 0f, -20f, 0f);
        ObjectAnimator rightPipesAnimator = ObjectAnimator.ofPropertyValuesHolder(rightPipes, rightPipesTranslationX, rightPipesTranslationY);
        rightPipesAnimator.setRepeatMode(Animation.REVERSE);
        rightPipesAnimator.setRepeatCount(Animation.INFINITE);
        rightPipesAnimator.setDuration(1000);
        rightPipesAnimator.start();
        // The trumpery view rises 300 px, grows to 1.5x and fades from 0.5 to full alpha over 1000
        // ms. RESTART then snaps it back, so the rise repeats every second.
        PropertyValuesHolder trumperyY = PropertyValuesHolder.ofFloat("translationY", 0f, -300f);
        PropertyValuesHolder trumperyScaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.5f);
        PropertyValuesHolder trumperyScaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.5f);
        PropertyValuesHolder trumperyAlpha = PropertyValuesHolder.ofFloat("alpha", .5f, 1f);

        ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(trumpery, trumperyY, trumperyScaleX, trumperyScaleY, trumperyAlpha);
        anim2.setDuration(1000);
        anim2.setRepeatCount(Animation.INFINITE);
        anim2.setRepeatMode(Animation.RESTART);
        anim2.start();
    }

    /**
     * Created by a field initializer, so it already exists when onCreate passes it to load.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<BoostLevelModel, Integer> onLevelInfoGotListener = new BaseCachedSharedInteractor.OnFetchedListener<BoostLevelModel, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<BoostLevelModel, Integer> responseMessage) {

            // On any non-success status, the title, the list and analytics are all left untouched.
            if(responseMessage.getStat() != FetchStat.SUCCESS) return;

            // level_title is formatted with levelInfo, so for level 5 the argument 5 fills the
            // string's placeholder.
            String msg = getContext().getString(R.string.level_title, levelInfo);
            levelLabel.setText(msg);
            adapter.newItems(responseMessage.getModel().getBoostLevelDataModel().getEffects());
            // The level-up event is sent only after a successful fetch, once for each successful
            // response.
            analyticsService.sendTrackEvent(TrackEventType.LEVEL_UP);
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_level;
    }
    /**
     * Dismisses the dialog when the view with this numeric resource id is clicked. The id is
     * written as a raw number, not an R constant.
     */
    @OnClick(2131363739)
    public void onClick(){
        dismiss();
    }
    @OnClick(R.id.facebook)
    public void shareFacebookClick() {
        // Posted to the default EventBus; the dialog does not share anything itself, a subscriber
        // elsewhere has to act on the message.
        EventBus.getDefault().post(new ShareMessage(ShareMessage.Target.FACEBOOK).setMsg(getSharedString()));
    }

    @OnClick(R.id.vk)
    public void shareVKClick() {
        EventBus.getDefault().post(new ShareMessage(ShareMessage.Target.VK).setMsg(getSharedString()));
    }

    @OnClick(R.id.other)
    public void shareEmailClick(){
        EventBus.getDefault().post(new ShareMessage(ShareMessage.Target.OTHER).setMsg(getSharedString()));
    }

    /**
     * Every share target gets this same fixed string; the level number is not included.
     */
    private String getSharedString() {
        return getContext().getString(R.string.level_msg);
    }
}
