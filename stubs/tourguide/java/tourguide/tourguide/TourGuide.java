// Stand-in for TourGuide (tourguide.tourguide.TourGuide): shows a guide bubble (title and
// description) next to a view, with a dot on the view when a Pointer is set; a tap on the
// bubble, or cleanUp(), removes it.
package tourguide.tourguide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class TourGuide {

    public enum Technique {
        Click
    }

    private final Activity activity;
    private ToolTip toolTip;
    private Pointer pointer;
    private PopupWindow bubble;
    private PopupWindow dot;

    private TourGuide(Activity activity) {
        this.activity = activity;
    }

    public static TourGuide init(Activity activity) {
        return new TourGuide(activity);
    }

    public TourGuide with(Technique technique) {
        // The technique is ignored in this stub; in the real TourGuide it picks the pointer's
        // animation, Click making the pointer pulse like a tap.
        return this;
    }

    public TourGuide setToolTip(ToolTip toolTip) {
        this.toolTip = toolTip;
        return this;
    }

    public TourGuide setPointer(Pointer pointer) {
        this.pointer = pointer;
        return this;
    }

    /** Shows the dot, then the bubble over it (so the bubble is the latest popup window). */
    public TourGuide playOn(View view) {
        float density = activity.getResources().getDisplayMetrics().density;
        if (pointer != null) {
            View mark = new View(activity);
            int size = Math.round(20 * density);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#CCF5C542"));
            mark.setBackground(circle);
            dot = new PopupWindow(mark, size, size, false);
            dot.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dot.showAsDropDown(view, (view.getWidth() - size) / 2, -(view.getHeight() + size) / 2);
        }
        if (toolTip != null) {
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            int padding = Math.round(12 * density);
            content.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#E6232838"));
            background.setCornerRadius(8 * density);
            content.setBackground(background);
            if (toolTip.shadow) {
                content.setElevation(6 * density);
            }
            addText(content, toolTip.title, 16, true);
            addText(content, toolTip.description, 14, false);
            bubble = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            bubble.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cleanUp();
                }
            });
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Only the TOP bit of the gravity is read here: any other gravity, CENTER included,
            // puts the bubble below the view at its left edge, whereas the real TourGuide also
            // honours LEFT, RIGHT and centring.
            boolean above = (toolTip.gravity & Gravity.TOP) == Gravity.TOP;
            int y = above ? -view.getHeight() - content.getMeasuredHeight() : 0;
            bubble.showAsDropDown(view, 0, y);
            if (toolTip.enterAnimation != null) {
                content.startAnimation(toolTip.enterAnimation);
            }
        }
        return this;
    }

    private void addText(LinearLayout parent, String text, int sizeSp, boolean bold) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(toolTip.textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        if (bold) {
            view.setTypeface(null, android.graphics.Typeface.BOLD);
        }
        parent.addView(view);
    }

    public void cleanUp() {
        if (bubble != null) {
            bubble.dismiss();
            bubble = null;
        }
        if (dot != null) {
            dot.dismiss();
            dot = null;
        }
    }
}
