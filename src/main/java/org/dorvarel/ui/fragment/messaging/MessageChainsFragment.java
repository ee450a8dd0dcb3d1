/*
 * Shows the user's chat list and, once the search box holds text, a list of users matching it,
 * both in one RecyclerView whose adapter is swapped between the two modes. Paginator drives
 * loading through loadItems, which picks the mode from the search text. It then sends the
 * continuation token to either the chats interactor or the user search interactor. Results come
 * back to onFetched or to searchResultListener. Both replace the items while the paginator has no
 * page options and append otherwise, then update the paginator's page options, last flag and busy
 * flag. Clicking a chat or a user posts a navigation event on the EventBus.
 */
package org.dorvarel.ui.fragment.messaging;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.messaging.GetChatsInteractor;
import org.dorvarel.model.remote.api.rest.messaging.SearchUsersByNameInteractor;
import org.dorvarel.model.remote.entity.PageModel;
import org.dorvarel.model.remote.entity.messaging.ChatModel;
import org.dorvarel.model.remote.entity.messaging.CorrespondentModel;
import org.dorvarel.services.chats.ChatService;
import org.dorvarel.ui.common.Paginator;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.messaging.adapter.CorrespondentAdapter;
import org.dorvarel.ui.fragment.messaging.adapter.MessageChainAdapter;
import org.dorvarel.utils.KeyboardUtil;
import org.greenrobot.eventbus.EventBus;

