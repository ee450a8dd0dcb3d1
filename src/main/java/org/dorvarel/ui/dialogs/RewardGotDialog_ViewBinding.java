/*
 * Binds a RewardGotDialog to its layout. Five display fields are looked up by id. The ok,
 * facebook, vk and email views are wired to onClick, shareFacebookClick, shareVKClick and
 * shareEmailClick. Those four views are never stored on the dialog; this binding keeps them only
 * so unbind can remove their listeners, and a second unbind is refused.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class RewardGotDialog_ViewBinding implements Unbinder {
  private RewardGotDialog target;

  private View okView;

  private View facebookView;

  private View vkView;

  private View emailView;

  /**
   * Searches the dialog window's decor view, so each required id must be in the dialog's content
   * when this runs, or the lookup throws.
   */
  public RewardGotDialog_ViewBinding(RewardGotDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardGotDialog_ViewBinding(final RewardGotDialog target, View source) {
    this.target = target;

    View view;
    // The subtitle field comes from the view with id name, not from an id called subtitle, so
    // renaming that id in the layout breaks this lookup.
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.name, "field 'subtitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
    okView = view;
    // Each debounced listener calls through the final target captured by the constructor, so the
    // dialog stays referenced until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "method 'shareFacebookClick'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vk, "method 'shareVKClick'");
    vkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareVKClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "method 'shareEmailClick'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareEmailClick();
      }
    });
  }

  @Override
  public void unbind() {
    RewardGotDialog target = this.target;
    // target is cleared before anything else, so a repeated unbind throws IllegalStateException
    // rather than dereferencing the nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitle = null;
    target.title = null;
    target.desc = null;
    target.icon = null;
    target.money = null;

    okView.setOnClickListener(null);
    okView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    vkView.setOnClickListener(null);
    vkView = null;
    emailView.setOnClickListener(null);
    emailView = null;
  }
}
