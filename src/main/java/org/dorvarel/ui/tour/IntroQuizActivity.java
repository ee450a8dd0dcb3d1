package org.dorvarel.ui.tour;

import android.os.Bundle;
import android.widget.TextView;

import org.dorvarel.R;
import org.dorvarel.ui.base.BaseActivity;

/** The quiz tour: one page telling how the match quiz works, shown over the quiz the first time. */
public class IntroQuizActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_page);
        ((TextView) findViewById(R.id.intro_title)).setText(R.string.intro_quiz_title);
        ((TextView) findViewById(R.id.intro_text)).setText(R.string.intro_quiz_text);
        findViewById(R.id.intro_close).setOnClickListener(v -> finish());
    }
}
