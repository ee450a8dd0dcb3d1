/*
 * The constructor finds the message field, send button, progress bar, refresh layout and list
 * under the root. It also attaches click listeners to the send and emoji buttons that call
 * onSendClick and onEmojiClick. Both clicked views are kept in fields of this binding so unbind
 * can detach their listeners after the fragment's fields are nulled. Subclass bindings run this
 * constructor first and call this unbind last.
 */
package org.dorvarel.ui.fragment.messaging;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.vanniktech.emoji.EmojiEditText;
import org.dorvarel.R;

/**
 * ButterKnife binding for BaseMessagingFragment (none was checked in): finds each @BindView field's view by id
 * in the given root and wires the @OnClick methods; a missing id or wrong type throws.
 */
public class BaseMessagingFragment_ViewBinding implements Unbinder {
  private BaseMessagingFragment target;

  /**
   * Kept apart from target.send so the listener can still be removed after unbind nulls that
   * field.
   */
  private View viewSend;

  /**
   * The emoji button has no field in the fragment; this is its only reference.
   */
  private View viewSelectEmoji;

  @UiThread
  public BaseMessagingFragment_ViewBinding(final BaseMessagingFragment target, View source) {
    this.target = target;

    View view;
    target.messageField = Utils.findRequiredViewAsType(source, R.id.editMessage, "field 'messageField'", EmojiEditText.class);
    // One lookup serves both the field and the click handler, and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onSendClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", FloatingActionButton.class);
    viewSend = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous one
    // has been handled, so a quick double tap sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // Only a click handler is bound here; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.selectEmoji, "method 'onEmojiClick'");
    viewSelectEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmojiClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseMessagingFragment target = this.target;
    // A subclass's unbind runs its own guard first and calls this one at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageField = null;
    target.send = null;
    target.progress = null;
    target.swipyRefreshLayout = null;
    target.list = null;

    // Detaching the listeners matters because the anonymous listeners hold the fragment, and they
    // would keep it reachable through the views.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewSelectEmoji.setOnClickListener(null);
    viewSelectEmoji = null;
  }
}
