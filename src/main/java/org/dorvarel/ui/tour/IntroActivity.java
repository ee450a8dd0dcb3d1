package org.dorvarel.ui.tour;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.services.analytics.UserEventTrackingService;
import org.dorvarel.ui.MainActivity;
import org.dorvarel.ui.base.BaseActivity;

/**
 * The app's intro page for a new user: what the game is about; it reports the first intro slide as
 * seen. Closing it opens the main screen, where the first-bet tour runs.
 */
public class IntroActivity extends BaseActivity {

    @Inject
    UserEventTrackingService userEventTrackingService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getApplicationContext()).getComponent().inject(this);
        setContentView(R.layout.activity_intro_page);
        ((TextView) findViewById(R.id.intro_title)).setText(R.string.intro_title);
        ((TextView) findViewById(R.id.intro_text)).setText(R.string.intro_text);
        findViewById(R.id.intro_close).setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
        if (savedInstanceState == null) {
            userEventTrackingService.trackFirstIntroSlide();
        }
    }
}
