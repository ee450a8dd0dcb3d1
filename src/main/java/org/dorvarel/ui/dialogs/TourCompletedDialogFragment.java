package org.dorvarel.ui.dialogs;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;

/** The dialog for the end of the app tour; it holds the user and video reward services injected into it. */
public class TourCompletedDialogFragment extends DialogFragment {

    @Inject
    UserService userService;

    @Inject
    VideoRewardService videoRewardService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) requireActivity().getApplicationContext()).getComponent().inject(this);
    }
}
