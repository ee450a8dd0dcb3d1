/*
 * Binds the adapter_zero_double_game_history layout to a typed holder for its single text view.
 * Both inflate overloads lead into bind, which looks up ordinal_tv under the root and either wraps
 * the root and that view in a new instance or throws. Callers therefore only ever receive a holder
 * whose fields are all set.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

public final class AdapterZeroDoubleGameHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ordinalTv;

    private AdapterZeroDoubleGameHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView ordinalTv) {
        this.rootView = rootView;
        this.ordinalTv = ordinalTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterZeroDoubleGameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterZeroDoubleGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it, and attaching is left
        // to the next step. Passing attachToParent as true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_zero_double_game_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterZeroDoubleGameHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ordinal_tv;
            TextView ordinalTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            // On a miss the break skips the return and falls through to the throw, with id still
            // naming the view that was not found.
            if (ordinalTv == null) {
                break missingId;
            }

            return new AdapterZeroDoubleGameHistoryBinding((ConstraintLayout) rootView, ordinalTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
