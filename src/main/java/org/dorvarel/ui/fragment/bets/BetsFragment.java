/*
 * onCreate reads state and page from the arguments, and a page saved in instance state wins over
 * the argument; onSaveInstanceState stores the page again. onCreateView wires the two tab labels
 * to showPage, which records the page, replaces the child container with a fresh bet slip or bet
 * list fragment and recolours the tabs. On a first creation onViewCreated shows the chosen page.
 * After recreation the child fragment manager restores the earlier child itself, so only the tab
 * colours are set again.
 */
package org.dorvarel.ui.fragment.bets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.bets.BetState;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.bets.betlist.BetsListFragment;
import org.dorvarel.ui.fragment.bets.betslip.BetslipFragment;

/**
 * The bets screen (NavigateMessage BETS): two pages, the user's bet lists filtered by "state" and
 * the bet slip; the bundle's "page" (a BetsPage) says which one opens.
 */
public class BetsFragment extends BaseFragment {

    private BetState state = BetState.ALL;
    private BetsPage page = BetsPage.BETLIST;
    private TextView betlistTab;
    private TextView betslipTab;

    public static BetsFragment newInstance(@Nullable Bundle data) {
        BetsFragment fragment = new BetsFragment();
        // The caller's bundle is copied, so later puts into it do not reach the fragment, and a
        // null one becomes an empty bundle, so the arguments are never null.
        fragment.setArguments(data != null ? new Bundle(data) : new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The instanceof check skips a missing key or a value of another type, keeping the default
        // ALL; the page check below works the same way.
        if (args != null && args.getSerializable("state") instanceof BetState) {
            state = (BetState) args.getSerializable("state");
        }
        if (args != null && args.getSerializable("page") instanceof BetsPage) {
            page = (BetsPage) args.getSerializable("page");
        }
        // Read after the arguments, so a tab the user switched to before recreation is kept rather
        // than the page the caller asked for.
        if (savedInstanceState != null && savedInstanceState.getSerializable("page") instanceof BetsPage) {
            page = (BetsPage) savedInstanceState.getSerializable("page");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("page", page);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bets, container, false);
        betlistTab = view.findViewById(R.id.betlistTab);
        betslipTab = view.findViewById(R.id.betslipTab);
        betlistTab.setOnClickListener(v -> showPage(BetsPage.BETLIST));
        betslipTab.setOnClickListener(v -> showPage(BetsPage.BETSLIP));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateMenuBars(getString(R.string.bets_title), TabMenuItem.BETS);
        if (savedInstanceState == null) {
            showPage(page);
        } else {
            markTab();
        }
    }

    private void showPage(BetsPage target) {
        page = target;
        // Each switch builds a new child, and the list page always uses the state from the
        // arguments, so going back to it loads the list again from its first page.
        Fragment content = target == BetsPage.BETSLIP ? BetslipFragment.newInstance() : BetsListFragment.newInstance(state);
        // commit runs the transaction later on the main thread, so the new page appears after this
        // returns, while the tab colours below change at once.
        getChildFragmentManager().beginTransaction().replace(R.id.betsPageContainer, content).commit();
        markTab();
    }

    private void markTab() {
        // The current page's tab gets the main text colour and the other tab the secondary one.
        betlistTab.setTextColor(ContextCompat.getColor(requireContext(),
                page == BetsPage.BETLIST ? R.color.matches_text : R.color.matches_text_secondary));
        betslipTab.setTextColor(ContextCompat.getColor(requireContext(),
                page == BetsPage.BETSLIP ? R.color.matches_text : R.color.matches_text_secondary));
    }
}
