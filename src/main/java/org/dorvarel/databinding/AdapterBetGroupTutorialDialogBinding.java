/*
 * Ties the views of one inflated tutorial page to typed fields. inflate creates the layout from
 * adapter_bet_group_tutorial_dialog and hands the root to bind. bind looks up each required child
 * by id and then either builds the binding or throws. Callers then reach the views through the
 * public final fields and the root through getRoot.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

/**
 * Binding for adapter_bet_group_tutorial_dialog, one tutorial page: the outer area, the card with
 * its close button, title, chapter list and page number, all required.
 */
public final class AdapterBetGroupTutorialDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final LinearLayout contentLl;

    @NonNull
    public final ConstraintLayout dialogContainerCl;

    @NonNull
    public final ConstraintLayout innerContainerCl;

    @NonNull
    public final TextView pageTv;

    @NonNull
    public final TextView titleTv;

    private AdapterBetGroupTutorialDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeBtn, @NonNull LinearLayout contentLl,
            @NonNull ConstraintLayout dialogContainerCl, @NonNull ConstraintLayout innerContainerCl,
            @NonNull TextView pageTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.contentLl = contentLl;
        this.dialogContainerCl = dialogContainerCl;
        this.innerContainerCl = innerContainerCl;
        this.pageTv = pageTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterBetGroupTutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBetGroupTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view by hand afterwards. With attach true
        // the inflater would return the parent, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.adapter_bet_group_tutorial_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBetGroupTutorialDialogBinding bind(@NonNull View rootView) {
        // Keeps the id currently being looked up, so after a break it names the view that was not
        // found.
        int id;
        // A failed lookup breaks out of this labelled block, which skips the return and falls
        // through to the throw. Lookups run in the order written, so if both page_tv and title_tv
        // are missing, only page_tv is reported.
        missingId: {
            id = R.id.close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.content_ll;
            LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
            if (contentLl == null) {
                break missingId;
            }

            // The root itself carries dialog_container_cl.
            ConstraintLayout dialogContainerCl = (ConstraintLayout) rootView;

            id = R.id.inner_container_cl;
            ConstraintLayout innerContainerCl = ViewBindings.findChildViewById(rootView, id);
            if (innerContainerCl == null) {
                break missingId;
            }

            id = R.id.page_tv;
            TextView pageTv = ViewBindings.findChildViewById(rootView, id);
            if (pageTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // rootView is cast once for dialogContainerCl and again here, so the root and
            // dialogContainerCl are the same object. A root that is not a ConstraintLayout fails
            // at the first cast with ClassCastException.
            return new AdapterBetGroupTutorialDialogBinding((ConstraintLayout) rootView, closeBtn,
                    contentLl, dialogContainerCl, innerContainerCl, pageTv, titleTv);
        }
        // getResourceName turns the int id into its full package:type/entry name, such as one
        // ending in id/page_tv.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning a partly filled binding, keeps every public field
        // non-null as annotated.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
