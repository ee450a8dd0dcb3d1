/*
 * Drives a floating button that shows the active match filter and opens a popup menu of filter
 * choices. Picking an item maps its id to a filter, notifies the listener only when the choice
 * differs from the current one, and retitles the button.
 */
package org.dorvarel.ui.fragment.matches.filter;

import static org.dorvarel.ui.FilterController.MatchesFilter.ALL;
import static org.dorvarel.ui.FilterController.MatchesFilter.LIVE;
import static org.dorvarel.ui.FilterController.MatchesFilter.ONE_DAY;
import static org.dorvarel.ui.FilterController.MatchesFilter.ONE_HOUR;
import static org.dorvarel.ui.FilterController.MatchesFilter.SIX_HOURS;
import static org.dorvarel.ui.FilterController.MatchesFilter.THREE_HOURS;
import static org.dorvarel.ui.FilterController.MatchesFilter.TWELVE_HOURS;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import org.dorvarel.R;
import org.dorvarel.ui.FilterController.MatchesFilter;
import org.dorvarel.ui.views.OvalFloatingButton;

public class MatchFilter implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    private Activity activity;
    private OvalFloatingButton fab;
    private MatchFilterSelectedListener listener;
    /**
     * The last filter chosen; each new pick is compared with it so repeated picks send no
     * notification.
     */
    private MatchesFilter current;

    public MatchFilter(Activity activity, RecyclerView scheduledRecycler,
                       OvalFloatingButton fab, MatchFilterSelectedListener listener,
                       MatchesFilter current) {
        this.activity = activity;
        this.fab = fab;
        this.listener = listener;
        this.current = current;
        // The button starts labelled with the initial filter's text and is made visible straight
        // away.
        fab.setTitle(activity.getString(current.getStrRes()));
        fab.setOnClickListener(this);
        fab.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // A new popup is built on every click, anchored to the button, and this object handles its
        // item clicks.
        PopupMenu popupMenu = new PopupMenu(activity, fab);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.getMenuInflater().inflate(R.menu.menu_scheduled, popupMenu.getMenu());
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any item id not matched below falls back to ALL.
        MatchesFilter selected = ALL;
        switch (item.getItemId()) {
            case R.id.menu_live:
                selected = LIVE;
                break;
            case R.id.menu_1_hour:
                selected = ONE_HOUR;
                break;
            case R.id.menu_3_hours:
                selected = THREE_HOURS;
                break;
            case R.id.menu_6_hours:
                selected = SIX_HOURS;
                break;
            case R.id.menu_12_hours:
                selected = TWELVE_HOURS;
                break;
            case R.id.menu_24_hours:
                selected = ONE_DAY;
                break;
        }
        // Example: if the current filter is LIVE and the user picks LIVE again, there is no
        // callback, but the title is still reset.
        if (current != selected) {
            listener.filterSelected(selected);
        }
        current = selected;
        // The title comes from the menu item's text, not from the filter's string resource.
        fab.setTitle(item.getTitle().toString());
        return false;
    }

    public interface MatchFilterSelectedListener {
        void filterSelected(MatchesFilter filter);
    }
}
