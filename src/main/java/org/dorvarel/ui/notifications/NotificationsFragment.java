/*
 * Shows the user's match subscriptions as a paged list, where they can toggle alert types per
 * match, open a match, and remove one or all subscriptions. onCreateView binds the views, injects
 * the services and builds the adapter. onViewCreated attaches the adapter and a scroll listener
 * and requests page 0. Each page arrives in onAllSubscriptionsGot, which clears the busy flag and
 * then appends rows, marks the list finished, or rolls the page back on failure. The adapter calls
 * back through OnTaskClickListener, and the fragment passes toggles and confirmed removals on to
 * SubscriptionService.
 */
package org.dorvarel.ui.notifications;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.rest.matches.MultipleMatchesInteractor;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.subscription.MatchSubscriptionModel;
import org.dorvarel.model.remote.entity.subscription.SubscriptionType;
import org.dorvarel.services.subscription.SubscriptionService;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.dialogs.InfoDialog;
import org.dorvarel.ui.dialogs.OnDialogButtonClickListener;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.notifications.adapter.NotificationsAdapter;

import org.greenrobot.eventbus.EventBus;

public class NotificationsFragment extends BaseFragment implements SubscriptionService.AllSubscriptionsLoadListener,
        NotificationsAdapter.OnTaskClickListener {
    @Inject
    MultipleMatchesInteractor multipleMatchesInteractor;
    @Inject
    SubscriptionService subscriptionService;
    private NotificationsAdapter adapter;
    @BindView(R.id.progressBar)
    View progress;
    @BindView(R.id.notifications)
    ListView notifications;
    /**
     * Index of the last page requested; it is reset in onViewCreated and otherwise changes only
     * through scrolling and failed-load rollback.
     */
    private int currentPage;
    /**
     * True while a page request is in flight, so onScroll cannot send a second request before the
     * callback arrives.
     */
    private boolean busy;
    /**
     * Set once a successful load returns a null or empty page. After that, scrolling never requests
     * another page.
     */
    private boolean finished;

    public static NotificationsFragment newInstance() {
        NotificationsFragment fragment = new NotificationsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        // Injection happens here, before onViewCreated, which calls subscriptionService right
        // away.
        bindView(view);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        updateMenuBars(getString(R.string.lay_notify_for_matches), TabMenuItem.NONE);
        // A new empty adapter is created with every view, which is why onViewCreated also resets
        // the paging state.
        adapter = new NotificationsAdapter(getActivity(), this);
        return view;
    }

    @OnClick(R.id.removeAllButton)
    public void removeAllButton() {
        // Only the first (yes) button clears the subscriptions in the service and the rows in the
        // adapter; the second button just dismisses.
        new InfoDialog.Builder(getActivity())
                .allowDismiss(true)
                .title(getString(R.string.notifications_remove))
                .desc(getString(R.string.notifications_remove_desc))
                .firstButtonTitle(getString(R.string.yes))
                .secondButtonTitle(getString(R.string.no))
                .dismissOnFirstButtonClick(true)
                .onFirstButtonClick(new OnDialogButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        subscriptionService.removeAll();
                        adapter.removeAll();
                    }
                })
                .dismissOnSecondButtonClick(true)
                .build()
                .show();
    }

    @Override
    public void update(final int matchId, final int action, SubscriptionType taskType) {
        // Passes a row toggle straight on; the argument order changes from (id, action, type) to
        // (id, type, action).
        subscriptionService.changeSubscriptionForMatch(matchId, taskType, action);
    }

    @Override
    public void omMatchClick(MatchSubscriptionModel match) {
        Bundle bundle = new Bundle();
        // The details screen gets the match id and live state in a Bundle under the keys matchId
        // and isLive.
        bundle.putInt("matchId", match.getMatch().getId());
        bundle.putBoolean("isLive", match.getMatch().getState() == MatchState.LIVE);
        EventBus.getDefault().post(new NavigateMessage(NavigateMessage.Target.MATCH_DETAILS, bundle));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifications.setAdapter(adapter);
        notifications.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads the next page once the last row is on screen. Example: with 20 rows, 8
                // visible and first visible 12, 12 + 8 = 20 triggers a load. With 5 rows all
                // visible, the count > visibleItemCount test fails, so a list that fits the
                // screen, or an empty one, never pages.
                if (firstVisibleItem + visibleItemCount == adapter.getCount()
                        && adapter.getCount() > 0
                        && adapter.getCount() > visibleItemCount
                        && !busy
                        && !finished) {
                    progress.setVisibility(View.VISIBLE);
                    busy = true;
                    // The page number is advanced before the request is sent; a failed load
                    // rolls it back.
                    currentPage++;
                    subscriptionService.getAllSubscriptions(currentPage, NotificationsFragment.this);
                }
            }
        });
        currentPage = 0;
        busy = false;
        finished = false;
        subscriptionService.getAllSubscriptions(currentPage, this);
    }

    @Override
    public void onAllSubscriptionsGot(List<MatchSubscriptionModel> matchSubscriptions, int page, boolean success) {
        // While isActive() is false the result is ignored, and busy and the page counter stay as
        // they were.
        if (!isActive()) return;
        busy = false;
        progress.setVisibility(View.GONE);
        // A failed load rolls the page counter back so the page can be requested again.
        if (!success) {
            // Only the latest request rolls back. With currentPage 3, a failure for page 3 sets it
            // to 2, so the next scroll asks for 3 again. A late failure for page 2 is ignored. A
            // failed page 0 is never retried from here, since scrolling needs at least one row.
            if (page > 0 && page == currentPage) currentPage--;
            return;
        }
        if (matchSubscriptions == null || matchSubscriptions.size() == 0) {
            finished = true;
            return;
        }
        // Pages are appended in arrival order; the page argument does not affect where they go.
        adapter.addData(matchSubscriptions);
    }

    @Override
    public void onRemoveClick(final MatchSubscriptionModel match) {
        // Same confirmation as removeAllButton but for one row: the match id goes to the service
        // and that same model instance is removed from the adapter.
        new InfoDialog.Builder(getActivity())
                .allowDismiss(true)
                .title(getString(R.string.notification_remove))
                .desc(getString(R.string.notification_remove_desc))
                .firstButtonTitle(getString(R.string.yes))
                .secondButtonTitle(getString(R.string.no))
                .dismissOnFirstButtonClick(true)
                .onFirstButtonClick(new OnDialogButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        subscriptionService.remove(match.getMatch().getId());
                        adapter.removeMatch(match);
                    }
                })
                .dismissOnSecondButtonClick(true)
                .build()
                .show();
    }
}
