// Stand-in for the Autocomplete library (com.otaliastudios.autocomplete.AutocompletePolicy):
// decides from the field's text when the popup shows or hides, and what query it gets.
package com.otaliastudios.autocomplete;

import android.text.Spannable;

public interface AutocompletePolicy {

    boolean shouldShowPopup(Spannable text, int cursorPos);

    boolean shouldDismissPopup(Spannable text, int cursorPos);

    CharSequence getQuery(Spannable text);

    void onDismiss(Spannable text);
}
