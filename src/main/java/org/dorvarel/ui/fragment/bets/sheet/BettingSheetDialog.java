/*
 * Shows the quick-bet sheet as a bottom-sheet dialog and runs a BettingSheetController for it. The
 * four services are injected in onAttach, before onCreateView needs them. onCreateView builds a
 * new controller whose close action dismisses this dialog, attaches the controller's Compose
 * screen to a new ComposeView, and starts it. onDestroyView stops the controller, so replies that
 * arrive after that are ignored.
 */
package org.dorvarel.ui.fragment.bets.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import javax.inject.Inject;

import kotlin.Unit;
import org.dorvarel.DorvaRelApp;
import org.dorvarel.model.remote.api.rest.betslip.GrabbedBetInteractor;
import org.dorvarel.model.remote.api.rest.energy.EnergyBetslipInteractor;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.user.UserService;

/**
 * The quick-bet sheet (BettingSheetScreen) over the main screen, for the bets on the slip:
 * place a single, go to the multi slip, or make a battle of it.
 */
public class BettingSheetDialog extends BottomSheetDialogFragment {

    @Inject
    UserService userService;
    @Inject
    GrabbedBetInteractor grabbedBetInteractor;
    @Inject
    EnergyBetslipInteractor betslipInteractor;
    @Inject
    BetListAppender betListAppender;

    private BettingSheetController controller;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs after super.onAttach and before onCreateView, which passes the injected
        // fields into the controller.
        super.onAttach(context);
        ((DorvaRelApp) context.getApplicationContext()).getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new controller is built for each view, so no state carries over from an earlier view.
        controller = new BettingSheetController((AppCompatActivity) requireActivity(), userService, grabbedBetInteractor,
                betslipInteractor, betListAppender, () -> {
                    // Allowing state loss lets close() dismiss the sheet even after the host has
                    // saved its state, for example when a network reply arrives late.
                    dismissAllowingStateLoss();
                    // A Kotlin () -> Unit lambda written in Java has to return Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
        ComposeView view = new ComposeView(requireContext());
        // The screen is attached before start(), so the profile load begins only once the flows
        // are on screen.
        controller.attach(view);
        controller.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The controller is null if onCreateView never ran.
        if (controller != null) {
            controller.stop();
        }
        super.onDestroyView();
    }
}
