/*
 * Holds typed references to the views of the bet group tutorial dialog: a hint text, a
 * RecyclerView of pages, a title text and a gesture image. Both inflate overloads build the layout
 * and pass its root to bind. bind finds each child by id and builds the holder through the private
 * constructor. bind can also wrap a root that was inflated elsewhere. The dialog container is the
 * root itself, so dialogCl and getRoot() return the same object.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

/**
 * Binding for bet_group_tutorial_dialog: the dialog's root, the pager of tutorial pages and the
 * swipe hint (gesture image, title and hint text), all required.
 */
public final class BetGroupTutorialDialogBinding implements ViewBinding {
    /**
     * This is the same object as dialogCl. It is kept private and exposed through getRoot() with
     * its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView betGroupTutorialHintTv;

    @NonNull
    public final RecyclerView betGroupTutorialRv;

    @NonNull
    public final TextView betGroupTutorialTitleTv;

    @NonNull
    public final ConstraintLayout dialogCl;

    @NonNull
    public final ImageView swipeGestureIv;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so none of the fields is
     * ever null.
     */
    private BetGroupTutorialDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView betGroupTutorialHintTv, @NonNull RecyclerView betGroupTutorialRv,
            @NonNull TextView betGroupTutorialTitleTv, @NonNull ConstraintLayout dialogCl,
            @NonNull ImageView swipeGestureIv) {
        this.rootView = rootView;
        this.betGroupTutorialHintTv = betGroupTutorialHintTv;
        this.betGroupTutorialRv = betGroupTutorialRv;
        this.betGroupTutorialTitleTv = betGroupTutorialTitleTv;
        this.dialogCl = dialogCl;
        this.swipeGestureIv = swipeGestureIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BetGroupTutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached, and the layout_ attributes on its XML root
        // are not applied because there is nothing to build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BetGroupTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed here only so the root gets layout params from it. Attaching is done
        // separately below, so bind receives this layout's root and not the parent.
        View root = inflater.inflate(R.layout.bet_group_tutorial_dialog, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true. A null parent here
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BetGroupTutorialDialogBinding bind(@NonNull View rootView) {
        int id;
        // findChildViewById searches only below the root, which is why dialog_cl, the root's own
        // id, is taken by casting instead of by lookup. id always holds the last id tried, so a
        // break reports the exact view that was absent.
        missingId: {
            id = R.id.bet_group_tutorial_hint_tv;
            TextView betGroupTutorialHintTv = ViewBindings.findChildViewById(rootView, id);
            if (betGroupTutorialHintTv == null) {
                break missingId;
            }

            id = R.id.bet_group_tutorial_rv;
            RecyclerView betGroupTutorialRv = ViewBindings.findChildViewById(rootView, id);
            if (betGroupTutorialRv == null) {
                break missingId;
            }

            id = R.id.bet_group_tutorial_title_tv;
            TextView betGroupTutorialTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (betGroupTutorialTitleTv == null) {
                break missingId;
            }

            // The root itself carries dialog_cl.
            ConstraintLayout dialogCl = (ConstraintLayout) rootView;

            id = R.id.swipe_gesture_iv;
            ImageView swipeGestureIv = ViewBindings.findChildViewById(rootView, id);
            if (swipeGestureIv == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if bind is given a view that is not a
            // ConstraintLayout. That cast runs earlier, for dialogCl, before the gesture image is
            // looked up.
            return new BetGroupTutorialDialogBinding((ConstraintLayout) rootView,
                    betGroupTutorialHintTv, betGroupTutorialRv, betGroupTutorialTitleTv, dialogCl,
                    swipeGestureIv);
        }
        // Reached only through a break. For example, an absent gesture image gives a message
        // ending in the form package:id/swipe_gesture_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
