/*
 * Connects DrawerHolder's annotated fields and click methods to the views inside a header view.
 * The constructor looks up each required view, casts it to the field's type and stores it in the
 * holder. For the four clickable views it installs a debouncing listener that calls the matching
 * holder method, and it keeps those views in its own fields. unbind reverses this once: it nulls
 * the holder's fields and detaches the four listeners.
 */
package org.dorvarel.ui.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import org.dorvarel.R;
import org.dorvarel.ui.controls.RoiView;

public class DrawerHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private DrawerHolder target;

  /**
   * These four fields keep the views that got click listeners, because balanceBox and
   * connectButton have no holder field through which unbind could reach them.
   */
  private View view7f0a0789;

  private View view7f0a0807;

  private View view7f0a00e8;

  private View view7f0a0253;

  public DrawerHolder_ViewBinding(final DrawerHolder target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw an exception naming the description string when the id is
    // absent from source, so the header layout must contain every id used here.
    target.avatarIcon = Utils.findRequiredViewAsType(source, R.id.avatarIcon, "field 'avatarIcon'", RoundedImageView.class);
    target.achievementsButton = Utils.findRequiredViewAsType(source, R.id.achievementsButton, "field 'achievementsButton'", ImageView.class);
    target.chatsButton = Utils.findRequiredViewAsType(source, R.id.chatsButton, "field 'chatsButton'", ImageView.class);
    target.moneyButton = Utils.findRequiredViewAsType(source, R.id.moneyButton, "field 'moneyButton'", ImageView.class);
    // Looked up once with the untyped call, because the same view serves both the field, after
    // castView, and the click listener.
    view = Utils.findRequiredView(source, R.id.notificationsButton, "field 'notificationsButton' and method 'notificationButtonClick'");
    target.notificationsButton = Utils.castView(view, R.id.notificationsButton, "field 'notificationsButton'", ImageView.class);
    view7f0a0789 = view;
    // DebouncingOnClickListener forwards to doClick while filtering rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notificationButtonClick();
      }
    });
    target.available = Utils.findRequiredViewAsType(source, R.id.available, "field 'available'", TextView.class);
    target.inPlay = Utils.findRequiredViewAsType(source, R.id.inPlay, "field 'inPlay'", TextView.class);
    target.returnText = Utils.findRequiredViewAsType(source, R.id.returnText, "field 'returnText'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.eventsCount = Utils.findRequiredViewAsType(source, R.id.eventsDrawerCount, "field 'eventsCount'", TextView.class);
    target.messagesCount = Utils.findRequiredViewAsType(source, R.id.messagesCount, "field 'messagesCount'", TextView.class);
    target.roiView = Utils.findRequiredViewAsType(source, R.id.roiView, "field 'roiView'", RoiView.class);
    target.connectRewardAmount = Utils.findRequiredViewAsType(source, R.id.connectRewardAmount, "field 'connectRewardAmount'", TextView.class);
    target.connectContainer = Utils.findRequiredView(source, R.id.connect_container, "field 'connectContainer'");
    view = Utils.findRequiredView(source, R.id.privacyButton, "field 'privacyButton' and method 'onPrivacyClick'");
    target.privacyButton = Utils.castView(view, R.id.privacyButton, "field 'privacyButton'", TextView.class);
    view7f0a0807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
    // balanceBox is only a click source; no holder field receives it.
    view = Utils.findRequiredView(source, R.id.balanceBox, "method 'onAvailableMoneyClick'");
    view7f0a00e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvailableMoneyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.connectButton, "method 'onConnectClick'");
    view7f0a0253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectClick();
      }
    });
  }

  @Override
  public void unbind() {
    DrawerHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIcon = null;
    target.achievementsButton = null;
    target.chatsButton = null;
    target.moneyButton = null;
    target.notificationsButton = null;
    target.available = null;
    target.inPlay = null;
    target.returnText = null;
    target.name = null;
    target.header = null;
    target.eventsCount = null;
    target.messagesCount = null;
    target.roiView = null;
    target.connectRewardAmount = null;
    target.connectContainer = null;
    target.privacyButton = null;

    // Removing the listeners drops their references to the holder, which each anonymous listener
    // captured as target.
    view7f0a0789.setOnClickListener(null);
    view7f0a0789 = null;
    view7f0a0807.setOnClickListener(null);
    view7f0a0807 = null;
    view7f0a00e8.setOnClickListener(null);
    view7f0a00e8 = null;
    view7f0a0253.setOnClickListener(null);
    view7f0a0253 = null;
  }
}
