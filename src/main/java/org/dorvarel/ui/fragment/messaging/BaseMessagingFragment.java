/*
 * Base screen for a paged message thread identified by a serializable context id read from the
 * "id" argument. Messages appear in a reverse-laid-out list, and the user can type text, with an
 * emoji popup, and send it. Subclasses decide how pages are fetched (loadNext) and how messages
 * are posted (sendMessage), and both report back through listeners defined here. Paging runs
 * through Paginator. The first page is requested in onViewCreated, later pages come via loadItems,
 * and onFetched replaces or appends items and then updates the paginator's busy flag, page options
 * and last-page flag. A successfully sent message is inserted into the adapter, and the list
 * scrolls to position 0.
 */
package org.dorvarel.ui.fragment.messaging;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;

import java.io.Serializable;

import org.dorvarel.R;
import org.dorvarel.bus.DisplayEventPushMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.entity.PageModel;
import org.dorvarel.model.remote.entity.messaging.ExtendedMessageModel;
import org.dorvarel.model.remote.entity.messaging.MessageModel;
import org.dorvarel.ui.common.Paginator;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.messaging.adapter.MessagingAdapter;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMessagingFragment<E extends Serializable> extends BaseFragment
    implements BaseCachedSharedInteractor.OnFetchedListener<
    PageModel<ExtendedMessageModel>, E>, Paginator.DynamicPageContentLoader {
  /**
   * Thread key read in onCreate. It is passed unchanged to every loadNext and sendMessage call and
   * exposed through getMessageContextId.
   */
  private E id;
  private MessagingAdapter adapter;
  private Paginator paginator;

  @BindView(R.id.editMessage) EmojiEditText messageField;
  @BindView(R.id.send) FloatingActionButton send;
  @BindView(R.id.progress) ProgressBar progress;
  @BindView(R.id.swipeRefreshLayout) SwipyRefreshLayout swipyRefreshLayout;
  @BindView(R.id.list) RecyclerView list;
  public E getMessageContextId() {
    return id;
  }

  /**
   * Subclass contract: fetch the page that follows continuationToken for chatId and deliver it to
   * listener. The base always passes itself, so pages arrive in onFetched.
   */
  protected abstract void loadNext(String continuationToken, E chatId,
                                   BaseCachedSharedInteractor.OnFetchedListener<PageModel<ExtendedMessageModel>, E> listener);

  /**
   * Subclass contract: post message to chatId. The base passes onMessageSentListener, which
   * inserts the returned MessageModel into the list.
   */
  public abstract void sendMessage(String message, E chatId,
                                   BaseCachedSharedInteractor.OnFetchedListener<MessageModel, E> listener);

  private EmojiPopup emojiPopup;

  public MessagingAdapter getAdapter() {
    return adapter;
  }

  /**
   * Overridable factory called once in onViewCreated, where its result becomes the adapter used
   * for the rest of the view's life.
   */
  public MessagingAdapter createAdapter() {
    return new MessagingAdapter(getActivity());
  }

  public Paginator getPaginator() {
    return paginator;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_messaging, container, false);
    return view;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The thread id comes only from the arguments, so missing arguments fail immediately with an
    // exception naming the concrete subclass.
    if (getArguments() == null) {
      throw new NullPointerException(getClass().getName());
    }
    // Unchecked cast: the value stored under "id" must really be an E, for example a Long for
    // CommentMessagingFragment.
    id = (E) getArguments().getSerializable("id");
  }

  private final BaseCachedSharedInteractor.OnFetchedListener<MessageModel, E>
      onMessageSentListener = new BaseCachedSharedInteractor.OnFetchedListener<MessageModel, E>() {
    @Override
    public void onFetched(FetchedResponseMessage<MessageModel, E> responseMessage) {
      // The result can arrive after the fragment is no longer active, and then no views are
      // touched.
      if (!isActive()) {
        return;
      }

      if (responseMessage.getStat() == FetchStat.SUCCESS) {
        ExtendedMessageModel model = new ExtendedMessageModel();
        model.setMessage(responseMessage.getModel());
        adapter.insertNewItem(model);
        // The layout is reversed, so position 0 is drawn at the bottom, where the newest message
        // is shown.
        list.scrollToPosition(0);
      } else {
        // On failure the typed text has already been cleared in onSendClick, so only the toast
        // remains.
        Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
      }
    }
  };

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNewMessageReceived(DisplayEventPushMessage message) {
    Log.d("PUSHTEST", "MESSAGE RECEIVED!");
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindView(view);
    adapter = createAdapter();
    list.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }
    });
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    // Reverse layout draws adapter item 0 at the bottom edge, as in a chat.
    layoutManager.setReverseLayout(true);
    list.setLayoutManager(layoutManager);
    list.setAdapter(adapter);
    // The emoji popup is attached to this fragment's root view and types into the message field.
    emojiPopup = EmojiPopup.Builder.fromRootView(view).build(messageField);

    // The paginator is created only after the list has its adapter and layout manager, and it
    // receives this fragment as its loader.
    paginator = new Paginator(this, list, swipyRefreshLayout);
    // First page request, using whatever token the freshly created paginator starts with.
    loadNext(paginator.getContinuationToken(), id, this);
  }

  @Override
  public void loadItems(String continuationToken) {
    loadNext(continuationToken, id, this);
  }

  @OnClick(R.id.selectEmoji)
  public void onEmojiClick() {
    if (emojiPopup != null) {
      emojiPopup.toggle();
    }
  }

  @OnClick(R.id.send)
  public void onSendClick() {
    String message = messageField.getText().toString();
    // Text that is only whitespace counts as empty: "   " shows the toast and sends nothing. Any
    // other text is sent untrimmed.
    if (message.trim().isEmpty()) {
      Toast.makeText(getActivity(), R.string.message_too_short, Toast.LENGTH_SHORT)
          .show();
    } else {
      // The field is cleared and the keyboard hidden before the request starts, so the UI does not
      // wait for the server.
      messageField.setText("");
      View view = getActivity().getCurrentFocus();
      if (view != null) {
        InputMethodManager imm = (InputMethodManager) getActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
      }
      sendMessage(message, id, onMessageSentListener);
    }
  }

  @Override
  public void onFetched(FetchedResponseMessage<PageModel<ExtendedMessageModel>,
      E> responseMessage) {
    if (!isActive()) {
      return;
    }

    // Both the pull-to-refresh spinner and the initial progress bar stop, whatever the outcome.
    swipyRefreshLayout.setRefreshing(false);
    progress.setVisibility(View.GONE);
    if (responseMessage.getStat() != FetchStat.SUCCESS) {
      // On failure only the busy flag is cleared, so the paginator may ask again. Page options and
      // the last-page flag keep their old values.
      paginator.setBusy(false);
      return;
    }

    // No page options yet means this is the first page, so its content replaces the adapter's
    // items. Later pages are appended.
    if (paginator.getPageOptions() == null) {
      adapter.setItems(responseMessage.getModel().getContent());
    } else {
      adapter.addItems(responseMessage.getModel().getContent());
    }

    paginator.setBusy(false);
    paginator.setPageOptions(responseMessage.getModel().getPageOptions());
    // A null continuation token marks the last page.
    paginator.setLast(responseMessage.getModel().getContinuationToken() == null);
  }
}
