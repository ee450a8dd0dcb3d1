/*
 * Binds the dialog_custom_bet_size layout: a RelativeLayout root holding an EditText and four
 * TextViews. Both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * each child by ID and builds the binding only if all five exist; otherwise it throws, naming the
 * first missing ID.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

public final class DialogCustomBetSizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only editable view in this layout; callers read entered text from it.
   */
  @NonNull
  public final EditText code;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final TextView subtitle;

  /**
   * Called only from bind after every lookup has succeeded, so no field is ever null.
   */
  private DialogCustomBetSizeBinding(@NonNull RelativeLayout rootView, @NonNull EditText code,
      @NonNull TextView desc, @NonNull TextView ok, @NonNull TextView secondButton,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.code = code;
    this.desc = desc;
    this.ok = ok;
    this.secondButton = secondButton;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBetSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBetSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the inflated root, not the parent, comes back; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_custom_bet_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBetSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null result breaks here with id set to the missing view's ID. If all five lookups
    // succeed, the method returns inside the block.
    missingId: {
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.secondButton;
      TextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws a
      // ClassCastException.
      return new DialogCustomBetSizeBinding((RelativeLayout) rootView, code, desc, ok, secondButton,
          subtitle);
    }
    // Converts the numeric ID into its resource name so the message identifies the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
