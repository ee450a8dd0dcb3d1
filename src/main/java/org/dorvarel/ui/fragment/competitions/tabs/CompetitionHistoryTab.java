/*
 * Lists the user's competition participations page by page and opens a result dialog for a tapped
 * entry. A ContinuationTokenPaginator, attached in onViewCreated, calls loadItems with the token
 * of the page it wants. loadItems shows the progress bar and asks the injected interactor for that
 * page, and the answer arrives in onFetched. onFetched replaces the list when the paginator's
 * current token is null and appends otherwise, then passes the next token back to the paginator.
 * On a failed fetch the paginator gets its current token back unchanged.
 */
package org.dorvarel.ui.fragment.competitions.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.competition.GetCompetitionParticipationsInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionParticipantListResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionParticipantResponseModel;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.common.ContinuationTokenPaginator;
import org.dorvarel.ui.common.Paginator;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.competitions.CompetitionResultDialog;
import org.dorvarel.ui.fragment.competitions.tabs.adapter.CompetitionParticipantItemAdapter;

public class CompetitionHistoryTab extends BaseFragment
        implements BaseCachedSharedInteractor.OnFetchedListener<
                                ResponseModel<CompetitionParticipantListResponseModel>, String>,
                        ItemClickListener<CompetitionParticipantResponseModel>,
                        Paginator.DynamicPageContentLoader {

    /**
     * Holds the participations interactor; it stays null until onCreate fills it.
     */
    @Inject
    GetCompetitionParticipationsInteractor getCompetitionsActiveInteractor;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    RelativeLayout progressBar;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private CompetitionParticipantItemAdapter adapter;
    /**
     * Tracks the continuation token. A null token marks the first page, and onFetched uses that to
     * choose between replacing and appending.
     */
    private ContinuationTokenPaginator paginator;

    public static CompetitionHistoryTab newInstance() {
        return new CompetitionHistoryTab();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the active competitions layout, which provides the list, progressBar and
        // swipeRefreshLayout ids bound above.
        final View view = inflater.inflate(R.layout.fragment_active_competitions, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new CompetitionParticipantItemAdapter(getContext(), this);
        // Draws a vertical-list divider with the history divider drawable between rows.
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.competition_history_divider));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);

        // Shown at once; onFetched hides it on any outcome while the fragment is active.
        progressBar.setVisibility(View.VISIBLE);
        paginator = new ContinuationTokenPaginator(recyclerView, swipeRefreshLayout, this);

        // From here on only the paginator starts loads, because this class never calls loadItems
        // itself.
        paginator.attach();
    }

    @Override
    public void itemClicked(CompetitionParticipantResponseModel item) {
        // Builds the dialog from the tapped row's participant id, state and prize, and shows it on
        // the parent fragment manager under a fixed tag.
        CompetitionResultDialog.newInstance(item.getParticipantId(), item.getState(), item.getPrize())
                .show(getParentFragmentManager(), "competitionResultDialog");
    }

    @Override
    public void onFetched(
            FetchedResponseMessage<ResponseModel<CompetitionParticipantListResponseModel>, String> responseMessage) {
        if (responseMessage.getStat() == FetchStat.SUCCESS && isActive()) {
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);

            // The token is read before requestCompleted changes it, so it still names the page
            // just loaded. For example, the first response arrives with a null token and replaces
            // the rows. The paginator then requests with the returned token, say T1, and that
            // response is appended.
            if (paginator.getContinuationToken() == null) {
                adapter.newItems(responseMessage.getModel().getResponse().getCompetitions());
            } else {
                adapter.addItems(responseMessage.getModel().getResponse().getCompetitions());
            }

            // The server's next token, which may be null, reaches the paginator only after the
            // adapter has the new rows.
            paginator.requestCompleted(responseMessage.getModel().getResponse().getContinuationToken());
        } else if (isActive()) {
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            paginator.requestCompleted(paginator.getContinuationToken());
        }
    }

    /**
     * Called by the paginator with the token for the page it wants. The progress bar is shown and
     * is hidden again by onFetched, whatever the outcome.
     */
    @Override
    public void loadItems(String continuationToken) {
        progressBar.setVisibility(View.VISIBLE);
        // The token is passed through unchanged as the request parameter, matching the listener's
        // String parameter type.
        getCompetitionsActiveInteractor.load(this, continuationToken);
    }
}
