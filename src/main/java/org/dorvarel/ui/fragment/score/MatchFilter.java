/*
 * Drives the floating filter button of score lists. The constructor shows the button and labels
 * it, and a click opens a popup offering TODAY, LIVE and SELECT_DATE. A choice goes to the
 * ScoreFilterSelectedListener, which calls updateFab to relabel the button with the new filter or
 * the picked date. onScroll can also hide the button while an AbsListView scrolls forward and show
 * it again when it scrolls back.
 */
package org.dorvarel.ui.fragment.score;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.dorvarel.R;
import org.dorvarel.ui.views.CustomPopupMenu;
import org.dorvarel.ui.views.OvalFloatingButton;

public class MatchFilter implements View.OnClickListener, CustomPopupMenu.MenuItemSelectedListener<ScoreFilter>, AbsListView.OnScrollListener{
    private Activity activity;
    private OvalFloatingButton fab;
    private ScoreFilterSelectedListener listener;
    /**
     * The last filter chosen in the popup, tracked separately from the listener's own state and
     * starting from the value passed in.
     */
    private ScoreFilter current;
    /**
     * Two-digit month and day: 5 March gives 03.05.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd", Locale.getDefault());
    /**
     * The first visible index from the previous onScroll call, starting at 0.
     */
    private int prevFirst;

    public MatchFilter(Activity activity, OvalFloatingButton fab, ScoreFilterSelectedListener listener, ScoreFilter current, long currentTimestamp) {
        this.activity = activity;
        this.fab = fab;
        fab.setVisibility(View.VISIBLE);
        this.listener = listener;
        this.current = current;
        fab.setOnClickListener(this);
        fab.setVisibility(View.VISIBLE);
        updateFab(current, currentTimestamp);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A growing first index hides the button and a shrinking one shows it, so 3 then 7 hides
        // and 7 then 2 shows, while an equal index changes nothing.
        if (prevFirst < firstVisibleItem && fab.getVisibility() == View.VISIBLE) {
            fab.hide();
        } else if (prevFirst > firstVisibleItem && fab.getVisibility() == View.GONE) {
            fab.show();
        }
        prevFirst = firstVisibleItem;
    }

    @Override
    public void onClick(View v) {
        new CustomPopupMenu.Builder<ScoreFilter>(activity)
                .addItem(R.drawable.tabs_live_score, R.string.today, ScoreFilter.TODAY)
                .addItem(R.drawable.tabs_live, R.string.live, ScoreFilter.LIVE)
                .addItem(R.drawable.tabs_scheduled, R.string.select_date, ScoreFilter.SELECT_DATE)
                .setListener(this)
                .build()
                .show(v);
    }

    public void updateFab(ScoreFilter scoreFilter, long currentTimestamp) {
        int drawable = R.drawable.tabs_live;
        String title = "";
        Log.d("SCORES", "UPDATING FAB = " + scoreFilter);
        // Only SELECT_DATE uses currentTimestamp; the other filters show their string resource.
        switch (scoreFilter) {
            case TODAY:
                title = activity.getString(scoreFilter.getStrRes());
                drawable = R.drawable.tabs_live_score;
                break;
            case SELECT_DATE:
                Calendar date = Calendar.getInstance();
                date.setTimeInMillis(currentTimestamp);
                title = dateFormat.format(date.getTime());
                drawable = R.drawable.tabs_scheduled;
                break;
            default:
                title = activity.getString(scoreFilter.getStrRes());
                drawable = R.drawable.tabs_live;
                break;
        }
        fab.setIconDrawable(ContextCompat.getDrawable(activity, drawable));
        fab.setTitle(title);
    }

    @Override
    public void onMenuSelected(CustomPopupMenu.MenuItem<ScoreFilter> item) {
        // Picking the current filter again is ignored, except SELECT_DATE, so the date picker can
        // reopen to choose another day.
        if (item.getTag() != current || current == ScoreFilter.SELECT_DATE) {
            current = item.getTag();
            listener.filterSelected(item.getTag());
        }
    }

    public interface ScoreFilterSelectedListener {
        void filterSelected(ScoreFilter scoreFilter);
    }
}
