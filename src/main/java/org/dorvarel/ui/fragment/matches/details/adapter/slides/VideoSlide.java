/*
 * Shows a match video inside a slide. In onViewCreated the fragment asks the match-details
 * interactor for the match id passed at construction, and onFetched turns the returned vb value
 * into a playable link with genLink. Tapping play slides the play button aside, then after 500 ms
 * loads that link into the VideoView; tapping again animates the button back and stops playback.
 * isPlaying is shared with the delayed start and the prepared listener, and both re-check it, so a
 * stop tap during the animation or buffering keeps the video from starting. The fullscreen button
 * hands videoLink to FullscreenVideoActivity.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.ui.FullscreenVideoActivity;
import org.dorvarel.ui.fragment.BaseTabFragment;

public class VideoSlide extends BaseTabFragment implements BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer> {

    /**
     * Written by VideoSlide_MembersInjector when onViewCreated asks the app component to inject
     * this fragment, so it is null before that call.
     */
    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;

    @BindView(R.id.videoView) VideoView videoView;
    @BindView(R.id.play) ImageView play;
    @BindView(R.id.fullscreen) ImageView fullscreen;
    @BindView(R.id.progress) View videoProgress;
    @BindView(R.id.container) View container;

    /**
     * Set to true on the first play tap and back to false on the next; the delayed start runnable
     * and the prepared listener both check it.
     */
    private boolean isPlaying;
    private int matchId;
    private Handler handler;
    /**
     * Null until a fetch succeeds, and null again if genLink fails; onPlayClick reads null as
     * "video not available".
     */
    private String videoLink;

    /**
     * The id is stored under the "id" key and read back in onCreate; keeping it in the arguments
     * lets it survive the fragment being recreated.
     */
    public static VideoSlide newInstance(int id) {

        VideoSlide myFragment = new VideoSlide();

        Bundle args = new Bundle();
        args.putInt("id", id);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);

        // Must come after the inject call above, because the interactor field is empty until then.
        matchesDetailsRequestInteractor.load(this, matchId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView and onViewCreated, so matchId is set before the load
        // call uses it.
        matchId = getArguments().getInt("id");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slide_video, container, false);

        bindView(view);

        // The handler is created with the view and serves the delayed icon swaps in
        // displayPauseButton and displayPlayButton.
        handler=new Handler();

        return view;

    }

    // Puts the Base64-decoded video id into the link template from remote config
    private String genLink(String vb) {
        // Any exception, such as from malformed Base64 input, makes this return null, which
        // onPlayClick later reports as unavailable; a template with no {videoId} placeholder comes
        // back unchanged.
        try {

            Log.d("VIDEOINT", " vb = " + vb);

            String link = FirebaseRemoteConfig.getInstance().getString("videoLink");
            link = link.replace("{videoId}", new String(Base64.decode(vb, Base64.DEFAULT), StandardCharsets.UTF_8));
            return link;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Passes the current link as the "link" extra even when it is still null, and leaves playback
     * in this slide running.
     */
    @OnClick(R.id.fullscreen)
    public void onFullscreenClick() {

        Log.d("VIDEO", "SENDING LINK = " + this.videoLink);

        Intent intent = new Intent(getActivity(), FullscreenVideoActivity.class);
        intent.putExtra("link", videoLink);
        startActivity(intent);

    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> responseMessage) {
        Log.d("EVENTBUS", "VIDEO SLIDE GOT");
        // Only a successful response updates videoLink; on failure any earlier link is kept and a
        // toast is shown.
        if (responseMessage.getStat() == FetchStat.SUCCESS) {
            Log.d("VIDEOSLIDE", " ID = " + matchId + " LINK = " +  responseMessage.getModel().getMatchInfo().getMatch().getVb());
            videoLink = genLink(responseMessage.getModel().getMatchInfo().getMatch().getVb());
        } else {
            Toast.makeText(getActivity(), R.string.invalid_server_response, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Used both when no link exists and from the playback error listener; it hides the spinner and
     * shows a toast, nothing more.
     */
    private void displayVideoNotAvailable() {

        videoProgress.setVisibility(View.GONE);

        Toast.makeText(getActivity(), R.string.video_not_available, Toast.LENGTH_SHORT).show();

    }

    /**
     * Shows the spinner, slides the fullscreen button in, and over 500 ms moves and halves the
     * play button. After the same 500 ms it swaps the icon to stop and runs onReady, so the
     * caller's work starts when the animation ends.
     */
    private void displayPauseButton(Runnable onReady) {

        videoProgress.setVisibility(View.VISIBLE);

        float destWidth = container.getWidth();
        float destHeight = container.getHeight();

        float curWidth = play.getWidth();
        float curHeight = play.getHeight();

        // With a 1000x600 container and a 200x200 button, the button moves by 500-110=390 and
        // 300-110=190 pixels from its layout position.
        float translationX = (float) (destWidth / 2 - curWidth * 0.55);
        float translationY = (float) (destHeight / 2 - curHeight * 0.55);

        Animation buttonIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_button_in);
        fullscreen.setVisibility(View.VISIBLE);
        fullscreen.startAnimation(buttonIn);

        PropertyValuesHolder translationxHolder = PropertyValuesHolder.ofFloat("translationX", translationX);
        PropertyValuesHolder translationyHolder = PropertyValuesHolder.ofFloat("translationY", translationY);
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 0.5f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 0.5f);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(play, translationxHolder, translationyHolder, scaleXHolder, scaleYHolder);
        animator.setDuration(500);
        animator.start();

        // The 500 ms delay matches the animator duration set above.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                play.setImageResource(R.drawable.stop);

                onReady.run();
            }
        }
                , 500);
    }

    /**
     * Reverses displayPauseButton: translation 0 and scale 1 return the play button to its layout
     * position and size, and the icon goes back to play after 500 ms.
     */
    private void displayPlayButton(){
        PropertyValuesHolder translationxHolder = PropertyValuesHolder.ofFloat("translationX", 0);
        PropertyValuesHolder translationyHolder = PropertyValuesHolder.ofFloat("translationY", 0);
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1f);


        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(play, translationxHolder, translationyHolder, scaleXHolder, scaleYHolder);
        Animation buttonOut = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_button_out);
        buttonOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The button is hidden only once its exit animation ends, so the slide-out stays
                // visible.
                fullscreen.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fullscreen.startAnimation(buttonOut);

        animator.setDuration(500);
        animator.start();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                play.setImageResource(R.drawable.play);
            }
        }
                , 500);
    }

    @OnClick(R.id.play)
    public void onPlayClick() {

        // Checked before any state changes, so a tap with no link leaves isPlaying false and the
        // button where it is.
        if (videoLink == null) {
            displayVideoNotAvailable();
            return;
        }

        Log.d("VIDEOTEST", "LINK = " + videoLink);

        if (isPlaying) {

            isPlaying = false;

            displayPlayButton();

            videoView.stopPlayback();

            videoProgress.setVisibility(View.GONE);

            videoView.setVisibility(View.GONE);

            videoView.setVisibility(View.VISIBLE);

            return;
        }

        // Set before the animation starts so that the delayed runnable sees it, and a second tap
        // within 500 ms can clear it.
        isPlaying = true;

        videoView.setVisibility(View.VISIBLE);

        displayPauseButton(new Runnable() {
            @Override
            public void run() {
                // A stop tap during the 500 ms animation has already cleared the flag, so playback
                // is skipped.
                if (!isPlaying) {
                    return;
                }

                Uri uri = Uri.parse(videoLink);

                // If setting the URI throws, the button is animated back and the unavailable toast
                // shown.
                try {
                    videoView.setVideoURI(uri);
                } catch (Exception e) {
                    displayPlayButton();

                    displayVideoNotAvailable();
                    return;
                }

                videoView.requestFocus();

                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Preparation is asynchronous, so the flag is checked again here; a stop
                        // tap during buffering prevents the start.
                        if (isPlaying) {
                            videoView.start();
                            videoProgress.setVisibility(View.GONE);
                        }
                    }
                });

                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        displayVideoNotAvailable();
                        // Returning true marks the error as handled for the MediaPlayer callback
                        // chain.
                        return true;
                    }
                });
                // Called right away as well as in the prepared listener, so it runs before
                // preparation has finished.
                videoView.start();
            }
        });
    }
}
