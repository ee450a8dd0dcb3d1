/*
 * Support tab for sending feedback of a chosen type along with the user's email. onCreateView
 * prefills the email and fills the type spinner. onSendClick checks the form, opens a progress
 * dialog and sends the message, email and spinner text through SendReportInteractor. On success,
 * reportSentListener cross-fades from the form to the sent panel, and the ok link fades back to a
 * fresh form. displayProgress and hideProgress share the progressDialog field, so only one dialog
 * is tracked at a time.
 */
package org.dorvarel.ui.fragment.support.tab;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.library.Style;
import com.github.johnpersano.supertoasts.library.SuperActivityToast;
import com.github.johnpersano.supertoasts.library.utils.PaletteUtils;
import com.jaredrummler.materialspinner.MaterialSpinner;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.user.SendReportInteractor;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.dialogs.ProgressDialog;
import org.dorvarel.ui.fragment.BaseFragment;

public class FeedbackTab extends BaseFragment {
    @BindView(R.id.from) EditText from;
    @BindView(R.id.spinner) MaterialSpinner spinner;
    /**
     * Underlined in onCreateView so it reads as a link; clicking it brings the form back.
     */
    @BindView(R.id.ok) TextView ok;
    @BindView(R.id.message) EditText message;
    @BindView(R.id.container) View container;
    @BindView(R.id.sent) View sent;

    @Inject SendReportInteractor sendReportInteractor;
    @Inject UserService userService;
    /**
     * The progress dialog currently shown, or null when none is shown.
     */
    private Dialog progressDialog;

    public static FeedbackTab newInstance() {
        FeedbackTab f = new FeedbackTab();
        final Bundle arguments = new Bundle();
        f.setArguments(arguments);
        return f;
    }

    public FeedbackTab() {
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish here, before onCreateView reads userService.
        DorvaRelApp app = (DorvaRelApp) getActivity().getApplicationContext();
        app.getComponent().inject(this);
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        bindView(view);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        String email = userService.getShortProfile().getUserModel().getEmail();
        // Unlike the deletion tab, there is no "anonymous" filter here: any email of two or more
        // characters prefills the field.
        if (email != null && email.length() > 1) {
            from.setText(email);
        }
        spinner.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        // Four fixed types in this order. The selected item's text, not its index, is what
        // onSendClick sends.
        spinner.setItems(getString(R.string.bug_report), getString(R.string.improvements_idea),
                getString(R.string.partnership), getString(R.string.other));
        spinner.setHint("Choose type");
        // ORs in the underline flag so the existing paint flags are kept.
        ok.setPaintFlags(ok.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        return view;
    }

    /**
     * Dismisses any open dialog before showing a new one, so at most one is tracked.
     */
    private void displayProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = ProgressDialog.showDialog(getActivity());
    }

