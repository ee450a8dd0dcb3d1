/*
 * Support tab where a user asks for account deletion or withdraws a pending request. On view
 * creation it prefills the email field from the profile and loads the current request status;
 * onAccountStatusListener then shows either the sent panel or the form. Sending and cancelling
 * each go through their own interactor, and both of their listeners reload the status, so each
 * server action ends in a status refresh that closes the progress dialog. The progressDialog field
 * tracks the one dialog on screen, and only displayProgress and hideProgress change it.
 */
package org.dorvarel.ui.fragment.support.tab;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.johnpersano.supertoasts.library.Style;
import com.github.johnpersano.supertoasts.library.SuperActivityToast;
import com.github.johnpersano.supertoasts.library.utils.PaletteUtils;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.user.CancelAccountDeletionRequestInteractor;
import org.dorvarel.model.remote.api.rest.user.GetDeleteAccountInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.SendDeleteAccountInteractor;
import org.dorvarel.model.remote.entity.user.AccountDeletionRequest;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.dialogs.ProgressDialog;
import org.dorvarel.ui.fragment.BaseFragment;

public class DeleteAccountTab extends BaseFragment {
    @BindView(R.id.from) EditText from;
    @BindView(R.id.message) EditText message;
    @BindView(R.id.container) View container;
    @BindView(R.id.sent) View sent;

    /**
     * Filled in onCreate through the application component and null before then, so nothing that
     * uses them may run earlier.
     */
    @Inject SendDeleteAccountInteractor sendDeleteAccountInteractor;
    @Inject CancelAccountDeletionRequestInteractor cancelAccountDeletionRequestInteractor;
    @Inject GetDeleteAccountInfoInteractor getDeleteAccountInfoInteractor;
    @Inject UserService userService;

    /**
     * The progress dialog currently shown, or null when none is shown.
     */
    private Dialog progressDialog;

    /**
     * Passes an empty arguments bundle, because the tab takes no parameters.
     */
    public static DeleteAccountTab newInstance() {
        DeleteAccountTab f = new DeleteAccountTab();
        final Bundle arguments = new Bundle();
        f.setArguments(arguments);
        return f;
    }

    public DeleteAccountTab() {
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application object to be a DorvaRelApp. Injection must be finished
        // before onCreateView reads userService.
        DorvaRelApp app = (DorvaRelApp) getActivity().getApplicationContext();
        app.getComponent().inject(this);
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_delete_account, container, false);
        bindView(view);
        // Pans the window instead of resizing it when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        String email = userService.getShortProfile().getUserModel().getEmail();
        // Prefills the field only for an email of at least two characters that does not contain
        // "anonymous"; otherwise the field stays as inflated.
        if (email != null && email.length() > 1 && !email.contains("anonymous")) {
            from.setText(email);
        }
        // The first status load picks which panel is shown, and no dialog is opened for it.
        // hideProgress in the listener then finds nothing to close.
        getDeleteAccountInfoInteractor.load(onAccountStatusListener, null);
        return view;
    }

    /**
     * Dismisses any dialog still shown before opening a new one, so two calls in a row leave
     * exactly one dialog tracked.
     */
    private void displayProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = ProgressDialog.showDialog(getActivity());
    }

    /**
     * When no dialog is shown, this only clears the field, so displayProgress later starts from a
     * clean state.
     */
    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;

    }

    @OnClick(R.id.send)
    public void onSendClick() {
        // The checks run in order and stop at the first failure. For example, "help" has 4
        // characters and is rejected before the email is looked at.
        if (message.getText().toString().length() < 5) {
            SuperActivityToast.create(getActivity(), new Style(), 2)
                    .setText(getString(R.string.message_too_short))
                    .setDuration(2000)
                    .setFrame(3)
                    .setColor(PaletteUtils.getSolidColor("F44336"))
                    .setAnimations(4).show();
            return;
        }
        // Any email text of three or more characters that contains "@" passes, for example "a@b".
        if (from.getText().toString().length() < 3 || !from.getText().toString().contains("@")) {
            SuperActivityToast.create(getActivity(), new Style(), 2)
                    .setText(getString(R.string.invalid_email))
                    .setDuration(2000)
                    .setFrame(3)
                    .setColor(PaletteUtils.getSolidColor("F44336"))
                    .setAnimations(4).show();
            return;
        }

        // This dialog stays up through the reply and is closed only by the status reload that
        // follows it.
        displayProgress();

        // The form travels under the keys "message" and "email"; the second argument of load is
        // null for this request.
        Bundle bundle = new Bundle();
        bundle.putString("message", message.getText().toString());
        bundle.putString("email", from.getText().toString());
        sendDeleteAccountInteractor.load(reportSentListener, null, bundle);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focuses the message field once the views are bound.
        message.requestFocus();
    }

    @Override public void onDestroyView() {
        // Closes any open progress dialog so it does not stay on screen after the tab's view is
        // gone.
        hideProgress();
        super.onDestroyView();
    }

    @OnClick({R.id.cancelRequest})
    public void onOkClick() {
        String email = userService.getShortProfile().getUserModel().getEmail();
        if (email != null && email.length() > 1 && !email.contains("anonymous")) {
            from.setText(email);
        }
        message.setText("");
        cancelAccountDeletionRequestInteractor.load(onDeletionCancelSent, null);
    }

    /**
     * Replies are ignored once the fragment is inactive. A reply with status INVALID means another
     * request exists for this email and is shown as a long toast. Every status then falls through
     * to a status reload. displayProgress swaps the dialog from onSendClick for a fresh one that
     * the reload closes.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, Void> reportSentListener =
            new BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, Void>() {
                @Override public void onFetched(FetchedResponseMessage<ResponseBody, Void> responseMessage) {
                    if (!isActive()) {
                        return;
                    }
                    displayProgress();
                    if (responseMessage.getStat() == FetchStat.INVALID) {
                        Toast.makeText(getContext(), R.string.there_is_another_request_for_this_email,
                                Toast.LENGTH_LONG).show();
                    }

                    getDeleteAccountInfoInteractor.load(onAccountStatusListener, null);

                }
            };

    /**
     * Whatever the cancel reply's status, a dialog is opened and the status is reloaded. The
     * status listener closes the dialog and chooses the panel.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, Void> onDeletionCancelSent =
            new BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, Void>() {
                @Override public void onFetched(FetchedResponseMessage<ResponseBody, Void> responseMessage) {
                    if (!isActive()) {
                        return;
                    }
                    displayProgress();
                    getDeleteAccountInfoInteractor.load(onAccountStatusListener, null);
                }
            };

    /**
     * Ends each flow: it closes the dialog and shows the sent panel only on SUCCESS with a
     * non-null model, meaning a request exists. A failure or an empty result brings the form back.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<AccountDeletionRequest, Void> onAccountStatusListener =
            new BaseCachedSharedInteractor.OnFetchedListener<AccountDeletionRequest, Void>() {
                @Override public void onFetched(FetchedResponseMessage<AccountDeletionRequest, Void> responseMessage) {
                    if (!isActive()) {
                        return;
                    }
                    hideProgress();

                    if (responseMessage.getStat() == FetchStat.SUCCESS && responseMessage.getModel() != null) {
                        sent.setVisibility(View.VISIBLE);
                        container.setVisibility(View.GONE);
                    } else {
                        sent.setVisibility(View.GONE);
                        container.setVisibility(View.VISIBLE);
                    }

                }
            };
}
