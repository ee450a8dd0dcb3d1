package org.dorvarel.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities. It tracks whether the activity is on screen with its state not
 * yet saved, i.e. whether fragment transactions may be committed now.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private boolean visible;

    @Override
    protected void onStart() {
        super.onStart();
        visible = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        visible = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        visible = false;
        super.onStop();
    }

    public boolean isVisible() {
        return visible;
    }
}
