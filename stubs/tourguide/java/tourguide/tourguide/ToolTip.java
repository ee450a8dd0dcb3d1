// Stand-in for TourGuide (tourguide.tourguide.ToolTip): the text of a guide bubble and how it
// appears.
package tourguide.tourguide;

import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.Animation;

/**
 * Each setter stores its value and returns this, so calls chain; in this stub the title,
 * description and enter animation start as null and the shadow starts off.
 */
public class ToolTip {
    String title;
    String description;
    int textColor = Color.WHITE;
    boolean shadow;
    int gravity = Gravity.CENTER;
    Animation enterAnimation;

    public ToolTip setTitle(String title) {
        this.title = title;
        return this;
    }

    public ToolTip setDescription(String description) {
        this.description = description;
        return this;
    }

    public ToolTip setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public ToolTip setShadow(boolean shadow) {
        this.shadow = shadow;
        return this;
    }

    public ToolTip setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ToolTip setEnterAnimation(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }
}
