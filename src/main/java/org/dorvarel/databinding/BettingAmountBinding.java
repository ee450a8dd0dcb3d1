/*
 * Holds typed references into the betting_amount layout: an add ImageView and two EditTexts,
 * amount and fictive, inside a RelativeLayout root. bind checks the three ids in the order add,
 * amount, fictive and stops at the first one absent, turning it into a NullPointerException that
 * names it. The inflate overloads only produce a root and pass it to bind. rootView and
 * amountContainer end up as the same RelativeLayout object, so getRoot() and amountContainer are
 * interchangeable.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

public final class BettingAmountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView add;

    @NonNull
    public final EditText amount;

    @NonNull
    public final RelativeLayout amountContainer;

    @NonNull
    public final EditText fictive;

    private BettingAmountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
            @NonNull EditText amount, @NonNull RelativeLayout amountContainer,
            @NonNull EditText fictive) {
        this.rootView = rootView;
        this.add = add;
        this.amount = amount;
        this.amountContainer = amountContainer;
        this.fictive = fictive;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BettingAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BettingAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.betting_amount, parent, false);
        // parent.addView is called without a null check, so passing true with a null parent
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BettingAmountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.add;
            ImageView add = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            // Reassigning id before each lookup keeps it matched to whichever view is being
            // searched. For example, if add is found but amount is not, the message names amount.
            id = R.id.amount;
            EditText amount = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            // The root layout itself serves as the amount container
            RelativeLayout amountContainer = (RelativeLayout) rootView;

            id = R.id.fictive;
            EditText fictive = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (fictive == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null views.
            return new BettingAmountBinding((RelativeLayout) rootView, add, amount,
                    amountContainer, fictive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
