/*
 * Wraps the adapter_zero_double_game_roulette_item layout, whose root must be a ConstraintLayout
 * holding a TextView with id ordinal_tv. The one-argument inflate delegates with no parent. The
 * three-argument form inflates, optionally attaches, and hands the root to bind, which does the
 * lookup and builds the instance through the private constructor.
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

public final class AdapterZeroDoubleGameRouletteItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ordinalTv;

    private AdapterZeroDoubleGameRouletteItemBinding(@NonNull ConstraintLayout rootView,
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
    public static AdapterZeroDoubleGameRouletteItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root is inflated standalone and the caller
        // decides where to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterZeroDoubleGameRouletteItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_zero_double_game_roulette_item, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterZeroDoubleGameRouletteItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ordinal_tv;
            // id is assigned before the lookup, so a failed search leaves it pointing at the
            // missing view for the error message below.
            TextView ordinalTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ordinalTv == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the bound root is not a
            // ConstraintLayout.
            return new AdapterZeroDoubleGameRouletteItemBinding((ConstraintLayout) rootView,
                    ordinalTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
