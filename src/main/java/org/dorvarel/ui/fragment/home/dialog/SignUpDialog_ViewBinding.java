/*
 * Connects a SignUpDialog's four EditText fields to the views found under its window. It also
 * routes clicks on signUp to onSignUpClick. unbind reverses both, and it may run only once.
 */
package org.dorvarel.ui.fragment.home.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * Binds the four input fields. signUp is bound only for clicks and has no field.
 */
public class SignUpDialog_ViewBinding implements Unbinder {
  private SignUpDialog target;

  /**
   * Held only so unbind can take the click listener off again.
   */
  private View signUpView;

  public SignUpDialog_ViewBinding(SignUpDialog target) {
    // Searches from the dialog window's decor view, so the dialog's window must already hold its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpDialog_ViewBinding(final SignUpDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not an EditText; the quoted text
    // names the field in that error.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.passwordConfirm = Utils.findRequiredViewAsType(source, R.id.passwordConfirm, "field 'passwordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signUp, "method 'onSignUpClick'");
    signUpView = view;
    // The debouncing listener drops a click that comes right after an accepted one, so a quick
    // double tap calls onSignUpClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first; this is what makes a repeated call detectable.
    this.target = null;

    target.nickname = null;
    target.email = null;
    target.password = null;
    target.passwordConfirm = null;

    // Removing the listener stops the view from keeping the dialog alive through the click
    // handler.
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}
