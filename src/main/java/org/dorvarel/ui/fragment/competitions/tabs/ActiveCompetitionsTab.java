/*
 * Shows the pending competitions in a list and lets the user open one. When the view is created,
 * it sets up the adapter, asks the injected interactor for the competitions and reloads on each
 * swipe-to-refresh. Results come back through onFetched, which keeps only PENDING items and gives
 * them to the adapter. Tapping a pending item posts a navigation message on the default EventBus,
 * while any other state shows a toast. Injection must happen in onCreate, before onViewCreated
 * uses the interactor.
 */
package org.dorvarel.ui.fragment.competitions.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.competition.GetCompetitionsActiveInteractor;
import org.dorvarel.model.remote.entity.CompetitionState;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionDataModel;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.competitions.tabs.adapter.CompetitionItemAdapter;
import org.greenrobot.eventbus.EventBus;

public class ActiveCompetitionsTab extends BaseFragment
        implements BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<List<CompetitionDataModel>>, Void>,
                ItemClickListener<CompetitionDataModel> {

    /**
     * Null until onCreate fills it from the application component.
     */
    @Inject GetCompetitionsActiveInteractor getCompetitionsActiveInteractor;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    RelativeLayout progressBar;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in onViewCreated before the first load is started, so responses to that load find it
     * set.
     */
    private CompetitionItemAdapter adapter;

    public static ActiveCompetitionsTab newInstance() {
        return new ActiveCompetitionsTab();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After the superclass setup, the next line dereferences getActivity() to reach the
        // application component, so the fragment must be attached when onCreate runs.
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_active_competitions, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new CompetitionItemAdapter(getContext(), this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The second argument is null because this load takes no request parameter, as the Void
        // type in the listener shows.
        getCompetitionsActiveInteractor.load(this, null);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats the same load; onFetched turns the refresh indicator off
                // again.
                getCompetitionsActiveInteractor.load(ActiveCompetitionsTab.this, null);
            }
        });
    }

    @Override
    public void itemClicked(CompetitionDataModel item) {
        // Only a PENDING competition opens the matches screen, with its id put in the bundle under
        // the key "id".
        if (item.getState() == CompetitionState.PENDING) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", item.getId());
            EventBus.getDefault()
                    .post(new NavigateMessage<>(NavigateMessage.Target.COMPETITION_MATCHES, bundle));
        } else {
            // CANCELED gets its own message, and every other non-pending state gets the "has
            // started" message.
            if (item.getState() == CompetitionState.CANCELED) {
                Toast.makeText(getActivity(), R.string.competition_was_cancelled, Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(getActivity(), R.string.competition_has_started, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public void onFetched(
            FetchedResponseMessage<ResponseModel<List<CompetitionDataModel>>, Void> responseMessage) {
        // The UI changes only while isActive() is true. The progress bar and refresh indicator are
        // hidden on any status, and the list changes only on a SUCCESS status.
        if (isActive()) {
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }
        // Any status other than SUCCESS leaves the current list as it was.
        if (responseMessage.getStat() == FetchStat.SUCCESS && isActive()) {

            // Builds a new list of only the PENDING entries. For example, a response of three
            // competitions with one pending shows a one-row list, and a response with none pending
            // empties the list.
            List<CompetitionDataModel> list = new ArrayList<>();
            for (CompetitionDataModel model : responseMessage.getModel().getResponse()) {
                if (model.getState() == CompetitionState.PENDING) {
                    list.add(model);
                }
            }
            adapter.newItems(list);
        }
    }
}
