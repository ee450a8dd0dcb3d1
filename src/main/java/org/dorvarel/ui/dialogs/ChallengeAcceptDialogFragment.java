/*
 * Hosts the battle screen in a full-screen dialog fragment. newInstance stores only a challenge
 * id, but onCreateView also reads an optional match id, user id and photo URL from the arguments,
 * loads them into the injected controller, and attaches the controller to a fresh ComposeView
 * together with a callback that closes the fragment. While started, the fragment listens on the
 * default EventBus; a battle-accepted-or-created event closes it and, when the event carries an
 * id, opens the started-battle dialog. The controller is released when the view is destroyed.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.ui.dialogs.controller.ChallengeAcceptController;
import org.dorvarel.ui.dialogs.events.ChallengeAcceptedOrCreatedEvent;
import org.dorvarel.ui.fragment.bets.BetsController;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the compose battle screen (ChallengeAcceptScreen): joining battle "challengeId" with a bet
 * of its match, or, without one, a new battle on match "matchId" against the optional "userId".
 * A joined or created battle closes it and shows the started battle.
 */
public class ChallengeAcceptDialogFragment extends DialogFragment {

    @Inject
    ChallengeAcceptController controller;
    @Inject
    BetsController betsController;

    public static ChallengeAcceptDialogFragment newInstance(long challengeId) {
        ChallengeAcceptDialogFragment fragment = new ChallengeAcceptDialogFragment();
        Bundle args = new Bundle();
        args.putLong("challengeId", challengeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injected in onAttach, so the controller is ready before onCreateView uses it.
        super.onAttach(context);
        ((DorvaRelApp) context.getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // containsKey keeps a missing id apart from 0: a missing id becomes null rather than 0.
        Long challengeId = args.containsKey("challengeId") ? args.getLong("challengeId") : null;
        Long userId = args.containsKey("userId") ? args.getLong("userId") : null;
        // With no "matchId" argument, as after newInstance, getInt yields 0; a missing photo URL
        // is passed as null.
        controller.load(challengeId, args.getInt("matchId"), userId, args.getString("userPhotoUrl"));
        ComposeView view = new ComposeView(requireContext());
        // The controller receives dismissAllowingStateLoss as its close action, so it can close
        // the fragment even after state has been saved.
        controller.attach(view, betsController, this::dismissAllowingStateLoss);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws on a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering in onStop means events reach this fragment only while it is started.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        controller.release();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChallengeAcceptedOrCreated(ChallengeAcceptedOrCreatedEvent event) {
        dismissAllowingStateLoss();
        // The started dialog goes through the parent's fragment manager, because this fragment is
        // closing; an event without an id only closes it.
        if (event.getChallengeId() != null) {
            ChallengeStartedDialog.newInstance(event.getChallengeId().intValue()).show(getParentFragmentManager(), null);
        }
    }
}
