package org.dorvarel.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;

/**
 * The dialog for the end of the first-bet tour (MainActivity shows it once the tour's bet is
 * placed); it holds the user and video reward services injected into it.
 */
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tour_completed, container, false);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        return view;
    }
}
