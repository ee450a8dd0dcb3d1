/*
 * Shows a match's XZone web page inside a slide. onViewCreated sets up the WebView for JavaScript
 * and fit-to-width pages, then asks the match-details interactor for the match id from the
 * arguments, and onFetched keeps the match model. Tapping play runs a button animation, then loads
 * a fixed page and, once it finishes, runs the match's XZone command in it. Tapping again, or
 * opening fullscreen, blanks the page and resets the button. The fullscreen activity receives the
 * command, and its result can start play again through onActivityResult; isPlaying lets a quick
 * second tap cancel the delayed start.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.ui.FullscreenXZoneActivity;
import org.dorvarel.ui.fragment.BaseTabFragment;

public class XZoneSlide extends BaseTabFragment implements BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer>{

    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.play) ImageView play;
    @BindView(R.id.fullscreen) ImageView fullscreen;
    @BindView(R.id.progress) View progress;
    @BindView(R.id.container) ViewGroup container;

    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;

    private boolean isPlaying = false;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to pick out
     * results from the fullscreen screen.
     */
    private int FULLSCREEN_ACTIVITY = 3333;

    /**
     * Read from the "matchId" argument key, which differs from the "id" key VideoSlide uses.
     */
    private int id;

    /**
     * Created when the fragment object is built, and used for the 500 ms icon swaps after the
     * button animations.
     */
    private Handler handler = new Handler();
    /**
     * Null until a successful fetch arrives while the fragment is active. Until then play loads
     * the page without sending a command, and fullscreen taps are ignored.
     */
    private MatchDetailsDataModel currentMatch;

    public static XZoneSlide newInstance(int id) {

        XZoneSlide xZoneSlide = new XZoneSlide();

        Bundle args = new Bundle();
        args.putInt("matchId", id);
        xZoneSlide.setArguments(args);

        return xZoneSlide;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onViewCreated, so id is set before the load call.
        id = getArguments().getInt("matchId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slide_xzone, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);

        // JavaScript must be enabled for evaluateJavascript to run the command; wide viewport with
        // overview mode scales the page to the view width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        matchesDetailsRequestInteractor.load(this, id);
    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> responseMessage) {

        // Responses that arrive while isActive() is false are dropped.
        if (!isActive()) {
            return;
        }

        // A failed fetch is ignored silently and keeps any earlier currentMatch.
        if (responseMessage.getStat() != FetchStat.SUCCESS) {
            return;
        }

        Log.d("XZONE", "MATCH INFO LOADED " + id);
        currentMatch = responseMessage.getModel().getMatchInfo().getMatch();

    }

    @OnClick(R.id.webView)
    public void onWebViewClick() {
        Log.d("XZONE", "WEB VIEW CLICKED!");
    }

    @OnClick(R.id.play)
    public void onPlayClick() {

        Log.d("XZONE", "PLAY CLICKED!");

        // The spinner is shown first; the stop branch hides it again straight away, while the
        // start path hides it one second after startXZone.
        progress.setVisibility(View.VISIBLE);

        if (isPlaying) {

            isPlaying = false;

            displayPlayButton();

            webView.setVisibility(View.GONE);

            progress.setVisibility(View.GONE);

            // The client is removed before loading the blank page so that its onPageFinished does
            // not fire for about:blank and resend the command.
            webView.setWebViewClient(null);
            webView.loadUrl("about:blank");

        } else {

            // Set before the animation so the delayed runnable sees it; a stop tap within 500 ms
            // clears it and startXZone is skipped.
            isPlaying = true;

            displayPauseButton(new Runnable() {
                @Override
                public void run() {
                    if (isPlaying) {
                        startXZone();
                    }
                }
            });

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FULLSCREEN_ACTIVITY) {

            Log.d("XZONE", "FULLSCREEN ACTIVITY RESULT");

            if (isActive()) {

                Log.d("XZONE", "ADDED " +  resultCode);

                // The fullscreen screen asks to resume playback here
                if (resultCode == 3111) {
                    Log.d("XZONE", "PLAYING");
                    // performClick goes through onPlayClick. Because onFullscreenClick had set
                    // isPlaying to false, the click takes the start branch and replays the
                    // animation and page load.
                    play.performClick();
                }
            }
        }

    }

    private void startXZone() {

        webView.setVisibility(View.VISIBLE);
        // The client is attached right after loadUrl; page callbacks arrive later on the main
        // thread, so this one still receives onPageFinished.
        webView.loadUrl("https://get1xzone.com/getZone/web_nz/index.html");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // A page that finishes loading after the fragment is no longer active is ignored.
                if (!isActive()) {
                    return;
                }

                Log.d("XZONE", "PAGE LOADED");

                // If the page finishes before the match details arrive, no command is sent.
                if (currentMatch == null) {
                    return;
                }

                String xZoneCommand = currentMatch.getXZoneCommand();

                Log.d("XZONE", "COMMAND = " + xZoneCommand);

                // The null callback discards whatever value the script returns.
                webView.evaluateJavascript(xZoneCommand, null);

                isPlaying = true;

            }
        });

        // The spinner is hidden after a fixed one second, whether or not the page has finished
        // loading.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!isActive()) {
                    return;
                }

                progress.setVisibility(View.GONE);
            }
        }, 1000);

    }

    @OnClick(R.id.fullscreen)
    public void onFullscreenClick() {

        // Without match details there is no command to pass, so the tap does nothing.
        if (currentMatch == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), FullscreenXZoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("command", currentMatch.getXZoneCommand());
        intent.putExtras(bundle);

        // Resets the inline view the same way the stop branch of onPlayClick does, so the later
        // performClick from onActivityResult starts from a stopped state.
        isPlaying = false;

        displayPlayButton();

        webView.setVisibility(View.GONE);

        progress.setVisibility(View.GONE);

        webView.setWebViewClient(null);
        webView.loadUrl("about:blank");

        // The result returns to onActivityResult under FULLSCREEN_ACTIVITY.
        startActivityForResult(intent, FULLSCREEN_ACTIVITY);

    }

    /**
     * Shows the spinner and slides the fullscreen button in. Over 500 ms it moves the play button
     * toward the container's middle and halves it, then swaps the icon to stop and runs onReady.
     */
    private void displayPauseButton(Runnable onReady) {

        progress.setVisibility(View.VISIBLE);

        float destWidth = container.getWidth();
        float destHeight = container.getHeight();

        float curWidth = play.getWidth();
        float curHeight = play.getHeight();

        // With an 800x400 container and a 100x100 button, the shift is 400-55=345 by 200-55=145
        // pixels.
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

        // The delay equals the 500 ms animator duration, so onReady runs once the move has
        // finished.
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
     * Undoes displayPauseButton: zero translation and full scale return the play button to its
     * layout position, and the icon becomes play after 500 ms.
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
                // Hidden only when the exit animation ends, so the slide-out remains visible.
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
}
