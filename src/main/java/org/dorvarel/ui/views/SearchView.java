/*
 * Provides a search bar with a suggestion popup. initView injects the interactors, inflates and
 * binds the views, then builds the Autocomplete so its presenter gets the suggestion-fetching
 * interactor. Typing is debounced by 250 ms before the listener hears the trimmed term and the
 * cancel button is shown or hidden, while clearing the field is reported at once. Submitting
 * through the keyboard action, choosing a popup item or calling setSearchTerm with the hide flag
 * hands the term to the posting interactor.
 */
package org.dorvarel.ui.views;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.AutocompleteCallback;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.rest.search.GetSearchSuggestionsInteractor;
import org.dorvarel.model.remote.api.rest.search.PostSearchSuggestionsInteractor;
import org.dorvarel.model.remote.entity.search.Suggestion;
import org.dorvarel.ui.fragment.search.autocomplete.AutocompletePolicy;
import org.dorvarel.ui.fragment.search.autocomplete.AutocompletePresenter;
import org.dorvarel.utils.KeyboardUtil;

public class SearchView extends LinearLayout implements AutocompleteCallback<Suggestion> {

    /**
     * Debounce window in milliseconds, used both for posting the callback and for the elapsed-time
     * check.
     */
    private static final long DELAY = 250;
    @Inject
    GetSearchSuggestionsInteractor getSearchSuggestionsInteractor;
    @Inject
    PostSearchSuggestionsInteractor postSearchSuggestionsInteractor;

    private Handler handler;
    /**
     * Time of the last text change, compared by delayedCallback against the current time.
     */
    private long prevSearchTermChange;
    private Autocomplete<Suggestion> autocomplete;
    @BindView(R.id.search_field)
    EditText searchField;
    @BindView(R.id.cancel_button)
    View cancelButton;

    private SearchTermListener listener;

    public SearchView(Context context) {
        super(context);
        initView();
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setSearchTermListener(SearchTermListener listener) {
        this.listener = listener;

        // Text that is already present and not empty is reported right away, so a listener
        // attached late still learns the term; the text is passed untrimmed, unlike onTermChanged.
        String currentTerm = this.searchField.getText().toString();
        if (currentTerm.length() > 0) {
            this.listener.searchTermChanged(currentTerm);
        }
    }

    public String getCurrentSearchTerm() {
        return this.searchField.getText().toString();
    }

    @OnClick(R.id.cancel_button)
    public void cancelClick() {
        // Clearing the text fires the TextWatcher, which on empty text calls onTermChanged at
        // once, so the listener is told and the cancel button is hidden.
        this.searchField.setText("");
        this.searchField.clearFocus();
        this.autocomplete.dismissPopup();
        KeyboardUtil.hideKeyboard(this.searchField);
    }

    @OnClick(R.id.search_button)
    public void searchClick() {
        this.searchField.clearFocus();
        this.autocomplete.dismissPopup();
        KeyboardUtil.hideKeyboard(this.searchField);
    }

    private void initView() {
        ((DorvaRelApp) getContext().getApplicationContext()).getComponent().inject(this);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.search_view_layout, this, false);
        this.setOrientation(HORIZONTAL);
        this.addView(view);

        // Binding has to come before Autocomplete is built, since that step attaches to
        // searchField.
        ButterKnife.bind(this, this);

        this.autocomplete = Autocomplete.<Suggestion>on(this.searchField)
                .with(new AutocompletePolicy())
                .with(new AutocompletePresenter(getContext(), this.getSearchSuggestionsInteractor))
                .with(this)
                .build();

        // A no-argument Handler uses the Looper of the thread running the constructor, and the
        // debounced callbacks run on that thread.
        this.handler = new Handler();

        this.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change cancels any pending callback and restarts the window; for example,
                // changes at 0 and 100 ms lead to one onTermChanged call at about 350 ms.
                handler.removeCallbacks(delayedCallback);
                prevSearchTermChange = System.currentTimeMillis();
                if (searchField.getText().toString().length() == 0) {
                    onTermChanged();
                }
                else {
                    handler.postDelayed(delayedCallback, DELAY);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        this.searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                KeyboardUtil.hideKeyboard(searchField);
                searchField.clearFocus();
                autocomplete.dismissPopup();
                // Posts the untrimmed field text, while the listener receives the trimmed form.
                postSearchSuggestionsInteractor.load(null, searchField.getText().toString());
                return true;
            }
        });
    }

    public void dismissPopup() {
        if (this.autocomplete != null) {
            this.autocomplete.dismissPopup();
        }
    }

    public void setSearchTerm(String term, boolean hideSuggestionsPopover) {
        // A null term skips trimming and goes straight to setText.
        if (term != null) {
            term = term.trim();
        }

        // Setting the text also fires the TextWatcher, so the listener hears this term now and
        // again after the debounce, or twice at once if the trimmed term is empty.
        this.searchField.setText(term);
        if (hideSuggestionsPopover) {
            KeyboardUtil.hideKeyboard(this.searchField);
            this.postSearchSuggestionsInteractor.load(null, term);
            this.autocomplete.dismissPopup();
        }

        if (this.listener != null) {
            this.listener.searchTermChanged(term);
        }
    }

    public void catchFocus() {
        this.searchField.requestFocus();
        InputMethodManager imgr = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to show the keyboard even though focus was only
        // requested in code.
        imgr.showSoftInput(this.searchField, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onPopupVisibilityChanged(boolean shown) {
    }

    @Override
    public boolean onPopupItemClicked(Editable editable, Suggestion item) {
        // Replacing the whole Editable with the suggestion also fires the TextWatcher, so the
        // listener gets the new term after the debounce.
        editable.replace(0, editable.length(), item.getSearchTerm(), 0, item.getSearchTerm().length());
        KeyboardUtil.hideKeyboard(this.searchField);
        this.searchField.clearFocus();
        this.postSearchSuggestionsInteractor.load(null, item.getSearchTerm());
        return true;
    }

    private void onTermChanged() {
        // Trimming means text made only of whitespace counts as empty and hides the cancel button.
        String currentSearchTerm = this.searchField.getText().toString().trim();
        if (this.listener != null) {
            this.listener.searchTermChanged(currentSearchTerm);
        }

        if (currentSearchTerm.length() == 0) {
            this.cancelButton.setVisibility(GONE);
        }
        else {
            this.cancelButton.setVisibility(VISIBLE);
        }
    }

    private final Runnable delayedCallback = new Runnable() {
        @Override
        public void run() {
            // onTextChanged removes pending callbacks, so this usually passes; if less than DELAY
            // has gone by, the callback posts itself again for a full window.
            if (System.currentTimeMillis() - prevSearchTermChange >= DELAY) {
                onTermChanged();
            }
            else {
                handler.postDelayed(delayedCallback, DELAY);
            }
        }
    };

    public interface SearchTermListener {
        void searchTermChanged(String currentSearchTerm);

    }
}
