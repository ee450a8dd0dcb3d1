/*
 * Wires the five views of a correspondent row into a CorrespondentHolder's fields and clears them
 * again on unbind. The constructor looks up each view by its ID in the source view. unbind drops
 * the target reference and nulls the same fields, so the binding can be cleared only once.
 */
package org.dorvarel.ui.fragment.messaging.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class CorrespondentAdapter$CorrespondentHolder_ViewBinding implements Unbinder {
  private CorrespondentAdapter.CorrespondentHolder target;

  public CorrespondentAdapter$CorrespondentHolder_ViewBinding(
      CorrespondentAdapter.CorrespondentHolder target, View source) {
    this.target = target;

    target.avatarIcon = Utils.findRequiredViewAsType(source, R.id.avatarIcon, "field 'avatarIcon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.followControlGroup = Utils.findRequiredViewAsType(source, R.id.followControlGroup, "field 'followControlGroup'", Group.class);
    target.followIcon = Utils.findRequiredView(source, R.id.followIcon, "field 'followIcon'");
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
  }

  @Override
  public void unbind() {
    CorrespondentAdapter.CorrespondentHolder target = this.target;
    // A second unbind finds target already null and fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIcon = null;
    target.name = null;
    target.followControlGroup = null;
    target.followIcon = null;
    target.bottomDivider = null;
  }
}
