/*
 * Binds the dialog_level_boost layout, whose ConstraintLayout root holds twelve required children:
 * images, texts, a nested ConstraintLayout and a RecyclerView. inflate inflates the layout and
 * passes its root to bind. bind looks up the children in declaration order and constructs the
 * binding only when all are present. Each instance keeps fixed references to those views for the
 * life of the binding.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

public final class DialogLevelBoostBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Unlike boost, this is the outer layout itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigStar;

  /**
   * A second ConstraintLayout nested inside the root and found by its own ID, so it is a different
   * object from rootView.
   */
  @NonNull
  public final ConstraintLayout boost;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final TextView currentLevel;

  @NonNull
  public final TextView desc;

  /**
   * Kept under its layout ID as written; bind requires it like every other child.
   */
  @NonNull
  public final ImageView imageView9;

  /**
   * This binding only holds the RecyclerView reference and sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView nextLevel;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView smallStar;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only path to an instance, and bind passes only non-null views.
   */
  private DialogLevelBoostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bigStar,
      @NonNull ConstraintLayout boost, @NonNull ImageView coin, @NonNull TextView currentLevel,
      @NonNull TextView desc, @NonNull ImageView imageView9, @NonNull RecyclerView list,
      @NonNull TextView nextLevel, @NonNull TextView price, @NonNull ImageView smallStar,
      @NonNull TextView store, @NonNull TextView title) {
    this.rootView = rootView;
    this.bigStar = bigStar;
    this.boost = boost;
    this.coin = coin;
    this.currentLevel = currentLevel;
    this.desc = desc;
    this.imageView9 = imageView9;
    this.list = list;
    this.nextLevel = nextLevel;
    this.price = price;
    this.smallStar = smallStar;
    this.store = store;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a root with no parent layout params; the caller attaches it.
   */
  @NonNull
  public static DialogLevelBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the inflated root that bind expects. Attaching is
    // done afterwards with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_level_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelBoostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still
    // naming that view.
    missingId: {
      id = R.id.bigStar;
      ImageView bigStar = ViewBindings.findChildViewById(rootView, id);
      if (bigStar == null) {
        break missingId;
      }

      id = R.id.boost;
      // Any descendant with this ID must be a ConstraintLayout for the assignment to hold.
      ConstraintLayout boost = ViewBindings.findChildViewById(rootView, id);
      if (boost == null) {
        break missingId;
      }

      id = R.id.coin;
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.currentLevel;
      TextView currentLevel = ViewBindings.findChildViewById(rootView, id);
      if (currentLevel == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nextLevel;
      TextView nextLevel = ViewBindings.findChildViewById(rootView, id);
      if (nextLevel == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.smallStar;
      ImageView smallStar = ViewBindings.findChildViewById(rootView, id);
      if (smallStar == null) {
        break missingId;
      }

      id = R.id.store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise the cast throws a ClassCastException
      // even if every child was found.
      return new DialogLevelBoostBinding((ConstraintLayout) rootView, bigStar, boost, coin,
          currentLevel, desc, imageView9, list, nextLevel, price, smallStar, store, title);
    }
    // Example: if bigStar through desc are present but imageView9 is absent, id holds
    // R.id.imageView9 and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
