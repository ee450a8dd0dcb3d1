/*
 * Base for shop tabs that show items of type T in a vertical RecyclerView and swap that list with
 * a progress view while loading. onViewReady builds the subclass's adapter and registers this
 * fragment as its click listener. Once the user profile is ready, onUserReady shows progress and
 * asks the subclass to load items, passing this fragment as the listener. A successful fetch that
 * arrives while the fragment is active hides progress and hands the response list to the adapter.
 * Subclasses supply the adapter and the loading call, and they handle item clicks.
 */
package org.dorvarel.ui.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.ui.ProgressDisplay;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.base.SingleItemAdapter;
import org.dorvarel.ui.fragment.BaseTabFragmentWithProfileInfo;

public abstract class BaseShopFragment<T> extends BaseTabFragmentWithProfileInfo implements BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<List<T>>,
                                    Void>, ProgressDisplay, ItemClickListener<T>{

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.progress)
    View progress;

    /**
     * Set in onViewReady and null before it, so getAdapter returns null if it is called earlier.
     */
    private SingleItemAdapter<T> adapter;

    public SingleItemAdapter<T> getAdapter() {
        return adapter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop, container, false);
    }

    @Override
    public void displayProgress() {
        // Does nothing unless the fragment is active, so a late callback leaves the views
        // untouched.
        if(!isActive()) return;
        list.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if(!isActive()) return;
        list.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    @Override
    protected void onViewReady(View view, Bundle saved) {
        super.onViewReady(view, saved);
        list.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = getNewAdapter();
        // Registering this fragment routes each item click to the subclass's itemClicked.
        adapter.setListener(this);
        list.setAdapter((RecyclerView.Adapter) adapter);

    }

    @Override
    protected void onUserReady(FullUserProfileModel profile, boolean isCached) {
        // Progress is shown first, so the list stays hidden until onFetched or a subclass listener
        // calls hideProgress.
        displayProgress();
        loadItems(this);
    }

    protected abstract SingleItemAdapter<T> getNewAdapter();

    protected abstract void loadItems(BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<List<T>>, Void>
                                              listener);

    @Override
    public final void onFetched(FetchedResponseMessage<ResponseModel<List<T>>, Void> message) {
        // A failed fetch, or one that arrives after the fragment is inactive, is dropped and the
        // views are left as they are.
        if(message.getStat() == FetchStat.SUCCESS && isActive()) {
            hideProgress();
            adapter.newItems(message.getModel().getResponse());
        }
    }

}
