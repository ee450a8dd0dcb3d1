/*
 * Shows the FAQ list fetched through an injected interactor, with a progress bar while waiting and
 * an error text when the fetch fails. onCreate injects the interactor, onCreateView attaches the
 * list to the adapter, onViewCreated starts the load, and onDestroyView unsubscribes. Because the
 * listener is a field, load and unsubscribe receive the same object, and onViewCreated depends on
 * onCreate having already filled the interactor.
 */
package org.dorvarel.ui.fragment.support.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.support.FAQInteractor;
import org.dorvarel.model.remote.entity.support.FAQModel;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.support.adapter.FAQAdapter;

/**
 * The FAQ tab of the support screen: the questions and answers loaded from the server.
 */
public class FAQTab extends BaseFragment {

    /**
     * Filled in onCreate from the application's component, so it is null before onCreate runs.
     */
    @Inject FAQInteractor faqInteractor;

    private RecyclerView list;
    private ProgressBar progress;
    private TextView error;
    /**
     * Created once per fragment, so a rebuilt view reattaches the adapter with the items it
     * already holds.
     */
    private final FAQAdapter adapter = new FAQAdapter();

    public static FAQTab newInstance() {
        FAQTab f = new FAQTab();
        // An empty argument bundle; this class reads no arguments from it.
        f.setArguments(new Bundle());
        return f;
    }

    public FAQTab() {
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_faq, container, false);
        list = view.findViewById(R.id.list);
        progress = view.findViewById(R.id.progress);
        error = view.findViewById(R.id.error);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        return view;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress.setVisibility(View.VISIBLE);
        // The listener field is passed here so that onDestroyView can unsubscribe exactly this
        // object; the second argument is null.
        faqInteractor.load(faqListener, null);
    }

    @Override public void onDestroyView() {
        // Removes the listener before the view is torn down, because onFetched writes to progress,
        // error and the adapter.
        faqInteractor.unsubscribe(faqListener);
        super.onDestroyView();
    }

    private final BaseCachedSharedInteractor.OnFetchedListener<FAQModel, String> faqListener =
            new BaseCachedSharedInteractor.OnFetchedListener<FAQModel, String>() {
                @Override public void onFetched(FetchedResponseMessage<FAQModel, String> message) {
                    // isActive comes from BaseFragment; when it is false the result is dropped and
                    // the progress bar keeps its state.
                    if (!isActive()) return;
                    progress.setVisibility(View.GONE);
                    // A failed stat, a null model and a model with null items all show the error
                    // text and leave the adapter's earlier items in place.
                    if (message.getStat() != FetchStat.SUCCESS || message.getModel() == null
                            || message.getModel().getItems() == null) {
                        error.setVisibility(View.VISIBLE);
                        return;
                    }
                    error.setVisibility(View.GONE);
                    adapter.setItems(message.getModel().getItems());
                }
            };
}
