/*
 * Shows the user's balance history as a paged list, loading LIMIT entries at a time through the
 * injected interactor. The first page is requested once the view exists. Later pages are requested
 * from the scroll listener when the last loaded row comes into view. Every reply goes to
 * onFetched, which advances offset, appends rows to the adapter and sets max once a short page
 * shows the history has ended. The counters pendingRequests and staleReplies let replies to
 * requests made for an earlier view be dropped, so they never reach the new adapter.
 */
package org.dorvarel.ui.fragment.balance;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.Locale;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.user.balance.BalanceHistoryInteractor;
import org.dorvarel.model.remote.entity.user.balance.BalanceModel;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.balance.adapter.BalanceHistoryAdapter;

public class BalanceHistoryFragment extends BaseFragment implements BaseCachedSharedInteractor.OnFetchedListener<BalanceModel, Void> {
    /**
     * Page size sent as "limit"; a reply with fewer entries than this is treated as the last page.
     */
    private static final int LIMIT = 15;
    @Inject
    BalanceHistoryInteractor balanceHistoryInteractor;
    @BindView(R.id.balanceList)
    RecyclerView balanceList;
    @BindView(R.id.progressBar)
    View progress;

    private BalanceHistoryAdapter adapter;
    /**
     * Index of the first entry of the next page. It grows only on a successful, non-stale reply,
     * so a failed page is requested again from the same point.
     */
    private int offset;
    /**
     * Blocks further scroll-triggered requests while one is in flight. Every non-stale reply
     * clears it, including failures.
     */
    private boolean loading;
    private boolean max;
    /**
     * Count of requests in flight: raised in requestData and lowered by every reply, stale or not.
     */
    private int pendingRequests;
    /**
     * Number of upcoming replies to drop. For example, if two requests are still pending when the
     * view is rebuilt, the next two replies are discarded.
     */
    private int staleReplies;

    public static BalanceHistoryFragment newInstance() {
        return new BalanceHistoryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        setTitle(getString(R.string.balance_history));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_balance_history, container, false);
        bindView(v);
        // A new adapter starts empty, so paging starts again from the first page for each view.
        offset = 0;
        max = false;
        // Replies still pending from an earlier view belong to its adapter and are dropped.
        staleReplies = pendingRequests;
        loading = false;
        adapter = new BalanceHistoryAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        balanceList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(balanceList.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.recyclerview_divider));
        balanceList.addItemDecoration(dividerItemDecoration);
        balanceList.setAdapter(adapter);
        balanceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (loading) {
                    return;
                }
                if (!isActive())
                    return;

                LinearLayoutManager layoutManager = (LinearLayoutManager) balanceList.getLayoutManager();
                int childCount = layoutManager.getChildCount();
                int totalCount = layoutManager.getItemCount();
                int outViewPosition = layoutManager.findFirstVisibleItemPosition();

                // The offset is advanced in onFetched once the page has arrived
                if (childCount + outViewPosition >= totalCount  && !max) {
                    Log.d("BALANCETEST", "END ACHIEVED!");
                    loading = true;
                    requestData();
                }
                else
                    Log.d("BALANCETEST", "OTHER SCROLL...");

            }
        });
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the first page at offset 0 and shows the progress bar.
        requestData();
    }

    @Override
    public void onFetched(FetchedResponseMessage<BalanceModel, Void> responseMessage) {
        // Counted before the stale check, so every reply, dropped or not, balances one earlier
        // increment.
        pendingRequests--;
        if (staleReplies > 0) {
            staleReplies--;
            return;
        }
        // Cleared before the active check, so a reply that arrives while inactive still unblocks
        // later scroll loads.
        loading = false;
        if (!isActive())
            return;
        progress.setVisibility(View.GONE);
        // A failed reply leaves offset unchanged, so the next scroll to the end asks for the same
        // page again.
        if (responseMessage.getStat() != FetchStat.SUCCESS) {
            Toast.makeText(getActivity(), R.string.no_inet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        offset += LIMIT;
        // For example, offsets 0 and 15 return full pages of 15; a reply of 9 entries at offset 30
        // sets max and stops further scroll loads.
        if (responseMessage.getModel().getResponse().getHistory().size() < LIMIT)
            max = true;
        adapter.addItems(responseMessage.getModel().getResponse().getHistory());
    }

    private void requestData() {
        Bundle requestArgs = new Bundle();
        requestArgs.putInt("offset", offset);
        requestArgs.putInt("limit", LIMIT);
        requestArgs.putString("lang", Locale.getDefault().getLanguage());
        progress.setVisibility(View.VISIBLE);
        pendingRequests++;
        balanceHistoryInteractor.load(this, null, requestArgs);
    }
}
