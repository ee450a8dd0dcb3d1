package org.dorvarel.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.dorvarel.R;

/**
 * Opens a screen in the main container, on the back stack:
 * with(fragmentManager).commit(fragment, activity).
 */
public class FragmentTransactionHelper {

    private final FragmentManager fragmentManager;

    private FragmentTransactionHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static FragmentTransactionHelper with(FragmentManager fragmentManager) {
        return new FragmentTransactionHelper(fragmentManager);
    }

    /** Does nothing without a manager, or when the activity is gone or finishing. */
    public void commit(Fragment fragment, Activity activity) {
        if (fragmentManager == null || activity == null || activity.isFinishing() || fragmentManager.isDestroyed()) {
            return;
        }
        fragmentManager.beginTransaction()
                .replace(R.id.container_fcv, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