    /**
     * When no dialog is shown, this only clears the field.
     */
    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;

    }

    @OnClick(R.id.send)
    public void onSendClick() {
        // The same checks as the deletion tab, stopping at the first failure. The message needs at
        // least five characters, then the email needs at least three characters and an "@".
        if (message.getText().toString().length() < 5) {
            SuperActivityToast.create(getActivity(), new Style(), 2)
                    .setText(getString(R.string.message_too_short))
                    .setDuration(2000)
                    .setFrame(3)
                    .setColor(PaletteUtils.getSolidColor("F44336"))
                    .setAnimations(4).show();
            return;
        }
        if (from.getText().toString().length() < 3 || !from.getText().toString().contains("@")) {
            SuperActivityToast.create(getActivity(), new Style(), 2)
                    .setText(getString(R.string.invalid_email))
                    .setDuration(2000)
                    .setFrame(3)
                    .setColor(PaletteUtils.getSolidColor("F44336"))
                    .setAnimations(4).show();
            return;
        }

        // reportSentListener closes this dialog whatever the reply is.
        displayProgress();

        Bundle bundle = new Bundle();
        bundle.putString("message", message.getText().toString());
        bundle.putString("email", from.getText().toString());
        bundle.putString("deviceInfo", "EMPTY");
        // The spinner's displayed text goes as load's second argument, matching the String type
        // parameter of reportSentListener.
        sendReportInteractor.load(reportSentListener, spinner.getText().toString(), bundle);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        message.requestFocus();
    }

    @OnClick(R.id.ok)
    public void onOkClick() {
        String email = userService.getShortProfile().getUserModel().getEmail();
        if (email != null && email.length() > 1) {
            from.setText(email);
        }
        spinner.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        spinner.setItems(getString(R.string.bug_report), getString(R.string.improvements_idea),
                getString(R.string.partnership), getString(R.string.other));
        spinner.setHint("Choose type");
        message.setText("");
        container.setVisibility(View.VISIBLE);
        // sent fades out over 1250 ms. Because a fade alone keeps the view in the layout, it is
        // set to GONE when the fade ends.
        ObjectAnimator hideSent = ObjectAnimator //
                .ofFloat(sent, "alpha", 1f, 0f) //
                .setDuration(1250);
        hideSent.addListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animator) {

                    }

                    @Override public void onAnimationEnd(Animator animator) {
                        // The animation can end after the fragment or its views are gone, so the
                        // panel is hidden only while the fragment is active and sent is still
                        // bound.
                        if (isActive()) {
                            if (sent != null) {
                                sent.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override public void onAnimationCancel(Animator animator) {

                    }

                    @Override public void onAnimationRepeat(Animator animator) {

                    }
                });
        hideSent.start();
        container.setVisibility(View.VISIBLE);
        // Starts 250 ms after the sent fade begins and reaches full opacity at 1500 ms, so the two
        // fades overlap for 1000 ms.
        ObjectAnimator showContainer = ObjectAnimator //
                .ofFloat(container, "alpha", 0f, 1f) //
                .setDuration(1250);
        showContainer.setStartDelay(250);
        showContainer.start();
    }

    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, String> reportSentListener =
            new BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, String>() {
                @Override public void onFetched(FetchedResponseMessage<ResponseBody, String> responseMessage) {
                    // Hidden before any return, so the dialog never outlives the request.
                    hideProgress();
                    if (!isActive()) {
                        return;
                    }

                    // Any status other than SUCCESS is shown to the user as a missing connection.
                    if (responseMessage.getStat() != FetchStat.SUCCESS) {
                        SuperActivityToast.create(getActivity(), new Style(), 2)
                                .setText(getString(R.string.no_inet_connection))
                                .setDuration(2000)
                                .setFrame(3)
                                .setColor(PaletteUtils.getSolidColor("F44336"))
                                .setAnimations(4).show();
                    } else {

                        // On success the form fades out over 1250 ms and is removed from the
                        // layout only when the fade ends, if the fragment is still active and
                        // container is still bound.
                        ObjectAnimator hideContainer = ObjectAnimator //
                                .ofFloat(container, "alpha", 1f, 0f) //
                                .setDuration(1250);
                        hideContainer.addListener(new Animator.AnimatorListener() {
                                    @Override public void onAnimationStart(Animator animator) {

                                    }

                                    @Override public void onAnimationEnd(Animator animator) {
                                        if (isActive() && container != null) {
                                            container.setVisibility(View.GONE);
                                        }

                                    }

                                    @Override public void onAnimationCancel(Animator animator) {

                                    }

                                    @Override public void onAnimationRepeat(Animator animator) {

                                    }
                                });
                        hideContainer.start();
                        // sent is made visible at alpha 0 so it does not flash at full opacity
                        // before its fade. It then fades in from 250 ms to 1500 ms, overlapping
                        // the form's fade-out.
                        sent.setVisibility(View.VISIBLE);
                        sent.setAlpha(0f);
                        ObjectAnimator showSent = ObjectAnimator //
                                .ofFloat(sent, "alpha", 0f, 1f) //
                                .setDuration(1250);
                        showSent.setStartDelay(250);
                        showSent.start();


                    }
                }
            };
}
