/*
 * Binds the big_button_navigation_adapter layout to a holder with five views, all under a
 * ConstraintLayout root: a TrapezoidSvgImageView background, a title TextView, a LinearLayout
 * container, an icon ImageView and a plain View indicator. Creation always goes through bind,
 * either directly on an existing view or via one of the inflate overloads. bind returns an
 * instance only after every lookup has succeeded. The fields are final, so the references are
 * fixed for the life of the holder.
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
import org.dorvarel.ui.fragment.home.adapter.TrapezoidSvgImageView;

public final class BigButtonNavigationAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TrapezoidSvgImageView backgroundIv;

    @NonNull
    public final TextView btnTitleTv;

    @NonNull
    public final LinearLayout buttonContainerLl;

    @NonNull
    public final ImageView iconIv;

    /**
     * Declared as a plain View, so bind stores the lookup result without a cast.
     */
    @NonNull
    public final View indicatorV;

    private BigButtonNavigationAdapterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TrapezoidSvgImageView backgroundIv, @NonNull TextView btnTitleTv,
            @NonNull LinearLayout buttonContainerLl, @NonNull ImageView iconIv,
            @NonNull View indicatorV) {
        this.rootView = rootView;
        this.backgroundIv = backgroundIv;
        this.btnTitleTv = btnTitleTv;
        this.buttonContainerLl = buttonContainerLl;
        this.iconIv = iconIv;
        this.indicatorV = indicatorV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BigButtonNavigationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BigButtonNavigationAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params for that parent even
        // though attachToRoot is false. The separate addView then performs the attach when asked.
        View root = inflater.inflate(R.layout.big_button_navigation_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BigButtonNavigationAdapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.background_iv;
            // The cast throws a ClassCastException if the view with this id is some other type.
            // Only a null result is routed to the error below.
            TrapezoidSvgImageView backgroundIv =
                    (TrapezoidSvgImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundIv == null) {
                break missingId;
            }

            id = R.id.btn_title_tv;
            TextView btnTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnTitleTv == null) {
                break missingId;
            }

            id = R.id.button_container_ll;
            LinearLayout buttonContainerLl =
                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonContainerLl == null) {
                break missingId;
            }

            id = R.id.icon_iv;
            ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.indicator_v;
            View indicatorV = ViewBindings.findChildViewById(rootView, id);
            if (indicatorV == null) {
                break missingId;
            }

            return new BigButtonNavigationAdapterBinding((ConstraintLayout) rootView, backgroundIv,
                    btnTitleTv, buttonContainerLl, iconIv, indicatorV);
        }
        // Lookups run in field order, so when several views are absent only the first in that
        // order is reported. For example, a layout missing both btn_title_tv and icon_iv reports
        // btn_title_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
