/*
 * Builds a bet card as a vertical LinearLayout holding three TextViews made in code: from top to
 * bottom, a section line, a bold name line and a coefficient badge. init creates and styles them
 * and fills the two text lines from XML attributes or defaults. The setters then update the text,
 * with the coefficient formatted by OddHelper, and setState recolours the badge or hides it
 * according to the user's challenge state. Tapping the card shows the section and name in a toast.
 */
package org.dorvarel.ui.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.entity.challenge.ChallengeUserState;
import org.dorvarel.utils.DimensionsUtil;
import org.dorvarel.utils.OddHelper;
import org.dorvarel.utils.TooltipUtil;

public class ChallengeBetView extends LinearLayout implements View.OnClickListener {

    private TextView betName;
    private TextView betSection;
    private TextView betView;

    /**
     * All constructors run init; this one passes null attrs, so the card starts with the defaults
     * "Bet" and "Who will win?".
     */
    public ChallengeBetView(Context context) {
        super(context);
        init(null);
    }

    public ChallengeBetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ChallengeBetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public void setName(String text) {
        betName.setText(text);
    }

    public void setSection(String text) {
        betSection.setText(text);
    }

    public void setCoefficient(double value, OddType oddTypeFirst) {
        betView.setText(OddHelper.format(oddTypeFirst, value));
    }

    /**
     * Resets visibility, name colour and badge background first, so a card earlier set to NOT_SET
     * or HIDDEN shows fully again; state must not be null, because switching on a null enum
     * throws.
     */
    public void setState(ChallengeUserState state) {
        betView.setVisibility(VISIBLE);
        betSection.setVisibility(VISIBLE);
        betName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        betView.setBackgroundResource(R.drawable.bet_shape_amount);
        // The cast relies on bet_shape_amount inflating to a GradientDrawable, and any state
        // without its own case keeps the accent colour set next.
        GradientDrawable drawable = (GradientDrawable) betView.getBackground();
        drawable.setColor(getColorFromResource(R.color.colorAccent));
        switch (state) {
            case Won:
                drawable.setColor(getColorFromResource(R.color.bet_shape_amount_won));
                break;
            case Lost:
                drawable.setColor(getColorFromResource(R.color.bet_shape_amount_lost));
                break;
            case NOT_SET:
                // NOT_SET and HIDDEN overwrite the name text and setState never restores it, so
                // setName must be called again when the card later shows a real bet.
                betName.setText(getContext().getString(R.string.not_set));
                betName.setTextColor(getColorFromResource(R.color.colorAccent));
                betView.setVisibility(GONE);
                betSection.setVisibility(GONE);
                break;
            case HIDDEN:
                betName.setText(getContext().getString(R.string.bet_hidden));
                betView.setVisibility(GONE);
                betSection.setVisibility(GONE);
                break;
        }
    }

    private void init(AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(R.drawable.challenge_bet_shape);
        betView = getTextView();
        betName = getTextView();
        betSection = getTextView();
        // The order of the addView calls fixes the vertical order: section, then name, then the
        // coefficient badge.
        addView(betSection);
        addView(betName);
        addView(betView);
        betSection.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        betName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        betView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        betView.setBackgroundResource(R.drawable.bet_shape_amount);
        // The arguments are left, right, top, bottom: the badge gets 8dp above and below, while
        // the section and name lines get 8dp left and right.
        setMargins(betView, 0, 0, 8, 8);
        betView.setTextColor(Color.BLACK);
        betName.setTextColor(Color.WHITE);
        betName.setTypeface(null, Typeface.BOLD);
        betName.setMaxLines(1);
        betView.setTypeface(null, Typeface.BOLD);
        betName.setEllipsize(TextUtils.TruncateAt.END);
        betSection.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        betSection.setMaxLines(1);
        betSection.setEllipsize(TextUtils.TruncateAt.END);
        betSection.setTypeface(null, Typeface.BOLD);
        setMargins(betSection, 8, 8, 0,0);
        setMargins(betName, 8, 8, 0, 0);
        betName.setShadowLayer(2, 2, 2, Color.BLACK);
        betSection.setShadowLayer(2, 2, 2, Color.BLACK);

        // These defaults apply only when attrs is null; when attrs is present, an attribute
        // missing from the XML makes getString return null and the line shows empty text.
        String name = "Bet";
        String section = "Who will win?";
        if (attrs != null) {
            TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.ChallengeBetView);
            // The indices are positions in the ChallengeBetView styleable array and must match its
            // attribute order; recycle hands the TypedArray back to the framework and must come
            // after every read.
            name = styledAttributes.getString(1);
            section = styledAttributes.getString(2);
            styledAttributes.getFloat(0, 0.0f);
            styledAttributes.recycle();
        }
        betName.setText(name);
        betSection.setText(section);
        setOnClickListener(this);
    }

    private TextView getTextView() {
        TextView textView = new TextView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Mutates the LayoutParams that getTextView attached, so the cast holds only for views made
     * there; each dp value goes through DimensionsUtil.getPixelsFromDp and is reordered into the
     * left, top, right, bottom order that LayoutParams.setMargins expects.
     */
    private void setMargins(View textView, int left, int right, int top, int bottom) {
        LayoutParams betNameLayoutParams = (LayoutParams) textView.getLayoutParams();
        betNameLayoutParams.setMargins(DimensionsUtil.getPixelsFromDp(getContext(), left),
                DimensionsUtil.getPixelsFromDp(getContext(), top),
                DimensionsUtil.getPixelsFromDp(getContext(), right),
                DimensionsUtil.getPixelsFromDp(getContext(), bottom));
    }

    private int getColorFromResource(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    @Override
    public void onClick(View v) {
        String type = betSection.getText().toString().trim();
        String name = betName.getText().toString().trim();
        // Shows a toast only when both trimmed texts are non-empty; with the defaults it reads
        // "Who will win?: Bet". A section hidden by setState still counts, since only its text is
        // checked.
        if (type.length() > 0 && name.length() > 0) {
            TooltipUtil.displayToast(getContext(), String.format(Locale.getDefault(), "%s: %s", type, name));
        }
    }
}
