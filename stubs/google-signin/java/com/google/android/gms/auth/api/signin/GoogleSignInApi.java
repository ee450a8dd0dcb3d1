// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInApi. The sign-in
// screen (SignInHubActivity) answers with a placeholder account; a result without one (cancelled)
// holds no account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiClient;

public interface GoogleSignInApi {

    Intent getSignInIntent(GoogleApiClient client);

    GoogleSignInResult getSignInResultFromIntent(Intent data);

    class Impl implements GoogleSignInApi {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent(client.getContext(), SignInHubActivity.class);
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            String idToken = data == null ? null : data.getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN);
            return new GoogleSignInResult(idToken == null ? null
                    : new GoogleSignInAccount(idToken, data.getStringExtra(SignInHubActivity.EXTRA_EMAIL)));
        }
    }
}
