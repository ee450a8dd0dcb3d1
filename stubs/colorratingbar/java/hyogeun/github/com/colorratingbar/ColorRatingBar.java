// Stand-in for hyogeun's ColorRatingBar (hyogeun.github.com.colorratingbar.ColorRatingBar): a
// plain star rating bar with gold stars.
package hyogeun.github.com.colorratingbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

public class ColorRatingBar extends AppCompatRatingBar {

    public ColorRatingBar(Context context) {
        this(context, null);
    }

    public ColorRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed tints replace the library's colour attributes, which this stub never reads.
        setProgressTintList(ColorStateList.valueOf(Color.parseColor("#F5C542")));
        setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#8A8FA3")));
    }
}
