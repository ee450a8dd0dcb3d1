/*
 * Draws a row of numbered square tiles that can be tapped, each styled by a selection state.
 * layout(count) creates the tiles, records them in items and adds them as children, then links
 * them into a horizontal spread chain with a ConstraintSet and applies it. setCount rebuilds the
 * whole row from nothing, setState restyles a single tile by its index, and a tap passes the
 * tile's zero-based index to the listener.
 */
package org.dorvarel.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Constraints;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.R;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.utils.DimensionsUtil;

public class CompetitionSliderView extends ConstraintLayout {

    /**
     * Tiles in display order, so a list index, a tile's tag and its shown number minus one all
     * match; setState and getCount depend on this list mirroring the children.
     */
    private List<AppCompatTextView> items;
    /**
     * Read when a tap happens rather than when the tile is built, so a listener set after layout
     * still gets taps; while it is null, taps are ignored.
     */
    private ItemClickListener<Integer> itemClickListener;

    public CompetitionSliderView(Context context) {
        super(context);
        this.items = new ArrayList<>();
        // Every constructor starts with ten tiles until setCount changes the number.
        layout(10);
    }

    public CompetitionSliderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.items = new ArrayList<>();
        layout(10);
    }

    public CompetitionSliderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.items = new ArrayList<>();
        layout(10);
    }

    public CompetitionSliderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.items = new ArrayList<>();
        layout(10);
    }

    public void setOnItemClickListener(ItemClickListener<Integer> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getCount() {
        return this.items.size();
    }

    public void setCount(int count) {
        // Clearing both the list and the children first keeps old tiles out of the new chain,
        // since layout only appends.
        this.items.clear();
        this.removeAllViews();
        // The count is clamped to 0..32; for example 40 gives 32 tiles and -3 gives none.
        layout(Math.max(0, Math.min(count, 32)));
    }

    public void setState(int position, CompetitionSlideState state) {
        // Positions at or beyond the tile count are ignored, so callers may send states for
        // indexes the row does not have.
        if (position >= this.items.size()) {
            return;
        }

        AppCompatTextView item = this.items.get(position);

        if (state == CompetitionSlideState.NOT_SELECTED) {

            item.setBackgroundResource(R.drawable.competition_item_shape_white);
            item.setTextColor(Color.BLACK);
        } else if (state == CompetitionSlideState.SELECTED) {

            item.setBackgroundResource(R.drawable.competition_item_shape_green);
            item.setTextColor(Color.WHITE);
        } else {

            item.setBackgroundResource(R.drawable.competition_item_shape_blue);
            item.setTextColor(Color.WHITE);
        }
    }

    private void layout(int count) {
        ConstraintSet set = new ConstraintSet();

        for (int i = 0; i < count; i++) {

            // The 22 dp size, converted to pixels, is used both for the layout params and for the
            // ConstraintSet width and height.
            int size = DimensionsUtil.getPixelsFromDp(getContext(), 22);
            AppCompatTextView item = new AppCompatTextView(getContext());
            // ConstraintSet refers to views only by id, so each tile needs a unique id before any
            // constraint is added.
            item.setId(View.generateViewId());
            item.setText(String.valueOf(i + 1));
            item.setGravity(Gravity.CENTER);
            item.setTextSize(11.0f);
            item.setLayoutParams(new Constraints.LayoutParams(size, size));
            // The tile goes into items before the setState call below, because setState looks it
            // up by position and would skip it otherwise.
            this.items.add(item);
            item.setShadowLayer(3, 1.5f, 1.5f, Color.BLACK);
            // The tag holds the zero-based index that the click handler reports, while the text is
            // one-based: tag 0 shows "1".
            item.setTag(i);
            this.addView(item);

            setState(i, CompetitionSlideState.NOT_SELECTED);

            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.itemClicked((Integer)view.getTag());
                    }
                }
            });

            set.constrainWidth(item.getId(), size);
            set.constrainHeight(item.getId(), size);
            // Tying the top and bottom to the parent centers each tile vertically.
            set.connect(item.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(item.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        // A horizontal chain needs at least two items
        if (this.items.size() < 2) {
            // With zero or one tile, only size and vertical constraints are applied, so a single
            // tile has no horizontal constraint.
            set.applyTo(this);
            return;
        }

        AppCompatTextView firstItem = this.items.get(0);
        set.connect(firstItem.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(firstItem.getId(), ConstraintSet.END, this.items.get(1).getId(), ConstraintSet.START);

        // The inner tiles run from the second to the second-to-last; with two tiles this loop does
        // nothing, because the first and last links already join them.
        for (int i = 1; i < count - 1; i++) {
            AppCompatTextView item = this.items.get(i);
            set.connect(item.getId(), ConstraintSet.START, this.items.get(i - 1).getId(), ConstraintSet.END);
            set.connect(item.getId(), ConstraintSet.END, this.items.get(i + 1).getId(), ConstraintSet.START);
        }

        AppCompatTextView lastItem = this.items.get(this.items.size() - 1);
        set.connect(lastItem.getId(), ConstraintSet.START, this.items.get(this.items.size() - 2).getId(), ConstraintSet.END);
        set.connect(lastItem.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

        // ConstraintLayout takes the chain style from the chain's head, the first tile, and spread
        // divides the free width evenly around the tiles.
        for (View item: this.items) {
            set.setHorizontalChainStyle(item.getId(), ConstraintSet.CHAIN_SPREAD);
        }

        // Applied after every tile has been added, since applyTo works on children that are
        // already present.
        set.applyTo(this);
    }

    public enum CompetitionSlideState {
        NOT_SELECTED,
        SELECTED,
        CURRENT
    }
}
