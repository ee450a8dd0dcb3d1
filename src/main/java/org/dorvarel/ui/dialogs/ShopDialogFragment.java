/*
 * Builds a full-screen shop dialog in which a tab strip sits over a ViewPager of three child
 * fragments. newInstance packs the tab, the close-on-purchase flag and the placement into the
 * arguments, and onCreate reads them back, so they survive recreation. onViewCreated wires up the
 * pager and moves it to the requested page only on first creation. Between onStart and onStop the
 * dialog listens on the default EventBus: a purchase success may dismiss it, and a
 * ticket-navigation message moves the pager to the tickets page.
 */
package org.dorvarel.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.dorvarel.R;
import org.dorvarel.bus.PurchaseSuccessMessage;
import org.dorvarel.bus.ShopTicketTabNavigationMessage;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.ui.fragment.shop.GetCoinsFragment;
import org.dorvarel.ui.fragment.shop.ShopBoostersFragment;
import org.dorvarel.ui.fragment.shop.ShopTicketsFragment;
import org.dorvarel.ui.views.PagerSlidingTabStrip;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The shop as a dialog over the current screen: betcoins (with the promo page), ticket packs and
 * boosters in tabs, opened on one tab; with closeOnPurchase it closes after a purchase.
 */
public class ShopDialogFragment extends DialogFragment {

    /**
     * Holds a single value; pageOf maps it to the tickets page.
     */
    public enum Tab {
        PACKS
    }

    /**
     * These argument keys are shared by newInstance and onCreate, so renaming a key on one side
     * alone loses that argument.
     */
    private static final String TAB = "tab";
    private static final String CLOSE = "close";
    private static final String PLACEMENT = "placement";

    /**
     * Pager positions, in on-screen tab order; getItem, getPageTitle and getCount are all built on
     * these values.
     */
    private static final int PAGE_BETCOINS = 0;
    private static final int PAGE_TICKETS = 1;
    private static final int PAGE_BOOSTERS = 2;

    private Tab tab;
    /**
     * Null until onViewCreated sets it, which is why onTicketTabNavigation checks it.
     */
    private ViewPager pager;
    private boolean closeOnPurchase;
    private PurchasePlacement placement;

    public static ShopDialogFragment newInstance(Tab tab, boolean closeOnPurchase, PurchasePlacement placement) {
        Bundle args = new Bundle();
        args.putSerializable(TAB, tab);
        args.putBoolean(CLOSE, closeOnPurchase);
        args.putSerializable(PLACEMENT, placement);
        ShopDialogFragment fragment = new ShopDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so that the no-title style and the theme
        // apply to it.
        setStyle(STYLE_NO_TITLE, R.style.Uikit_Dialog);
        // requireArguments throws if the fragment was created without arguments, as it would be
        // without newInstance.
        Bundle args = requireArguments();
        tab = (Tab) args.getSerializable(TAB);
        closeOnPurchase = args.getBoolean(CLOSE);
        placement = (PurchasePlacement) args.getSerializable(PLACEMENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_shop, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        pager = view.findViewById(R.id.shop_pager);
        // The child fragment manager makes the pages belong to this dialog, so they are saved and
        // restored with it.
        pager.setAdapter(new ShopTabsAdapter(getChildFragmentManager()));
        PagerSlidingTabStrip tabs = view.findViewById(R.id.shop_tabs);
        tabs.setShouldExpand(true);
        tabs.setViewPager(pager);
        // On restore the pager keeps its saved page; forcing the start page again would undo the
        // user's tab choice.
        if (savedInstanceState == null) {
            pager.setCurrentItem(pageOf(tab));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() returns null when the fragment is not shown as a dialog, hence both checks;
        // MATCH_PARENT in both directions stretches the window over the whole screen.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Registered here and unregistered in onStop, so events reach the dialog only while it is
        // started; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseSuccess(PurchaseSuccessMessage message) {
        if (closeOnPurchase) {
            // dismissAllowingStateLoss tolerates being called after the host's state has been
            // saved, where plain dismiss would throw.
            dismissAllowingStateLoss();
        }
    }

    /** A booster the user has too few tickets for sends them to the ticket packs. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTicketTabNavigation(ShopTicketTabNavigationMessage message) {
        // Moves to the tickets page whichever page was showing.
        if (pager != null) {
            pager.setCurrentItem(PAGE_TICKETS);
        }
    }

    /** The page that sells what the tab names: the packs are the shop's tickets page. */
    private static int pageOf(Tab tab) {
        return PAGE_TICKETS;
    }

    private class ShopTabsAdapter extends FragmentPagerAdapter {

        ShopTabsAdapter(FragmentManager fm) {
            // With this behavior, pages that are off screen stay STARTED and only the visible page
            // reaches RESUMED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The pager asks for a page only when it first needs it; position 2, like any position
            // not matched above, gets the boosters page.
            switch (position) {
                case PAGE_BETCOINS:
                    return GetCoinsFragment.newInstance();
                case PAGE_TICKETS:
                    return ShopTicketsFragment.newInstance(placement);
                default:
                    return ShopBoostersFragment.newInstance();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case PAGE_BETCOINS:
                    return getString(R.string.shop_tab_betcoins);
                case PAGE_TICKETS:
                    return getString(R.string.shop_tab_tickets);
                default:
                    return getString(R.string.shop_tab_boosters);
            }
        }

        @Override
        public int getCount() {
            // Three pages, positions 0 to 2; a page added after boosters must raise this count as
            // well.
            return PAGE_BOOSTERS + 1;
        }
    }
}
