/*
 * Holds typed references to the seventeen child views of the offer dialog: several images, a
 * FrameLayout close button with its own image, title and subtitle texts, a coin icon and amount
 * inside a sale row, a sale text, a timer text, a buy area whose price row holds old and new
 * prices, and a ProgressBar. bind checks these views in a fixed order and builds the holder only
 * when all of them are found. The first absent view ends the search and raises a
 * NullPointerException that names its id. inflate builds the layout, hands the root to bind, and
 * attaches it to a parent only when asked.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

/**
 * Binding for dialog_offer. Every view is required, and bind throws if one is absent.
 */
public final class DialogOfferBinding implements ViewBinding {
  /**
   * This is the layout's root. It is typed ConstraintLayout by the cast in bind and returned by
   * getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView offerBgIv;

  /**
   * This is a FrameLayout container, looked up separately from the ImageView closeBtnIv. Both
   * views are required.
   */
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final ImageView closeBtnIv;

  @NonNull
  public final ImageView middleView;

  @NonNull
  public final ImageView snowView;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout saleInfoContainer;

  @NonNull
  public final ImageView betcoinsIcon;

  @NonNull
  public final TextView betcoinsAmount;

  @NonNull
  public final TextView saleIcon;

  @NonNull
  public final TextView timerTimeView;

  @NonNull
  public final LinearLayout buyContainer;

  /**
   * oldPrice and newPrice are found from the root, not from this container, so their lookup does
   * not depend on where they sit under it.
   */
  @NonNull
  public final LinearLayout pricesViews;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final ProgressBar progress;

  /**
   * Eighteen arguments are passed positionally, and many share a type: five ImageViews, seven
   * TextViews and three LinearLayouts. The order must match the call at the end of bind, because a
   * swap would compile silently.
   */
  private DialogOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView offerBgIv,
      @NonNull FrameLayout closeButton,
      @NonNull ImageView closeBtnIv,
      @NonNull ImageView middleView,
      @NonNull ImageView snowView,
      @NonNull TextView offerTitle,
      @NonNull TextView subtitle,
      @NonNull LinearLayout saleInfoContainer,
      @NonNull ImageView betcoinsIcon,
      @NonNull TextView betcoinsAmount,
      @NonNull TextView saleIcon,
      @NonNull TextView timerTimeView,
      @NonNull LinearLayout buyContainer,
      @NonNull LinearLayout pricesViews,
      @NonNull TextView oldPrice,
      @NonNull TextView newPrice,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.offerBgIv = offerBgIv;
    this.closeButton = closeButton;
    this.closeBtnIv = closeBtnIv;
    this.middleView = middleView;
    this.snowView = snowView;
    this.offerTitle = offerTitle;
    this.subtitle = subtitle;
    this.saleInfoContainer = saleInfoContainer;
    this.betcoinsIcon = betcoinsIcon;
    this.betcoinsAmount = betcoinsAmount;
    this.saleIcon = saleIcon;
    this.timerTimeView = timerTimeView;
    this.buyContainer = buyContainer;
    this.pricesViews = pricesViews;
    this.oldPrice = oldPrice;
    this.newPrice = newPrice;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and without parent-derived layout params, so the caller is
    // responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below. When asked to attach, LayoutInflater.inflate would
    // return the parent rather than this root, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_offer, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block and skips construction. Lookups after the failing
    // one never run, so only one missing view is ever reported.
    missingId: {
      id = R.id.offer_bg_iv;
      ImageView offerBgIv = ViewBindings.findChildViewById(rootView, id);
      if (offerBgIv == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_btn_iv;
      ImageView closeBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnIv == null) {
        break missingId;
      }

      id = R.id.middle_view;
      ImageView middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.snow_view;
      ImageView snowView = ViewBindings.findChildViewById(rootView, id);
      if (snowView == null) {
        break missingId;
      }

      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.sale_info_container;
      LinearLayout saleInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (saleInfoContainer == null) {
        break missingId;
      }

      id = R.id.betcoins_icon;
      ImageView betcoinsIcon = ViewBindings.findChildViewById(rootView, id);
      if (betcoinsIcon == null) {
        break missingId;
      }

      id = R.id.betcoins_amount;
      TextView betcoinsAmount = ViewBindings.findChildViewById(rootView, id);
      if (betcoinsAmount == null) {
        break missingId;
      }

      id = R.id.sale_icon;
      TextView saleIcon = ViewBindings.findChildViewById(rootView, id);
      if (saleIcon == null) {
        break missingId;
      }

      id = R.id.timer_time_view;
      TextView timerTimeView = ViewBindings.findChildViewById(rootView, id);
      if (timerTimeView == null) {
        break missingId;
      }

      id = R.id.buy_container;
      LinearLayout buyContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyContainer == null) {
        break missingId;
      }

      id = R.id.pricesViews;
      LinearLayout pricesViews = ViewBindings.findChildViewById(rootView, id);
      if (pricesViews == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.new_price;
      TextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all seventeen children were found.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // If bind is handed a root that is not a ConstraintLayout, the cast throws
      // ClassCastException. This happens only after all seventeen lookups have succeeded.
      return new DialogOfferBinding((ConstraintLayout) rootView, offerBgIv, closeButton, closeBtnIv,
          middleView, snowView, offerTitle, subtitle, saleInfoContainer, betcoinsIcon,
          betcoinsAmount, saleIcon, timerTimeView, buyContainer, pricesViews, oldPrice, newPrice,
          progress);
    }
    // For example, a layout lacking the progress bar arrives here with id equal to R.id.progress,
    // and the message ends in the form package:id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
