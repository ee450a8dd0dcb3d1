// Stand-in for the Autocomplete library (com.otaliastudios.autocomplete.AutocompleteCallback):
// told when the popup shows or hides and when one of its items is clicked.
package com.otaliastudios.autocomplete;

import android.text.Editable;

public interface AutocompleteCallback<T> {

    boolean onPopupItemClicked(Editable editable, T item);

    void onPopupVisibilityChanged(boolean shown);
}
