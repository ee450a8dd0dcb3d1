/*
 * Fills LastActionItemView's item view and its three result drawables from a source view, and lets
 * them be released once. ButterKnife finds this class by name when the view calls
 * ButterKnife.bind(this).
 */
package org.dorvarel.ui.fragment.matches.details.sections.views;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class LastActionItemView_ViewBinding implements Unbinder {
    private LastActionItemView target;

    public LastActionItemView_ViewBinding(LastActionItemView target) {
        // With a single argument, the view itself is the source searched for R.id.item.
        this(target, target);
    }

    public LastActionItemView_ViewBinding(LastActionItemView target, View source) {
        this.target = target;

        // findRequiredView throws if R.id.item is absent, and the quoted text names the field in
        // that error.
        target.view = Utils.findRequiredView(source, R.id.item, "field 'view'");
        Context context = source.getContext();
        target.xCircleColor = ContextCompat.getDrawable(context, R.drawable.last_action_draw_shape);
        target.wCircleColor = ContextCompat.getDrawable(context, R.drawable.last_action_won_shape);
        target.lCircleColor = ContextCompat.getDrawable(context, R.drawable.last_action_lost_shape);
    }

    @Override
    public void unbind() {
        LastActionItemView target = this.target;
        // A second unbind throws. Only view is cleared; the drawables stay set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
    }
}
