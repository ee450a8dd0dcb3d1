// Stand-in for the Autocomplete library (com.otaliastudios.autocomplete.AutocompletePresenter):
// gives the view shown in the popup, fills it for each query and reports item clicks.
package com.otaliastudios.autocomplete;

import android.content.Context;
import android.view.ViewGroup;

public abstract class AutocompletePresenter<T> {

    private final Context context;
    private ClickProvider<T> clickProvider;

    public AutocompletePresenter(Context context) {
        this.context = context;
    }

    protected final Context getContext() {
        return context;
    }

    protected abstract ViewGroup getView();

    protected abstract void onQuery(CharSequence query);

    protected final void dispatchClick(T item) {
        if (clickProvider != null) {
            clickProvider.click(item);
        }
    }

    void registerClickProvider(ClickProvider<T> provider) {
        this.clickProvider = provider;
    }

    interface ClickProvider<T> {
        void click(T item);
    }
}
