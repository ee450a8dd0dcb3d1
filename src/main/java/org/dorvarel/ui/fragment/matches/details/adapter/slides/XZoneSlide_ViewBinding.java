/*
 * The constructor looks up each required view in source and stores it in the matching XZoneSlide
 * field. It wires the web view, play and fullscreen to onWebViewClick, onPlayClick and
 * onFullscreenClick through debouncing listeners. A missing or wrongly typed view makes Utils
 * throw, with the description string naming the field. progress is kept as a plain View, while
 * container must be a ViewGroup. unbind nulls the fields, clears all three listeners and releases
 * the target.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * Binds the x-zone slide's views; the page, play and fullscreen call onWebViewClick, onPlayClick
 * and onFullscreenClick.
 */
public class XZoneSlide_ViewBinding implements Unbinder {
  private XZoneSlide target;

  /**
   * The view references are kept so unbind can remove their click listeners.
   */
  private View webViewView;

  private View playView;

  private View fullscreenView;

  public XZoneSlide_ViewBinding(final XZoneSlide target, View source) {
    this.target = target;

    View view;
    // The web view gets a click listener as well as a field, so it is looked up first and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.webView, "field 'webView' and method 'onWebViewClick'");
    target.webView = Utils.castView(view, R.id.webView, "field 'webView'", WebView.class);
    webViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onPlayClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'onFullscreenClick'");
    target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
    fullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullscreenClick();
      }
    });
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    // The container is checked as a ViewGroup, while progress is accepted as any View.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    XZoneSlide target = this.target;
    // Calling unbind twice throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.play = null;
    target.fullscreen = null;
    target.progress = null;
    target.container = null;

    // Removing the listeners stops the views from calling into the released slide.
    webViewView.setOnClickListener(null);
    webViewView = null;
    playView.setOnClickListener(null);
    playView = null;
    fullscreenView.setOnClickListener(null);
    fullscreenView = null;
  }
}
