/*
 * The constructor looks up each required view in source and stores it in the matching VideoSlide
 * field. It wires play and fullscreen to onPlayClick and onFullscreenClick through debouncing
 * listeners. Utils throws if a required view is missing or has the wrong type, and the description
 * string names the field in that error. unbind nulls the target's fields and clears both
 * listeners, so the views stop holding the slide.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * Binds the video slide's views; play and fullscreen call onPlayClick and onFullscreenClick.
 */
public class VideoSlide_ViewBinding implements Unbinder {
  private VideoSlide target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View playView;

  private View fullscreenView;

  public VideoSlide_ViewBinding(final VideoSlide target, View source) {
    this.target = target;

    View view;
    // The type is checked here, while play and fullscreen are looked up first and then cast,
    // because the same view also gets a listener.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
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
    target.videoProgress = Utils.findRequiredView(source, R.id.progress, "field 'videoProgress'");
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  @Override
  public void unbind() {
    VideoSlide target = this.target;
    // A second unbind throws, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.play = null;
    target.fullscreen = null;
    target.videoProgress = null;
    target.container = null;

    playView.setOnClickListener(null);
    playView = null;
    fullscreenView.setOnClickListener(null);
    fullscreenView = null;
  }
}
