/*
 * Builds one small round marker for a single recent result, colored by a result letter. Callers
 * chain setLinear and setCharacter, then call setUp, which picks the drawable for the letter and
 * appends this view to the given LinearLayout. ButterKnife.bind in init fills the item view and
 * the three drawables through the matching binding class.
 */
package org.dorvarel.ui.fragment.matches.details.sections.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import org.dorvarel.R;

public class LastActionItemView  extends LinearLayout {

    @BindView(R.id.item)
    View view;

    private LinearLayout linear;
    /**
     * Result letter, compared case-insensitively in setUp.
     */
    private String character;

    @BindDrawable(R.drawable.last_action_won_shape)
    Drawable wCircleColor;
    @BindDrawable(R.drawable.last_action_draw_shape)
    Drawable xCircleColor;
    @BindDrawable(R.drawable.last_action_lost_shape)
    Drawable lCircleColor;

    public LastActionItemView(Context context) {
        super(context);
        init(context);
    }
    public LastActionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public LastActionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    public LastActionItemView setLinear(LinearLayout view){
        linear = view;return this;
    }
    public LastActionItemView setCharacter(String view){
        character = view;return this;
    }

    /**
     * Both setters must be called first, because setUp dereferences character and linear. X, W and
     * L in any case pick the draw, won and lost shapes. Any other letter leaves the background as
     * inflated, but the view is still added.
     */
    public LastActionItemView setUp(){
        if(character.equalsIgnoreCase("X"))
            view.setBackground(xCircleColor);
        else if(character.equalsIgnoreCase("W"))
            view.setBackground(wCircleColor);
        else if(character.equalsIgnoreCase("L"))
            view.setBackground(lCircleColor);
        linear.addView(this);
        return this;
    }


    /**
     * Shared by all three constructors. Binding runs after inflation so that R.id.item already
     * exists inside this view.
     */
    private void init(Context context) {
        inflate(context, R.layout.item_match_details_last_actions, this);
        setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this);
    }

}
