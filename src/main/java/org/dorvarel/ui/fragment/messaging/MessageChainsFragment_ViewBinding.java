/*
 * Binds MessageChainsFragment's chat list, progress view, pull-to-refresh layout and search field
 * from its root. It wires no click handlers, so unbind only nulls these four fields.
 */
package org.dorvarel.ui.fragment.messaging;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import org.dorvarel.R;

/**
 * ButterKnife binding for MessageChainsFragment (none was checked in): finds each @BindView field's view by id
 * in the given root; a missing id or wrong type throws.
 */
public class MessageChainsFragment_ViewBinding implements Unbinder {
  private MessageChainsFragment target;

  @UiThread
  public MessageChainsFragment_ViewBinding(MessageChainsFragment target, View source) {
    this.target = target;

    // Field names and ids differ: list comes from R.id.listView and progress from
    // R.id.progressBar, so the layout must use those ids.
    target.list = Utils.findRequiredViewAsType(source, R.id.listView, "field 'list'", RecyclerView.class);
    // Progress is looked up as a plain View, so any widget type with this id fits.
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
  }

  @Override
  public void unbind() {
    MessageChainsFragment target = this.target;
    // The first unbind clears target, and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views so the fragment no longer holds its old view tree.
    target.list = null;
    target.progress = null;
    target.swipyRefreshLayout = null;
    target.search = null;
  }
}
