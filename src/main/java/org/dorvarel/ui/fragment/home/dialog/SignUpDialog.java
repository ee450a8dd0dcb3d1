/*
 * A dialog on the dialog_sign_up layout whose four text fields are bound once it is created. A tap
 * on signUp reads all four fields as plain strings and hands them to the listener in a single
 * call. The dialog itself checks nothing and never closes itself.
 */
package org.dorvarel.ui.fragment.home.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.dorvarel.R;
import org.dorvarel.ui.dialogs.BaseDialog;

/**
 * Collects nickname, e-mail, password and its confirmation and hands them to the listener, which
 * validates them and decides whether to hide or dismiss the dialog.
 */
public class SignUpDialog extends BaseDialog {

    @BindView(R.id.nickname)
    EditText nickname;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.passwordConfirm)
    EditText passwordConfirm;

    /**
     * Set once in the constructor and called without a null check, so it must not be null.
     */
    private final OnRegDataEnteredListener listener;

    public SignUpDialog(Activity activity, OnRegDataEnteredListener listener) {
        super(R.layout.dialog_sign_up, activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; until then the four field references are null.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.signUp)
    public void onSignUpClick() {
        // The texts pass as typed, with no trimming, so an empty field arrives as an empty string.
        listener.onRegDataEntered(nickname.getText().toString(), email.getText().toString(),
                password.getText().toString(), passwordConfirm.getText().toString());
    }

    public interface OnRegDataEnteredListener {

        void onRegDataEntered(String nickname, String email, String password, String passwordConfirm);
    }
}
