/*
 * Connects a LevelDialog to its inflated layout. The constructor looks up six views by id and
 * stores them in the dialog's fields, then wires four buttons so taps call the dialog's ok and
 * share handlers. unbind reverses this once, clearing the fields and listeners, with the target
 * field serving as the bound/unbound flag.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class LevelDialog_ViewBinding implements Unbinder {
  private LevelDialog target;

  private View okButton;
  private View facebookShareButton;
  private View vkShareButton;
  private View emailShareButton;

  /**
   * Searches from the dialog window's decor view, so the dialog must already have its window and
   * content in place when this runs.
   */
  public LevelDialog_ViewBinding(LevelDialog target) {
    this(target,target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing. The typed ones also throw if the view is of
   * another class, so a layout change shows up here rather than as a later null field.
   */
  public LevelDialog_ViewBinding(final LevelDialog target, View source) {
    this.target = target;

    target.levelLabel = Utils.findRequiredViewAsType(source, R.id.levelLabel, "field 'levelLabel'", TextView.class);
    target.effects = Utils.findRequiredViewAsType(source, R.id.effectsList, "field 'effects'", RecyclerView.class);
    target.leftPipes = Utils.findRequiredView(source, R.id.left_pipes, "field 'leftPipes'");
    target.rightPipes = Utils.findRequiredView(source, R.id.right_pipes, "field 'rightPipes'");
    target. star = Utils.findRequiredView(source, R.id.star, "field 'star'");
    target. trumpery = Utils.findRequiredView(source, R.id.trumpery, "field 'trumpery'");
    okButton = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
    // The debouncing listener drops repeat taps that arrive in quick succession, so a double tap
    // on ok calls onClick once.
    okButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    facebookShareButton = Utils.findRequiredView(source, R.id.fb_share, "method 'shareFacebookClick'");
    facebookShareButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareFacebookClick();
      }
    });
    vkShareButton = Utils.findRequiredView(source, R.id.vk_share, "method 'shareVKClick'");
    vkShareButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareVKClick();
      }
    });
    emailShareButton = Utils.findRequiredView(source, R.id.share, "method 'shareEmailClick'");
    emailShareButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareEmailClick();
      }
    });
  }

  @Override
  public void unbind() {
    LevelDialog target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelLabel = null;

    target.effects = null;
    target.leftPipes = null;
    target.rightPipes = null;
    target.star = null;
    target.trumpery = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // anonymous listeners, which in turn hold the dialog.
    okButton.setOnClickListener(null);
    okButton = null;
    facebookShareButton.setOnClickListener(null);
    facebookShareButton = null;
    vkShareButton.setOnClickListener(null);
    vkShareButton = null;
    emailShareButton.setOnClickListener(null);
    emailShareButton = null;
  }
}
