/*
 * Builds a multi-select dialog from a Builder that collects items with their labels, the initially
 * checked items and the settings for two buttons. The constructor copies the initial checks into a
 * set, and onCreate adds one check box row per item, each adding its item to that set or removing
 * it. Each enabled button optionally closes the dialog, then passes the checked items to its
 * listener, ordered as they were added to the builder rather than as they were ticked.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.dorvarel.R;

/**
 * A dialog with a list of check boxes, one per item, and up to two buttons that report the
 * checked items (in the order the items were added). Built with {@link Builder}.
 */
public class CheckDialog<T> extends BaseDialog {

    public interface OnCheckDialogButtonClickListener<T> {
        void onClick(Collection<T> checked);
    }

    private final Builder<T> builder;
    /**
     * Membership uses equals, so equal items share one checked state.
     */
    private final Set<T> checked = new LinkedHashSet<>();

    private CheckDialog(Builder<T> builder) {
        super(builder.context);
        this.builder = builder;
        // An initial check for an item that was never added stays in the set but is never
        // reported, since checkedInOrder walks only the builder's items.
        checked.addAll(builder.currentChecked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // This dialog passes no layout id to BaseDialog, so it sets its own content and sizes it.
        setContentView(R.layout.check_dialog);
        resizeDialog();

        TextView subtitle = findViewById(R.id.subtitle);
        // A null or empty title hides the subtitle view.
        if (TextUtils.isEmpty(builder.title)) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setText(builder.title);
        }
        findViewById(R.id.desc).setVisibility(View.GONE);

        ViewGroup group = findViewById(R.id.group);
        // items and labels share an index, because addItem always appends to both.
        for (int i = 0; i < builder.items.size(); i++) {
            final T item = builder.items.get(i);
            View row = inflater.inflate(R.layout.checkbox_item, group, false);
            group.addView(row);
            CheckBox box = row.findViewById(R.id.box);
            box.setText(builder.labels.get(i));
            // The box shows its initial state before the listener is attached, so setting it adds
            // nothing to the set.
            box.setChecked(checked.contains(item));
            box.setOnCheckedChangeListener((view, isChecked) -> {
                if (isChecked) checked.add(item);
                else checked.remove(item);
            });
        }

        setUpButton(findViewById(R.id.ok), builder.firstButtonTitle, builder.firstButtonEnabled,
                builder.firstButtonListener);
        setUpButton(findViewById(R.id.secondButton), builder.secondButtonTitle,
                builder.secondButtonEnabled, builder.secondButtonListener);
    }

    private void setUpButton(TextView button, String title, boolean enabled,
                             OnCheckDialogButtonClickListener<T> listener) {
        // A disabled button is hidden and gets no click handler.
        if (!enabled) {
            button.setVisibility(View.GONE);
            return;
        }
        // A null title keeps the text the layout gives the button.
        if (title != null) button.setText(title);
        button.setOnClickListener(v -> {
            // With auto dismiss on, the dialog closes first, then the listener runs.
            if (builder.autoDismiss) dismiss();
            if (listener != null) listener.onClick(checkedInOrder());
        });
    }

    /**
     * For example, items A, B, C with C then A ticked give [A, C].
     */
    private List<T> checkedInOrder() {
        List<T> result = new ArrayList<>();
        for (T item : builder.items) {
            if (checked.contains(item)) result.add(item);
        }
        return result;
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> items = new ArrayList<>();
        private final List<String> labels = new ArrayList<>();
        private final List<T> currentChecked = new ArrayList<>();
        private String title;
        private String firstButtonTitle;
        private String secondButtonTitle;
        /**
         * Both buttons are shown by default, and autoDismiss starts false.
         */
        private boolean firstButtonEnabled = true;
        private boolean secondButtonEnabled = true;
        private boolean autoDismiss;
        private OnCheckDialogButtonClickListener<T> firstButtonListener;
        private OnCheckDialogButtonClickListener<T> secondButtonListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> addItem(T item, String label) {
            items.add(item);
            labels.add(label);
            return this;
        }

        public Builder<T> title(String title) {
            this.title = title;
            return this;
        }

        public Builder<T> firstButtonTitle(String title) {
            this.firstButtonTitle = title;
            return this;
        }

        public Builder<T> secondButtonTitle(String title) {
            this.secondButtonTitle = title;
            return this;
        }

        /**
         * A disabled button is not shown.
         */
        public Builder<T> firstButtonEnabled(boolean enabled) {
            this.firstButtonEnabled = enabled;
            return this;
        }

        public Builder<T> secondButtonEnabled(boolean enabled) {
            this.secondButtonEnabled = enabled;
            return this;
        }

        /**
         * Whether a button click closes the dialog before its listener runs.
         */
        public Builder<T> setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * The items checked when the dialog opens.
         */
        public Builder<T> currentChecked(Collection<T> checked) {
            // Each call replaces the earlier set, and null leaves no initial checks.
            currentChecked.clear();
            if (checked != null) currentChecked.addAll(checked);
            return this;
        }

        public Builder<T> setOnFirstButtonClickListener(OnCheckDialogButtonClickListener<T> listener) {
            this.firstButtonListener = listener;
            return this;
        }

        public Builder<T> setOnSecondButtonClickListener(OnCheckDialogButtonClickListener<T> listener) {
            this.secondButtonListener = listener;
            return this;
        }

        public CheckDialog<T> build() {
            // Each build makes a new dialog that reads this builder's lists, so changes made to
            // the builder later reach dialogs not yet created.
            return new CheckDialog<>(this);
        }
    }
}
