/*
 * Shows a one-to-one conversation with a single correspondent, whose id serves as the message
 * context, building on BaseMessagingFragment. The base class gets paging through loadNext and
 * posting through sendMessage, both sent to interactors keyed by the correspondent id. Separately,
 * the fragment fetches the correspondent's name and avatar for the header and opens their profile
 * on avatar click. While started, it listens on the EventBus for message pushes from that
 * correspondent, which make the paginator refresh.
 */
package org.dorvarel.ui.fragment.messaging;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.DisplayEventPushMessage;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.local.entity.NotificationType;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.messaging.GetMessagingUserInteractor;
import org.dorvarel.model.remote.api.rest.messaging.GetPrivateMessagesInteractor;
import org.dorvarel.model.remote.api.rest.messaging.SendPrivateMessasgesInteractor;
import org.dorvarel.model.remote.entity.PageModel;
import org.dorvarel.model.remote.entity.messaging.CorrespondentModel;
import org.dorvarel.model.remote.entity.messaging.ExtendedMessageModel;
import org.dorvarel.model.remote.entity.messaging.MessageModel;
import org.dorvarel.services.chats.ChatService;
import org.dorvarel.utils.PicassoHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivateMessagingFragment extends BaseMessagingFragment<Long> {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.avatarIcon)
    ImageView avatarIcon;
    @Inject
    SendPrivateMessasgesInteractor sendPrivateMessasgesInteractor;
    @Inject
    GetPrivateMessagesInteractor getPrivateMessagesInteractor;
    @Inject
    GetMessagingUserInteractor getMessagingUserInteractor;
    @Inject
    ChatService chatService;

    /**
     * Stays null until the details fetch succeeds, and a failed fetch leaves it null.
     * onAvatarClick ignores clicks while it is null.
     */
    private CorrespondentModel user;

    /**
     * The correspondent id is stored under "id" in the arguments.
     */
    public static PrivateMessagingFragment newInstance(long userId) {

        Bundle args = new Bundle();
        args.putLong("id", userId);
        PrivateMessagingFragment fragment = new PrivateMessagingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    /**
     * Page requests pass the token under "continuationToken" and the correspondent id as the
     * request id. The caller's listener receives the page.
     */
    @Override
    protected void loadNext(String continuationToken, Long correspondantId, BaseCachedSharedInteractor.OnFetchedListener<PageModel<ExtendedMessageModel>, Long> listener) {
        Bundle parameters = new Bundle();
        parameters.putString("continuationToken", continuationToken);
        getPrivateMessagesInteractor.load(listener, correspondantId, parameters);
    }

    /**
     * Fills the header. A failed fetch is dropped without any message, leaving name and avatar as
     * laid out. On success the avatar falls back to the round user placeholder if the image fails
     * to load.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<CorrespondentModel, Long> onUserDetailsFetched = new BaseCachedSharedInteractor.OnFetchedListener<CorrespondentModel, Long>() {
        @Override
        public void onFetched(FetchedResponseMessage<CorrespondentModel, Long> responseMessage) {
            if (!isActive()) {
                return;
            }
            if (responseMessage.getStat() != FetchStat.SUCCESS) {
                return;
            }
            user = responseMessage.getModel();
            PicassoHelper.with(getActivity())
                    .setImageUrl(user.getAvatarUrl())
                    .setImageView(avatarIcon)
                    .errorPlaceholder(R.drawable.user_round_avatar)
                    .load();
            name.setText(user.getName());
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        chatService.refreshUnreadMessagesCount();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests the correspondent's details each time a view is created, keyed by the same
        // context id used for paging.
        getMessagingUserInteractor.load(onUserDetailsFetched, getMessageContextId());
    }

    @Override
    public void sendMessage(String text, Long correspondentId, BaseCachedSharedInteractor.OnFetchedListener<MessageModel, Long> listener) {
        Bundle parameters = new Bundle();
        parameters.putString("message", text);
        sendPrivateMessasgesInteractor.load(listener, correspondentId, parameters);
    }

    @OnClick(R.id.avatarIcon)
    public void onAvatarClick() {
        if (user == null) {
            return;
        }
        Bundle navigationData = new Bundle();
        navigationData.putInt("id", user.getId());
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.USER_DETAILS, navigationData));
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an already registered subscriber registers again, so this check
        // keeps repeated onStart calls from failing. Pushes are received only between onStart and
        // onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so the paginator refresh can touch the views. Only MESSAGE
     * pushes count, and the sender id is compared as text. For example, a context id of 42 matches
     * a "userId" of "42", while "7" or a missing value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessages(DisplayEventPushMessage msg) {
        Bundle data = msg.getData();
        NotificationType notificationType = NotificationType.fromString(data.getString("type"));
        if (notificationType != NotificationType.MESSAGE) {
            return;
        }
        // Refresh only when the message comes from the current correspondent
        String fromUserId = data.getString("userId");
        if (fromUserId == null || !fromUserId.equals(String.valueOf(getMessageContextId()))) {
            return;
        }
        getPaginator().refresh();
    }
}