public class MessageChainsFragment extends BaseFragment
        implements BaseCachedSharedInteractor.OnFetchedListener<PageModel<ChatModel>, Void>, MessageChainAdapter.OnChatItemClickListener,
        CorrespondentAdapter.CorrespondentClickListener, Paginator.DynamicPageContentLoader {

    @BindView(R.id.listView)
    RecyclerView list;
    @BindView(R.id.progressBar)
    View progress;
    @BindView(R.id.swipyRefreshLayout)
    SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.search)
    EditText search;
    @Inject
    GetChatsInteractor getChatsInteractor;
    @Inject
    SearchUsersByNameInteractor searchUsersByNameInteractor;
    @Inject
    ChatService chatService;
    /**
     * Both adapters live as long as the view. loadItems installs whichever one matches the search
     * box, and the other keeps its items while hidden.
     */
    private MessageChainAdapter messageChainAdapter;
    private CorrespondentAdapter correspondentAdapter;
    private Paginator paginator;
    /**
     * Handles user search results. The response id is the term the request was made with, so
     * comparing it with the current trimmed text drops replies for older terms. For example, if
     * the box reads "ann" and a reply for "an" arrives, it is ignored. Failures stop the refresh
     * spinner and clear the busy flag so the paginator can request again.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<PageModel<CorrespondentModel>, String> searchResultListener = new BaseCachedSharedInteractor.OnFetchedListener<PageModel<CorrespondentModel>, String>() {
        @Override
        public void onFetched(FetchedResponseMessage<PageModel<CorrespondentModel>, String> responseMessage) {
            if (!isActive()) {
                return;
            }
            progress.setVisibility(View.GONE);
            if (responseMessage.getStat() != FetchStat.SUCCESS) {
                swipyRefreshLayout.setRefreshing(false);
                paginator.setBusy(false);
                return;
            }
            // Ignore results for a search term that is no longer current
            if (!responseMessage.getId().equals(search.getText().toString().trim())) {
                return;
            }
            swipyRefreshLayout.setRefreshing(false);
            // The adapter and paginator updates run from a runnable posted to the list, so they
            // happen after this callback returns, on the UI thread.
            list.post(() -> {
                // With no page options yet the results replace the list, otherwise they are
                // appended. A null continuation token marks the last page.
                if (paginator.getPageOptions() == null) {
                    correspondentAdapter.setItems(responseMessage.getModel().getContent());
                } else {
                    correspondentAdapter.addItems(responseMessage.getModel().getContent());
                }
                paginator.setPageOptions(responseMessage.getModel().getPageOptions());
                paginator.setLast(responseMessage.getModel().getContinuationToken() == null);
                paginator.setBusy(false);
            });
        }
    };

    /**
     * The arguments bundle is empty, since the fragment takes no parameters.
     */
    public static MessageChainsFragment newInstance() {

        Bundle args = new Bundle();
        MessageChainsFragment fragment = new MessageChainsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens here, before onViewCreated, which calls the injected interactors for
        // the first load.
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_chains, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the chat service to refresh the unread count each time the fragment resumes.
        chatService.refreshUnreadMessagesCount();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before any use of list, search or swipyRefreshLayout below.
        bindView(view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.messaging_divider));
        list.addItemDecoration(dividerItemDecoration);

        messageChainAdapter = new MessageChainAdapter(getActivity());
        messageChainAdapter.setListener(this);
        correspondentAdapter = new CorrespondentAdapter(getActivity());
        correspondentAdapter.setListener(this);
        // Starts in chat mode with the chat adapter, matching the empty search box.
        list.setAdapter(messageChainAdapter);
        paginator = new Paginator(this, list, swipyRefreshLayout);

        // Loads the first page at once, using whatever token the new paginator holds.
        loadItems(paginator.getContinuationToken());

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The term is captured now and compared again after 250 ms, so only the last of a
                // quick run of edits triggers paginator.refresh(). Example: typing "a" at 0 ms and
                // "ab" at 100 ms. At 250 ms the runnable for "a" sees "ab" and does nothing, and
                // at 350 ms the runnable for "ab" matches and refreshes.
                final String term = search.getText().toString().trim();
                // Refresh only once the text has stayed unchanged for the delay
                search.postDelayed(() -> {
                    if (!isActive()) {
                        return;
                    }
                    if (term.equals(search.getText().toString().trim())) {
                        paginator.refresh();
                    }
                }, 250);
            }
        });
    }

    /**
     * Handles chat pages with the same steps as the search listener, but with no term to compare
     * and no post. Items are replaced while the paginator has no page options and appended
     * otherwise, and a null continuation token marks the last page.
     */
    @Override
    public void onFetched(FetchedResponseMessage<PageModel<ChatModel>, Void> responseMessage) {
        if (!isActive()) {
            return;
        }
        progress.setVisibility(View.GONE);
        if (responseMessage.getStat() != FetchStat.SUCCESS) {
            swipyRefreshLayout.setRefreshing(false);
            paginator.setBusy(false);
            return;
        }
        swipyRefreshLayout.setRefreshing(false);
        if (paginator.getPageOptions() == null) {
            messageChainAdapter.setItems(responseMessage.getModel().getContent());
        } else {
            messageChainAdapter.addItems(responseMessage.getModel().getContent());
        }
        paginator.setPageOptions(responseMessage.getModel().getPageOptions());
        paginator.setLast(responseMessage.getModel().getContinuationToken() == null);
        paginator.setBusy(false);
    }

    @Override
    public void loadItems(String continuationToken) {
        // Any non-empty text, even spaces alone, selects search mode. The trimmed text is sent
        // as the term.
        if (!search.getText().toString().isEmpty()) {
            // Switching to search installs the user adapter without clearing it. The items it
            // still holds stay until a result arrives while the paginator has no page options.
            if (correspondentAdapter != list.getAdapter()) {
                list.setAdapter(correspondentAdapter);
            }
            LoadSearchResults(search.getText().toString().trim());
        } else {
            LoadChats();
        }
    }

    /**
     * Chat mode. Returning from search clears the chat adapter before reinstalling it, so old
     * chats are not shown while the new page loads. Unlike the search path, no progress bar is
     * shown here, and the interactor is called with a null id.
     */
    private void LoadChats() {
        if (messageChainAdapter != list.getAdapter()) {
            messageChainAdapter.clear();
            list.setAdapter(messageChainAdapter);
        }
        Bundle parameters = new Bundle();
        parameters.putString("continuationToken", paginator.getContinuationToken());
        getChatsInteractor.load(this, null, parameters);
    }

    /**
     * The token goes under "continuationToken" and the term is passed as the request id, which the
     * listener later compares with the search box.
     */
    private void LoadSearchResults(String term) {
        Bundle parameters = new Bundle();
        progress.setVisibility(View.VISIBLE);
        parameters.putString("continuationToken", paginator.getContinuationToken());
        searchUsersByNameInteractor.load(searchResultListener, term, parameters);
    }

    /**
     * Opens private messaging with the clicked user, whose id goes under "userId" as a long.
     */
    @Override
    public void onCorrespondendClicked(CorrespondentModel model) {
        Bundle navigationData = new Bundle();
        navigationData.putLong("userId", model.getId());
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.PRIVATE_MESSAGING, navigationData));
    }

    /**
     * Only private chats open a conversation, and a click on a chat of any other type is ignored.
     */
    @Override
    public void onChatSelected(ChatModel chatModel) {
        if (chatModel.getType() == ChatType.PRIVATE) {
            Bundle navigationData = new Bundle();
            navigationData.putLong("userId", chatModel.getCorrespondentId());
            EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.PRIVATE_MESSAGING, navigationData));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // getView() is null when no view exists, so the keyboard is hidden only while the view is
        // still there.
        if (getView() != null) {
            KeyboardUtil.hideKeyboard(getView());
        }
    }
}
