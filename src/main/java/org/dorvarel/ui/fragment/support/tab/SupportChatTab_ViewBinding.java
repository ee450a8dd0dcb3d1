/*
 * The superclass constructor binds the shared chat views first. This binding then finds the header
 * text, status icon, status text, message editor and progress bar on the same source and stores
 * them on SupportChatTab. unbind clears these five fields and then calls the superclass unbind,
 * and it throws if it runs twice.
 */
package org.dorvarel.ui.fragment.support.tab;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.fragment.messaging.BaseMessagingFragment_ViewBinding;

/**
 * Binds the base chat's views, then SupportChatTab's header, status and own references to the
 * composer and spinner; unbind clears them.
 */
public class SupportChatTab_ViewBinding extends BaseMessagingFragment_ViewBinding {
  private SupportChatTab target;

  @UiThread
  public SupportChatTab_ViewBinding(SupportChatTab target, View source) {
    super(target, source);

    this.target = target;

    // The field named text is bound to the view with id dorvarel_logo_text.
    target.text = Utils.findRequiredViewAsType(source, R.id.dorvarel_logo_text, "field 'text'", TextView.class);
    target.statusIcon = Utils.findRequiredView(source, R.id.statusIcon, "field 'statusIcon'");
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    // editMessage is bound as a TextView, so only TextView members can be used through it.
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.editMessage, "field 'editMessage'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SupportChatTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.statusIcon = null;
    target.statusText = null;
    target.editMessage = null;
    target.progress = null;

    // The superclass unbind runs last, after this class has cleared its own target and fields.
    super.unbind();
  }
}
