// Stand-in for the Autocomplete library (com.otaliastudios.autocomplete.Autocomplete): watches an
// EditText and, when the policy allows, shows the presenter's view in a popup under the field.
package com.otaliastudios.autocomplete;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

public final class Autocomplete<T> implements TextWatcher {

    private final EditText source;
    private final AutocompletePolicy policy;
    private final AutocompletePresenter<T> presenter;
    private final AutocompleteCallback<T> callback;
    private PopupWindow popup;
    private boolean blockEvents;

    private Autocomplete(Builder<T> builder) {
        this.source = builder.source;
        this.policy = builder.policy;
        this.presenter = builder.presenter;
        this.callback = builder.callback;
        presenter.registerClickProvider(new AutocompletePresenter.ClickProvider<T>() {
            @Override
            public void click(T item) {
                Editable text = source.getText();
                blockEvents = true;
                boolean dismiss = callback == null || callback.onPopupItemClicked(text, item);
                blockEvents = false;
                if (dismiss) {
                    dismissPopup();
                }
            }
        });
        source.addTextChangedListener(this);
    }

    public static <T> Builder<T> on(EditText source) {
        return new Builder<>(source);
    }

    public void dismissPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            policy.onDismiss(source.getText());
            if (callback != null) {
                callback.onPopupVisibilityChanged(false);
            }
        }
    }

    private void showPopup(CharSequence query) {
        presenter.onQuery(query);
        if (popup == null) {
            ViewGroup view = presenter.getView();
            popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popup.setOutsideTouchable(true);
        }
        if (!popup.isShowing() && source.getWindowToken() != null) {
            popup.setWidth(source.getWidth());
            popup.showAsDropDown(source);
            if (callback != null) {
                callback.onPopupVisibilityChanged(true);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (blockEvents) {
            return;
        }
        int cursor = source.getSelectionEnd();
        Spannable text = source.getText();
        if (policy.shouldDismissPopup(text, cursor)) {
            dismissPopup();
        } else if ((popup != null && popup.isShowing()) || policy.shouldShowPopup(text, cursor)) {
            showPopup(policy.getQuery(text));
        }
    }

    public static final class Builder<T> {
        private final EditText source;
        private AutocompletePolicy policy;
        private AutocompletePresenter<T> presenter;
        private AutocompleteCallback<T> callback;

        private Builder(EditText source) {
            this.source = source;
        }

        public Builder<T> with(AutocompletePolicy policy) {
            this.policy = policy;
            return this;
        }

        public Builder<T> with(AutocompletePresenter<T> presenter) {
            this.presenter = presenter;
            return this;
        }

        public Builder<T> with(AutocompleteCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        /**
         * No defaults are filled in here, so without a policy the first text change fails; the
         * library falls back to its SimplePolicy when none is set.
         */
        public Autocomplete<T> build() {
            return new Autocomplete<>(this);
        }
    }
}
