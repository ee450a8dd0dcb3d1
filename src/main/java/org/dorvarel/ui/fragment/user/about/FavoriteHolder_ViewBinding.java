/*
 * Fills a FavoriteHolder's icon and name fields with views looked up by id in the given view, and
 * nulls them again on unbind.
 */
package org.dorvarel.ui.fragment.user.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class FavoriteHolder_ViewBinding implements Unbinder {
  private FavoriteHolder target;

  public FavoriteHolder_ViewBinding(FavoriteHolder target, View source) {
    this.target = target;

    // Fails at once when an id is missing or its view has another type, instead of leaving a null
    // field.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}
