package org.dorvarel.ui.tour;

import android.os.Bundle;
import android.widget.TextView;

import org.dorvarel.R;
import org.dorvarel.ui.base.BaseActivity;

/** The challenges tour: one page telling how challenges work, opened first time or by the tutor button. */
public class IntroChallengeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_page);
        ((TextView) findViewById(R.id.intro_title)).setText(R.string.intro_challenge_title);
        ((TextView) findViewById(R.id.intro_text)).setText(R.string.intro_challenge_text);
        findViewById(R.id.intro_close).setOnClickListener(v -> finish());
    }
}
