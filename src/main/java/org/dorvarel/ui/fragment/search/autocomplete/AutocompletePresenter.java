/*
 * Fills the autocomplete popup by fetching the server's suggestion list once and filtering it
 * locally on each query. The ListView and its ArrayAdapter are built lazily in getView. filter
 * runs when the view is built, on every query and when the fetch succeeds, and whichever comes
 * last redraws the rows. filter keeps the shown list index-aligned with the adapter's strings, so
 * a click position maps back to its Suggestion.
 */
package org.dorvarel.ui.fragment.search.autocomplete;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.search.GetSearchSuggestionsInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.search.Suggestion;
import org.dorvarel.model.remote.entity.search.SuggestionResultModel;

/**
 * Lists the server's search suggestions that contain the typed text.
 */
public class AutocompletePresenter extends com.otaliastudios.autocomplete.AutocompletePresenter<Suggestion> {

    private final GetSearchSuggestionsInteractor getSearchSuggestionsInteractor;
    /**
     * Kept parallel to the adapter's strings, one entry per row, so onItemClick can index it with
     * the row position.
     */
    private final List<Suggestion> shown = new ArrayList<>();
    /**
     * Null until a fetch succeeds. After a failed fetch it stays null, so the next query requests
     * the list again.
     */
    private List<Suggestion> suggestions;
    /**
     * The empty string is contained in every term, so filtering before any query lists every
     * suggestion that has a term.
     */
    private CharSequence lastQuery = "";
    private ListView listView;
    private ArrayAdapter<String> adapter;

    public AutocompletePresenter(Context context, GetSearchSuggestionsInteractor getSearchSuggestionsInteractor) {
        super(context);
        this.getSearchSuggestionsInteractor = getSearchSuggestionsInteractor;
    }

    @Override
    protected ViewGroup getView() {
        if (listView == null) {
            listView = new ListView(getContext());
            adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dispatchClick(shown.get(position));
                }
            });
            // Filters here so a popup opened after the data has already arrived shows its rows at
            // once.
            filter();
        }
        return listView;
    }

    @Override
    protected void onQuery(CharSequence query) {
        lastQuery = query == null ? "" : query;
        // Every query that arrives while nothing is cached starts another load, until one of them
        // succeeds.
        if (suggestions == null) {
            getSearchSuggestionsInteractor.load(onSuggestionsFetched, "");
        }
        filter();
    }

    private void filter() {
        // Before getView there is no adapter to fill, and getView calls filter itself once the
        // adapter exists.
        if (adapter == null) {
            return;
        }
        shown.clear();
        List<String> terms = new ArrayList<>();
        String query = lastQuery.toString().toLowerCase(Locale.getDefault());
        if (suggestions != null) {
            for (Suggestion suggestion : suggestions) {
                String term = suggestion.getSearchTerm();
                // Both sides are lowercased with the default locale, so the match is a
                // case-insensitive substring test. For example, a query of "ARS" matches the term
                // "Arsenal". Suggestions with no term are skipped.
                if (term != null && term.toLowerCase(Locale.getDefault()).contains(query)) {
                    shown.add(suggestion);
                    terms.add(term);
                }
            }
        }
        adapter.clear();
        adapter.addAll(terms);
        adapter.notifyDataSetChanged();
    }

    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<SuggestionResultModel>, String> onSuggestionsFetched = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<SuggestionResultModel>, String>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<SuggestionResultModel>, String> fetchResponseMessage) {
            // When the fetch fails or the response is missing, the cached list and the shown rows
            // are left as they were.
            if (fetchResponseMessage.getStat() == FetchStat.SUCCESS && fetchResponseMessage.getModel().getResponse() != null) {
                suggestions = fetchResponseMessage.getModel().getResponse().getSuggestions();
                filter();
            }
        }
    };
}
