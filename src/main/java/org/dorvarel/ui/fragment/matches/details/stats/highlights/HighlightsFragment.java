/*
 * Shows a match's highlight groups, loaded the first time the tab is visible with its views bound.
 * A visibility hint that arrives before the views exist sets needsToLoad, and onViewCreated then
 * starts the request; later hints start it directly. The loaded flag prevents a second request
 * while one is pending or has succeeded. It is cleared on each new view and after a failed fetch,
 * so the data can be requested again.
 */
package org.dorvarel.ui.fragment.matches.details.stats.highlights;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.stats.HighlightsInteractor;
import org.dorvarel.model.remote.entity.matches.stats.highlights.HighlightResponseModel;
import org.dorvarel.ui.fragment.BaseFragment;

public class HighlightsFragment extends BaseFragment implements BaseCachedSharedInteractor.OnFetchedListener<HighlightResponseModel, Integer> {

    @Inject
    HighlightsInteractor highlightsInteractor;

    @BindView(R.id.progress)
    View progress;

    @BindView(R.id.list)
    RecyclerView list;

    private HighlightsAdapter adapter;
    private int id;
    /**
     * Set when the tab became visible before onViewCreated bound the views.
     */
    private boolean needsToLoad;
    /**
     * True while a request is pending or has succeeded for the current view.
     */
    private boolean loaded;

    public static HighlightsFragment newInstance(int matchId) {
        final Bundle b = new Bundle();
        b.putInt("matchId", matchId);
        final HighlightsFragment fragment = new HighlightsFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the tab neither cancels nor resets anything.
        if (!isVisibleToUser)
            return;
        // Views not bound yet: defer loading until onViewCreated
        if (progress == null) {
            needsToLoad = true;
        } else if (!loaded) {
            needsToLoad = false;
            loaded = true;
            // A non-null progress means onViewCreated has run, and that same call set id, so id
            // holds the match id here.
            highlightsInteractor.load(this, id);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_highlights, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        bindView(view);
        id = getArguments().getInt("matchId");
        adapter = new HighlightsAdapter(getActivity());
        // A new view gets a new empty adapter, so any earlier load must be repeated for it.
        loaded = false;
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        if (needsToLoad) {
            needsToLoad = false;
            loaded = true;
            highlightsInteractor.load(this, id);
        }
    }

    @Override
    public void onFetched(FetchedResponseMessage<HighlightResponseModel, Integer> responseMessage) {
        if (!isActive())
            return;
        progress.setVisibility(View.GONE);
        // Clearing loaded makes the next visibility hint ask again, while the progress view stays
        // hidden in the meantime.
        if (responseMessage.getStat() != FetchStat.SUCCESS) {
            loaded = false;
            return;
        }
        // Success is taken to mean that the model and its response are both present.
        adapter.addAll(responseMessage.getModel().getResponse().getGroups());
    }
}
