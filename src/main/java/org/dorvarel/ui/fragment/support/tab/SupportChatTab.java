/*
 * Shows the support chat. Once injected, it loads the support agent's details to colour a status
 * dot and set a status label, and it plugs support-specific interactors into the paging and
 * sending hooks of BaseMessagingFragment. onCreate must finish injection before onViewCreated
 * starts the first load. Each reply arrives through a listener that checks isActive() before
 * touching any view. A successful send also shows a confirmation dialog. The fetched agent details
 * are kept in correspondentModel.
 */
package org.dorvarel.ui.fragment.support.tab;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.messaging.GetSupportMessageInteractor;
import org.dorvarel.model.remote.api.rest.messaging.GetSupportUserInfoInteractor;
import org.dorvarel.model.remote.api.rest.messaging.SendSupportMessageInteractor;
import org.dorvarel.model.remote.entity.PageModel;
import org.dorvarel.model.remote.entity.messaging.CorrespondentModel;
import org.dorvarel.model.remote.entity.messaging.ExtendedMessageModel;
import org.dorvarel.model.remote.entity.messaging.MessageModel;
import org.dorvarel.ui.dialogs.MessageSendSuccessfullyDialog;
import org.dorvarel.ui.fragment.messaging.BaseMessagingFragment;
import org.dorvarel.utils.SupportStatusCalculator;

/**
 * The String type argument is the continuation-token type that the paging and sending listeners
 * below carry.
 */
public class SupportChatTab extends BaseMessagingFragment<String> {

    @Inject
    GetSupportUserInfoInteractor getSupportUserInfoInteractor;
    @Inject
    GetSupportMessageInteractor getSupportMessageInteractor;
    @Inject
    SendSupportMessageInteractor sendSupportMessageInteractor;
    @BindView(R.id.dorvarel_logo_text)
    TextView text;
    @BindView(R.id.statusIcon)
    View statusIcon;

    @BindView(R.id.statusText)
    TextView statusText;

    @BindView(R.id.editMessage)
    TextView editMessage;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Set only by a successful agent-details fetch and null until then.
     */
    private CorrespondentModel correspondentModel;

    /**
     * The arguments are an empty Bundle, because this tab takes no parameters.
     */
    public static SupportChatTab newInstance() {
        SupportChatTab fragment = new SupportChatTab();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dagger injection through the application component comes right after super.onCreate. It
        // needs an attached activity and must finish before onViewCreated uses the interactors.
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support_chat, container, false);
        bindView(view);
        return view;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // If the base class throws while saving state, the bundle is emptied so no partial state
        // is kept, and the exception is not rethrown.
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            outState.clear();
        }
    }
    
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        text.setText(Html.fromHtml(getResources().getString(R.string.dorvarel_support)));
        // Starts the agent-details fetch, whose result arrives in onUserSupportDetailsFetched. The
        // null second argument is passed through as is.
        getSupportUserInfoInteractor.load(onUserSupportDetailsFetched, null);
    }
    
    @Override
    protected void loadNext(String continuationToken, String deviceHash, BaseCachedSharedInteractor.OnFetchedListener<PageModel<ExtendedMessageModel>, String> listener) {
        // The token goes under the "continuationToken" key for the message interactor. The
        // listener from the base class receives the resulting page directly.
        Bundle data = new Bundle();
        data.putString("continuationToken", continuationToken);
        getSupportMessageInteractor.load(listener, null, data);
    }
    
    @Override
    public void sendMessage(String message, String token, BaseCachedSharedInteractor.OnFetchedListener<MessageModel, String> listener) {
        Bundle data = new Bundle();
        data.putString("message", message);
        // Wraps the caller's listener so that it still sees every response, whether it succeeded
        // or not, before the success dialog is considered.
        sendSupportMessageInteractor.load(new BaseCachedSharedInteractor.OnFetchedListener<MessageModel, String>() {
            @Override
            public void onFetched(FetchedResponseMessage<MessageModel, String> response) {
                if (listener != null) listener.onFetched(response);
                // The dialog needs a live context, so it is shown only while the fragment is
                // active and the send reported SUCCESS.
                if (isActive() && response.getStat() == FetchStat.SUCCESS) {
                    new MessageSendSuccessfullyDialog(getContext()).show();
                }
            }
        }, null, data);
    }
    
    private final BaseCachedSharedInteractor.OnFetchedListener<CorrespondentModel, Void> onUserSupportDetailsFetched = new BaseCachedSharedInteractor.OnFetchedListener<CorrespondentModel, Void>() {

        @Override
        public void onFetched(FetchedResponseMessage<CorrespondentModel, Void> message) {

            // A reply that arrives after the fragment is gone, or a failed fetch, leaves the
            // status views and correspondentModel untouched.
            if (!isActive()) return;

            if (message.getStat() != FetchStat.SUCCESS) return;

            correspondentModel = message.getModel();
            setSupportUserStatus(correspondentModel);
        }
    };

    /**
     * Maps the agent's status to a colour and a text. ONLINE gives green and the online label.
     * WAS_HERE gives orange and the was-here label followed by
     * SupportStatusCalculator.resultTimeString. Anything else gives red and the offline label.
     */
    private void setSupportUserStatus(CorrespondentModel correspondentModel) {
        try {
            // The cast requires the status icon's background to be a GradientDrawable. If it is
            // not, or if any later call throws, the catch below prints the trace and leaves the
            // views as they were.
            GradientDrawable background = (GradientDrawable) statusIcon.getBackground();
            if (SupportStatusCalculator.SupportStatus.ONLINE == SupportStatusCalculator.getSupportStatus(correspondentModel)) {
                background.setColor(ContextCompat.getColor(getActivity(), R.color.color_green));
                statusText.setText(getResources().getString(R.string.support_status_online));
            } else if (SupportStatusCalculator.SupportStatus.WAS_HERE == SupportStatusCalculator.getSupportStatus(correspondentModel)) {
                background.setColor(ContextCompat.getColor(getActivity(), R.color.color_orange));
                statusText.setText(getResources().getString(R.string.support_status_was_here).concat(SupportStatusCalculator.resultTimeString(correspondentModel)));
            } else {
                background.setColor(ContextCompat.getColor(getActivity(), R.color.color_red));
                statusText.setText(getResources().getString(R.string.support_status_offline));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
