/*
 * Drives a search box. As a TextWatcher on the EditText, it shows or hides the listener's cancel
 * control, asks the interactor to load once the text is longer than two characters, and restores
 * the default rows when the box is emptied. Loaded results come back through onFetched, which
 * forwards successful ones to the subclass's onGotSearchResults while the listener still reports
 * itself available. start must run before any text events or stop, because it supplies the
 * EditText those methods use.
 */
package org.dorvarel.ui.fragment.favorite.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.List;

import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.ui.fragment.tutorial.adapter.model.FavoriteItemModel;

public abstract class SearchHelper<T> implements
        BaseCachedSharedInteractor.OnFetchedListener<T, String>, TextWatcher {

    protected SearchListener searchListener;
    private BaseCachedSharedInteractor<T, String, BettingApi> interactor;
    private EditText editText;
    /**
     * Rows restored when the box empties or reset is called; null until start.
     */
    protected List<FavoriteItemModel> defaultTeams;

    public SearchHelper(SearchListener searchListener,
                        BaseCachedSharedInteractor<T, String, BettingApi> leagueSearchInteractor) {
        this.interactor = leagueSearchInteractor;
        this.searchListener = searchListener;
    }

    public void start(List<FavoriteItemModel> defaultTeams, EditText editText) {
        this.editText = editText;
        this.editText.addTextChangedListener(this);
        this.defaultTeams = defaultTeams;
    }

    public void reset() {
        searchListener.resetToDefaults(defaultTeams);
    }

    public void stop() {
        // Detaches only the watcher; a load already requested can still reach onFetched, where
        // isAvailable filters it.
        this.editText.removeTextChangedListener(this);
    }

    @Override
    public void onFetched(FetchedResponseMessage<T, String> tStringFetchedResponseMessage) {

        // Failed fetches, and results arriving once the listener is unavailable, are dropped
        // without any callback.
        if (searchListener.isAvailable()
                && tStringFetchedResponseMessage.getStat() == FetchStat.SUCCESS) {

            /*
             * Transform the items into the list displayed by the search module.
             **/
            onGotSearchResults(searchListener, tStringFetchedResponseMessage.getModel());

        }
    }

    protected abstract void onGotSearchResults(SearchListener searchListener, T searchResults);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Example: typing "ab" shows cancel without loading; "abc" also starts a load for "abc";
        // clearing the box hides cancel and restores the defaults.
        if (editText.length() > 0) {
            searchListener.displayCancel();
        } else {
            searchListener.hideCancel();
        }
        if (editText.length() > 2) {
            // Every change that leaves more than two characters starts another load with the whole
            // current text.
            interactor.load(this, editText.getText().toString());
        }
        if (editText.length()==0) {
            searchListener.resetToDefaults(defaultTeams);
        }
    }

}
