/*
 * Binds the checkbox_item layout, a LinearLayout root containing one CheckBox with id box. bind
 * performs the single lookup and wraps the root and box, throwing a NullPointerException that
 * names the id when the box is absent. Both inflate overloads end in bind.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

public final class CheckboxItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox box;

    private CheckboxItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox box) {
        this.rootView = rootView;
        this.box = box;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout captured in bind, the same object that was inflated or passed
        // in.
        return rootView;
    }

    @NonNull
    public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.checkbox_item, parent, false);
        // Adding happens only after a detached inflate, so the view enters parent exactly once.
        // Passing true with a null parent throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.box;
            CheckBox box = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (box == null) {
                break missingId;
            }

            return new CheckboxItemBinding((LinearLayout) rootView, box);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
