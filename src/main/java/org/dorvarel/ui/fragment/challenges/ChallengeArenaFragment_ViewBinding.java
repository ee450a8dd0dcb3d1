/*
 * Connects ChallengeArenaFragment to its inflated layout. The constructor finds the list, progress
 * bar, swipe layout and empty-state text in the given view, stores them in the fragment's fields,
 * and hooks the create and tutorial buttons to onCreateButtonClick and onTutorCick. unbind undoes
 * all of this exactly once, clearing the fragment's fields and the button listeners so the views
 * no longer hold the fragment.
 */
package org.dorvarel.ui.fragment.challenges;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class ChallengeArenaFragment_ViewBinding implements Unbinder {
  private ChallengeArenaFragment target;

  private View createButtonView;

  private View tutorButtonView;

  public ChallengeArenaFragment_ViewBinding(final ChallengeArenaFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type raises an exception whose message names the field
    // given in the description string.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noChallengesView = Utils.findRequiredViewAsType(source, R.id.no_challenges, "field 'noChallengesView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.create_battle_button, "method 'onCreateButtonClick'");
    createButtonView = view;
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap does not post two navigation messages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tutor_button, "method 'onTutorCick'");
    tutorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTutorCick();
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeArenaFragment target = this.target;
    // A second unbind fails at once, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.progress = null;
    target.swipeRefreshLayout = null;
    target.noChallengesView = null;

    createButtonView.setOnClickListener(null);
    createButtonView = null;
    tutorButtonView.setOnClickListener(null);
    tutorButtonView = null;
  }
}
