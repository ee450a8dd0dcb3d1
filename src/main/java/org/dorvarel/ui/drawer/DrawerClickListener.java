/*
 * Turns taps on the navigation drawer's expandable list into navigation requests. Each callback
 * marks the tapped row as checked in the ExpandableListView held since construction. It then maps
 * the DrawerItem to a NavigateMessage target, with an optional Bundle of arguments, and posts that
 * message on the default EventBus, where subscribers do the actual navigation. An item with no
 * case in a switch still gets its row checked but posts nothing.
 */
package org.dorvarel.ui.drawer;

import android.os.Bundle;
import android.util.Log;
import android.widget.ExpandableListView;

import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.entity.bets.BetState;
import org.dorvarel.ui.drawer.adapter.DrawerListAdapter;
import org.dorvarel.ui.fragment.bets.BetsPage;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements both adapter callbacks so one instance can serve group and child taps; its only state
 * is the list view whose checked row it moves.
 */
public class DrawerClickListener implements DrawerListAdapter.DrawerChildClickListener, DrawerListAdapter.DrawerGroupClickListener {
    private final ExpandableListView listView;


    public DrawerClickListener(ExpandableListView listView) {
        this.listView = listView;
    }

    @Override
    public void onGroupClick(int position, DrawerListAdapter.DrawerItem drawerItem) {
        Log.d("DRAWER", "GROUP CLICK! " + position);
        // The group position is converted to the flat list position, because the children of any
        // expanded group above it also take flat positions.
        listView.setItemChecked(listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(position)), true);
        // Stays null for any item without a case below, which stops the post at the end from
        // firing even though the row was already checked.
        NavigateMessage navigateMessage = null;
        // Created on every group click, but only SCHEDULE_MATCHES fills and sends it; every other
        // target gets null arguments.
        Bundle bundle = new Bundle();
        switch (drawerItem) {
            case HOME:
                navigateMessage = new NavigateMessage(NavigateMessage.Target.HOME, null);
                break;
            case SCORES:
                navigateMessage = new NavigateMessage(NavigateMessage.Target.SCORES, null);
                break;
            case SCHEDULE_MATCHES:
                // The drawer entry always sends isLive set to false under the MATCHES target.
                bundle.putBoolean("isLive", false);
                navigateMessage = new NavigateMessage(NavigateMessage.Target.MATCHES, bundle);
                break;
            case SETTINGS:
                navigateMessage = new NavigateMessage(NavigateMessage.Target.SETTINGS, null);
                break;
            case RANKINGS:
                navigateMessage = new NavigateMessage(NavigateMessage.Target.RANKINGS, null);
                break;
            case HELP:
                // The HELP group and the SUB_HELP_CONTACT child both lead to the SUPPORT target.
                navigateMessage = new NavigateMessage(NavigateMessage.Target.SUPPORT, null);
                break;
            case CASINO:
                navigateMessage = new NavigateMessage(NavigateMessage.Target.CASINO, null);
                break;
            case COMPETITIONS:
                navigateMessage = new NavigateMessage(NavigateMessage.Target.DAILY_COMPETITIONS, null);
                break;
            case SEARCH:
                navigateMessage = new NavigateMessage(NavigateMessage.Target.SEARCH, null);
                break;
            case CHALLENGES:
                navigateMessage = new NavigateMessage(NavigateMessage.Target.CHALLENGES, null);
                break;
            case VIP_TIPS:
                navigateMessage = new NavigateMessage(NavigateMessage.Target.VIP_TIPS, null);
                break;
            case MINI_GAMES:
                navigateMessage = new NavigateMessage(NavigateMessage.Target.MINI_GAMES_HOME_ACTIVITY, null);
                break;


        }

        if (navigateMessage != null) {
            EventBus.getDefault().post(navigateMessage);
        }
    }

    @Override
    public void onChildClick(int groupPosition, int childPosition, DrawerListAdapter.DrawerItem drawerItem) {

        NavigateMessage navigateMessage = null;
        // Every bets child posts the BETS target with the same two keys: page is fixed to BETLIST
        // and state is chosen per item (ALL, PENDING for in-play, WON, LOST or RETURNED). The puts
        // are keyed, so their differing order between cases has no effect.
        switch (drawerItem) {
            case SUB_BETS_ALL:
                Bundle bundle = new Bundle();
                bundle.putSerializable("state", BetState.ALL);
                bundle.putSerializable("page", BetsPage.BETLIST);
                navigateMessage = new NavigateMessage(NavigateMessage.Target.BETS, bundle);
                break;
            case SUB_BETS_IN_PLAY:
                // The bundle variable declared in the first case stays in scope for the whole
                // switch body, so later cases assign a fresh Bundle to it instead of declaring it
                // again.
                bundle = new Bundle();
                bundle.putSerializable("state", BetState.PENDING);
                bundle.putSerializable("page", BetsPage.BETLIST);
                navigateMessage = new NavigateMessage(NavigateMessage.Target.BETS, bundle);
                break;
            case SUB_BETS_WON:
                bundle = new Bundle();
                bundle.putSerializable("page", BetsPage.BETLIST);
                bundle.putSerializable("state", BetState.WON);
                navigateMessage = new NavigateMessage(NavigateMessage.Target.BETS, bundle);
                break;
            case SUB_BETS_LOST:
                bundle = new Bundle();
                bundle.putSerializable("page", BetsPage.BETLIST);
                bundle.putSerializable("state", BetState.LOST);
                navigateMessage = new NavigateMessage(NavigateMessage.Target.BETS, bundle);
                break;
            case SUB_BETS_RETURNED:
                bundle = new Bundle();
                bundle.putSerializable("page", BetsPage.BETLIST);
                bundle.putSerializable("state", BetState.RETURNED);
                navigateMessage = new NavigateMessage(NavigateMessage.Target.BETS, bundle);
                break;
            case SUB_HELP_FAQ:
                navigateMessage = new NavigateMessage(NavigateMessage.Target.FAQ, null);
                break;
            case SUB_HELP_CONTACT:
                navigateMessage = new NavigateMessage(NavigateMessage.Target.SUPPORT, null);
                break;

        }
        // Example: with group 0 expanded and holding three children, child 1 of group 0 sits at
        // flat position 2, after the group row at 0 and child 0 at 1.
        long packedPosition = ExpandableListView.getPackedPositionForChild(groupPosition, childPosition);
        int flatPosition = listView.getFlatListPosition(packedPosition);
        // Unlike onGroupClick, the row is checked after the switch, but in both methods it is
        // checked whether or not a message is posted.
        listView.setItemChecked(flatPosition, true);
        if (navigateMessage != null) {
            EventBus.getDefault().post(navigateMessage);
        }

    }

}
