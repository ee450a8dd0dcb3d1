/*
 * Registers itself with both the seek bar and the text field in its constructor, then mirrors
 * whichever one the user changes into the other. Bar progress is an offset from min: progress p
 * stands for a stake of min + p, and the bar's max is max - min. The updating flag is set around
 * every write this class makes, so the callbacks those writes trigger return early. After each
 * change showReturn reads the stake back from the field and reports its return only while the host
 * is active.
 */
package org.dorvarel.ui.fragment.bets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

/**
 * Keeps a stake field and its seek bar together between a minimum and a maximum, and tells the
 * display the return of the stake (stake times the multiplier) whenever the stake changes.
 */
public class BetSliderController implements SeekBar.OnSeekBarChangeListener, TextWatcher {

    public interface ReturnDisplay {
        void setReturnValue(long value);
    }

    private final BaseBettingController.FragmentCallback fragmentCallback;
    private final ReturnDisplay returnDisplay;
    private final EditText amountEditText;
    private final SeekBar seekBar;
    private long min;
    private long max;
    private double multiplier;
    /** Set while this class writes the field or the bar, so the other does not echo it back. */
    private boolean updating;

    public BetSliderController(BaseBettingController.FragmentCallback fragmentCallback, ReturnDisplay returnDisplay,
                               EditText amountEditText, SeekBar seekBar) {
        this.fragmentCallback = fragmentCallback;
        this.returnDisplay = returnDisplay;
        this.amountEditText = amountEditText;
        this.seekBar = seekBar;
        seekBar.setOnSeekBarChangeListener(this);
        amountEditText.addTextChangedListener(this);
    }

    public void updateStats(long min, long max, double multiplier) {
        this.min = min;
        // A max below min is raised to min, so the range is never negative; e.g. min 100 and max
        // 50 give a range of 0.
        this.max = Math.max(min, max);
        this.multiplier = multiplier;
        updating = true;
        // SeekBar works in ints, so the range is capped at Integer.MAX_VALUE; e.g. min 100 and max
        // 5000 give a bar max of 4900.
        seekBar.setMax((int) Math.min(Integer.MAX_VALUE, this.max - this.min));
        // The typed stake is left as it is and only the thumb moves; e.g. 600 with min 100 puts it
        // at 500, below min at 0, above max at the bar's end.
        seekBar.setProgress((int) Math.max(0, Math.min(seekBar.getMax(), amount() - this.min)));
        updating = false;
        showReturn();
    }

    public void setCurrentAmount(long amount) {
        updating = true;
        amountEditText.setText(String.valueOf(amount));
        // Puts the cursor after the new text; the afterTextChanged this setText triggers returns
        // early because updating is set.
        amountEditText.setSelection(amountEditText.getText().length());
        // Uses min and the bar's max from the last updateStats; before any updateStats, min is 0.
        seekBar.setProgress((int) Math.max(0, Math.min(seekBar.getMax(), amount - min)));
        updating = false;
        showReturn();
    }

    public void clear() {
        updating = true;
        amountEditText.setText("");
        seekBar.setProgress(0);
        updating = false;
        // Reports zero directly, without the isActive check showReturn makes.
        returnDisplay.setReturnValue(0);
    }

    /**
     * An empty field, non-numeric text or a number outside the Long range all read as a stake of
     * 0.
     */
    private long amount() {
        try {
            return Long.parseLong(amountEditText.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showReturn() {
        if (fragmentCallback.isActive()) {
            // E.g. stake 250 with multiplier 1.8 reports 450; Math.round rounds halves up.
            returnDisplay.setReturnValue(Math.round(amount() * multiplier));
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Programmatic setProgress calls (fromUser false) and any change made while updating are
        // ignored, so only user drags write the field.
        if (updating || !fromUser) return;
        updating = true;
        // E.g. min 100 and progress 350 write 450 into the field.
        amountEditText.setText(String.valueOf(min + progress));
        updating = false;
        showReturn();
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only user edits get past this check; this class's own setText calls arrive with updating
        // set.
        if (updating) return;
        updating = true;
        // The typed value itself is not clamped, only the thumb: a stake above max stays as typed,
        // with the thumb at the end.
        seekBar.setProgress((int) Math.max(0, Math.min(seekBar.getMax(), amount() - min)));
        updating = false;
        showReturn();
    }
}
