package org.dorvarel.ui;

import android.content.Intent;
import android.os.Bundle;

import org.dorvarel.R;
import org.dorvarel.auth.EmailVerificationChecker;
import org.dorvarel.ui.base.BaseActivity;
import org.dorvarel.ui.fragment.login.LoginFragment;

/**
 * Hosts LoginFragment with the intent's extras (e.g. "action" = UPGRADE); it finishes with the flow's result.
 * An e-mail verification link that opens it is applied; the verification screen then goes on.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.login_container, LoginFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
        applyVerificationLink(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyVerificationLink(intent);
    }

    private void applyVerificationLink(Intent intent) {
        if (intent.getData() != null) {
            EmailVerificationChecker.applyVerificationLink(intent.getData(), verified -> { });
        }
    }
}
