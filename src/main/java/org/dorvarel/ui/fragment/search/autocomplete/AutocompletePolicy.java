package org.dorvarel.ui.fragment.search.autocomplete;

import android.text.Spannable;

/**
 * Shows the suggestion popup while the field holds text, and queries with the trimmed text.
 */
public class AutocompletePolicy implements com.otaliastudios.autocomplete.AutocompletePolicy {

    @Override
    public boolean shouldShowPopup(Spannable text, int cursorPos) {
        return text.toString().trim().length() > 0;
    }

    @Override
    public boolean shouldDismissPopup(Spannable text, int cursorPos) {
        return text.toString().trim().length() == 0;
    }

    @Override
    public CharSequence getQuery(Spannable text) {
        return text.toString().trim();
    }

    @Override
    public void onDismiss(Spannable text) {
    }
}
