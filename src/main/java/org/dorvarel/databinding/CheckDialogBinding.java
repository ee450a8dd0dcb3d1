/*
 * Exposes the check_dialog layout through typed fields under a RelativeLayout root: desc and
 * subtitle text, a RadioGroup called group, and two TextViews named ok and secondButton. The
 * static inflate methods create the view tree and pass it to bind, which resolves each id in turn.
 * It constructs the holder only when all five resolve. The holder stores references only and sets
 * no text or listeners itself.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

public final class CheckDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView desc;

    @NonNull
    public final RadioGroup group;

    @NonNull
    public final TextView ok;

    @NonNull
    public final TextView secondButton;

    @NonNull
    public final TextView subtitle;

    private CheckDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
            @NonNull RadioGroup group, @NonNull TextView ok, @NonNull TextView secondButton,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.desc = desc;
        this.group = group;
        this.ok = ok;
        this.secondButton = secondButton;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a root that is neither attached nor given parent layout params, since no parent is
     * supplied.
     */
    @NonNull
    public static CheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.check_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each check follows the same pattern: set id, look up, break out on null. The shared
            // throw then needs only the last id to build its message.
            id = R.id.desc;
            TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.group;
            RadioGroup group = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.secondButton;
            TextView secondButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // All five references are non-null here, matching the @NonNull contract of the
            // constructor and fields.
            return new CheckDialogBinding((RelativeLayout) rootView, desc, group, ok, secondButton,
                    subtitle);
        }
        // getResourceName turns the numeric id into its package:type/entry resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
