/*
 * Looks up each required view of the feedback form by id and stores it in FeedbackTab's fields;
 * Utils fails if a view is missing or has the wrong type. The ok and send views get debouncing
 * click listeners that call onOkClick and onSendClick on the target. Both views are kept so that
 * unbind can remove those listeners again. unbind works once, and a second call throws because
 * target is already null.
 */
package org.dorvarel.ui.fragment.support.tab;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;

import org.dorvarel.R;

/**
 * Binds FeedbackTab's form views and its send and ok clicks; unbind undoes both.
 */
public class FeedbackTab_ViewBinding implements Unbinder {
  private FeedbackTab target;

  private View viewSend;

  private View viewOk;

  @UiThread
  public FeedbackTab_ViewBinding(final FeedbackTab target, View source) {
    this.target = target;

    View view;
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    // ok is both a field and a click source, so the view is found once, cast to TextView and kept
    // in viewOk.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onOkClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.sent = Utils.findRequiredView(source, R.id.sent, "field 'sent'");
    // send is only a click source, and no field of the target holds it.
    view = Utils.findRequiredView(source, R.id.send, "method 'onSendClick'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated unbind fail at the check above.
    this.target = null;

    target.from = null;
    target.spinner = null;
    target.ok = null;
    target.message = null;
    target.container = null;
    target.sent = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
