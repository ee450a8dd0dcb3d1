/*
 * A bet slip page that lists the slip's bets in a RecyclerView and hands all betting logic to a
 * BetslipController. The fragment itself fills four of the controller's callback arguments, and
 * the controller is also the adapter's removal listener. The controller is built with the inflated
 * view in onCreateView and initialised in onViewCreated. It is subscribed to EventBus between
 * onStart and onStop and unbound in onDestroyView. The controller pushes bets back through
 * displayBets and drives progress through displayProgress and hideProgress.
 */
package org.dorvarel.ui.fragment.bets.betslip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.bets.BaseBettingController;
import org.dorvarel.ui.fragment.bets.BetslipController;
import org.dorvarel.ui.fragment.bets.betslip.adapter.BetslipListAdapter;
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel;
import org.dorvarel.ui.fragment.bets.sheet.BetDisplay;
import org.dorvarel.ui.tour.TourHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * The bet slip page of the bets screen: the bets put on the slip from any odds, shown in a list,
 * with the BetslipController's stake, odds, return and place panel under it.
 */
public class BetslipFragment extends BaseFragment implements BetDisplay, BaseBettingController.FragmentCallback,
        BaseBettingController.BettingUICallback, ProgressDisplay {

    @Inject
    UserService userService;

    private BetslipController controller;
    private BetslipListAdapter adapter;
    private RecyclerView bets;
    private View emptyHint;

    public static BetslipFragment newInstance() {
        return new BetslipFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) requireActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_betslip, container, false);
        bets = view.findViewById(R.id.bets);
        emptyHint = view.findViewById(R.id.emptyBetslip);
        bets.setLayoutManager(new LinearLayoutManager(getContext()));
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        // A tour helper is passed only when the activity implements TourHelper, and null
        // otherwise.
        TourHelper tourHelper = activity instanceof TourHelper ? (TourHelper) activity : null;
        controller = new BetslipController(activity, userService, this, this, tourHelper, this, this, view,
                PurchasePlacement.BET_ARENA);
        // The odd type is read once here, so a later change shows only after the view is created
        // again.
        adapter = new BetslipListAdapter(userService.getOddType(), controller);
        bets.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs once the view exists, because the controller was given that view.
        controller.init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an already registered subscriber registers again, so this check
        // keeps a second registration from happening.
        if (!EventBus.getDefault().isRegistered(controller)) {
            EventBus.getDefault().register(controller);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(controller);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The controller is let go with the view, and the next onCreateView builds a new one.
        controller.unbind();
        super.onDestroyView();
    }

    @Override
    public void displayBets(List<BetModel> betList) {
        // A list that arrives before the view exists is ignored. The empty hint shows only for an
        // empty list.
        if (adapter == null) return;
        adapter.setItems(betList);
        emptyHint.setVisibility(betList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideBets() {
        // INVISIBLE keeps the list's space in the layout, whereas GONE would free it.
        if (bets != null) bets.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showBets() {
        if (bets != null) bets.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean canPlaceBet() {
        // Whether a bet may be placed depends only on isActive().
        return isActive();
    }

    @Override
    public void displayProgress() {
        controller.displayProgress();
    }

    @Override
    public void hideProgress() {
        controller.hideProgress();
    }
}
