/*
 * Asks the user for a star rating, then either starts the Play in-app review flow or sends written
 * feedback. onCreate injects the services, binds the views and listens for rating changes. A
 * rating of 4 or more sets the state to GOOD and a lower one sets it to BAD; each swaps the
 * yes-button text, the description and the container's constraints, taken from a separate layout.
 * onOkClick acts on that state: GOOD dismisses and requests a review, while BAD needs at least 10
 * characters of feedback before it dismisses and sends a report. In NONE, before any rating, the
 * yes button does nothing.
 */
package org.dorvarel.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import hyogeun.github.com.colorratingbar.ColorRatingBar;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.rest.user.SendReportInteractor;
import org.dorvarel.services.user.UserService;

public class RateDialog extends BaseDialog {

    @Inject
    UserService userService;
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.ratingBar)
    ColorRatingBar ratingBar;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.yes)
    TextView yes;
    @BindView(R.id.no)
    TextView no;

    /**
     * Starts as NONE and changes only in the rating listener, to GOOD or BAD.
     */
    private State state = State.NONE;

    @Inject
    SendReportInteractor sendReportInteractor;

    public RateDialog(Context context) {
        super(R.layout.rate_dialog, context);
    }

    @OnClick(R.id.no)
    public void onNoClick() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getContext().getApplicationContext()).getComponent().inject(this);
        // Injection comes first; ButterKnife.bind then fills the @BindView fields that the
        // following lines use.
        ButterKnife.bind(this);
        // Html.fromHtml renders the markup in the string resource; the same text is restored
        // whenever a rating turns out BAD.
        desc.setText(Html.fromHtml(getContext().getString(R.string.please_let_know_rate)));
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Log.d("RATING", "RATING SET TO " + rating);
                // Example: 4.0 or 5.0 selects GOOD, while 3.5 selects BAD, so half stars below 4
                // count as bad.
                if (rating >= 4) {
                    state = State.GOOD;
                    yes.setText(getContext().getString(R.string.yes));
                    desc.setText(getContext().getString(R.string.rate_share));
                    // Calling beginDelayedTransition before applyTo animates the move to the
                    // constraints cloned from rate_dialog_good; only the constraints come from
                    // that layout, not its views.
                    TransitionManager.beginDelayedTransition(container);
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(getContext(), R.layout.rate_dialog_good);
                    constraintSet.applyTo(container);
                } else {
                    state = State.BAD;
                    yes.setText(getContext().getString(R.string.send_feedback));
                    desc.setText(Html.fromHtml(getContext().getString(R.string.please_let_know_rate)));
                    TransitionManager.beginDelayedTransition(container);
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(getContext(), R.layout.rate_dialog_bad);
                    constraintSet.applyTo(container);
                }
            }
        });
    }

    @OnClick(R.id.yes)
    public void onOkClick() {
        // Dismisses before the asynchronous review request; the result listener then uses the
        // dialog's context field, not its window.
        if (state == State.GOOD) {
            dismiss();
            try {
                String appPackageName = getContext().getPackageName();
                ReviewManager manager = ReviewManagerFactory.create(getContext());
                manager.requestReviewFlow().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // We can get the ReviewInfo object
                        ReviewInfo reviewInfo = task.getResult();
                        // launchReviewFlow needs an Activity, so a non-Activity context, or an
                        // Activity that is finishing, ends the flow without a review.
                        if(!(context instanceof Activity)){
                            return;
                        }

                        if(((Activity) context).isFinishing()){
                            return;
                        }

                        manager.launchReviewFlow(((Activity) context), reviewInfo);
                    } else {
                        // There was some problem, continue regardless of the result.
                        ReviewException reviewException = (ReviewException) task.getException();
                        int reviewErrorCode = reviewException.getErrorCode();
                    }
                });
            } catch (Exception e) {
                // Catches exceptions thrown while starting the request; failures reported later
                // arrive in the completion listener instead.
                Log.e("REVIEW", "Failed to complete review flow", e);
            }
        } else if (state == State.BAD) {
            // Example: "too slow" has 8 characters, so it shows the short-message toast and the
            // dialog stays open; 10 or more characters pass.
            if (editText.getText().toString().length() < 10) {
                Toast.makeText(getContext(), R.string.message_too_short, Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            // The report bundle carries the message, the user's name under the key email and a
            // fixed device-info text, and is sent with the type "rate".
            Bundle bundle = new Bundle();
            bundle.putString("message", editText.getText().toString());
            bundle.putString("email", userService.getShortProfile().getUserModel().getName());
            bundle.putString("deviceInfo", "EMPTY");
            sendReportInteractor.load(null, "rate", bundle);
        }
    }

    /**
     * NONE until the first rating change; GOOD and BAD follow the 4-star threshold in the rating
     * listener.
     */
    private enum State {
        NONE, GOOD, BAD
    }
}
