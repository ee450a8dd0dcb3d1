/*
 * Drives a floating star button and a count label: setStars switches the button between filled and
 * empty star icons and shows, fades in or fades out the label, while clicks go to the listener
 * given to the constructor. The constructor hides the label, shows the button and registers itself
 * as click handler, so the first positive count fades the label in. prevStars holds the last count
 * shown and decides which transition runs.
 */
package org.dorvarel.ui.fragment.favorite;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.dorvarel.R;

public class FavButton implements View.OnClickListener
{
    public interface OnFavButtonClickListener
    {
        void onFavButtonClicked();
    }

    private FloatingActionButton fab;
    private TextView favCount;
    /**
     * Last count passed to setStars; starts at 0 to match the label hidden in the constructor.
     */
    private int prevStars;
    private OnFavButtonClickListener listener;

    public FavButton(FloatingActionButton button, TextView favCount, OnFavButtonClickListener listener)
    {
        this.fab = button;
        prevStars = 0;
        this.favCount = favCount;
        this.listener = listener;
        favCount.setVisibility(View.GONE);
        button.show();
        button.setOnClickListener(this);
    }

    public void setStars(int count)
    {
        // An unchanged count is ignored, so a first call with 0 does nothing and leaves the
        // button's current icon and the hidden label as they are.
        if (count == prevStars)
            return;

        Log.d("FAVBUTTON", "PREV = " + prevStars + " COUNT = " + count);

        favCount.setText(String.valueOf(count));

        if (count > 0)
        {
            fab.setImageResource(R.drawable.star);
            favCount.setVisibility(View.VISIBLE);

            // The label only fades in when crossing from zero, e.g. 0 to 2 animates but 2 to 3
            // just changes the text.
            if (prevStars == 0)
                ObjectAnimator.ofFloat(favCount, "alpha", 0f, 1f).setDuration(250).start();
        }
        else
        {
            // Zero and negative counts both land here and show the empty star.
            fab.setImageResource(R.drawable.star_empty);

            // From a positive count the label fades out over 250 ms before being hidden; if it was
            // already at zero it is hidden at once.
            if (prevStars > 0)
            {
                ObjectAnimator animator = ObjectAnimator.ofFloat(favCount, "alpha", 1f, 0f).setDuration(250);
                animator.addListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        super.onAnimationEnd(animation);
                        // prevStars is reassigned right after start, so this reads the newest
                        // count: if a positive count arrived during the fade, the label is left
                        // visible.
                        if (prevStars <= 0)
                            favCount.setVisibility(View.GONE);
                    }
                });
                animator.start();
            }
            else
                favCount.setVisibility(View.GONE);
        }

        prevStars = count;
    }

    @Override
    public void onClick(View v)
    {
        listener.onFavButtonClicked();
    }
}
