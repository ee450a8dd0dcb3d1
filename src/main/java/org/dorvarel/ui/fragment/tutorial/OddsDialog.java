/*
 * Shows a dialog where the user picks how odds are displayed (decimal, American or fractional)
 * and, when enabled, whether bets use a recommended or a custom amount. The dialog is created
 * through Builder, which sets the amount-configuration flag and the dismiss listener before the
 * dialog is shown. onCreate binds the views, loads the stored odd type and wires the amount text
 * field and seek bar to mirror each other. Tapping a format button updates a two-bet preview, and
 * OK saves the odd type and, if enabled, the amount settings before dismissing. On dismissal the
 * listener receives whatever odd type is selected at that moment.
 */
package org.dorvarel.ui.fragment.tutorial;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.services.analytics.UserEventTrackingService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.common.BetSelectionState;
import org.dorvarel.ui.dialogs.BaseDialog;
import org.dorvarel.ui.views.BetView;
import org.dorvarel.utils.SharedPrefs;

public class OddsDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    @Inject
    UserService userService;
    @Inject
    UserEventTrackingService userEventTrackingService;
    @BindView(R.id.decimalOddsButton)
    TextView decimalOddsButton;
    @BindView(R.id.americanOddsButton)
    TextView americanOddsButton;
    @BindView(R.id.fractionalOddsButton)
    TextView fractionalOddsButton;
    @BindView(R.id.ok)
    TextView okButton;
    @BindView(R.id.firstBet)
    BetView firstBet;
    @BindView(R.id.secondBet)
    BetView secondBet;
    @BindView(R.id.advanced_container)
    View advancedContainer;
    @BindView(R.id.cancel_button)
    View cancelButton;
    @BindView(R.id.enable)
    CheckBox recommendedAmount;
    @BindView(R.id.disable)
    CheckBox customAmount;
    @BindView(R.id.minAmount)
    TextView minAmount;
    @BindView(R.id.maxAmount)
    TextView maxAmount;
    @BindView(R.id.amountLimitsContainer)
    View amountsLimitContainer;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.seekBar)
    SeekBar amountSeekbar;

    /**
     * Current selection; null until a stored type is loaded or a button is tapped, and OK refuses
     * to save while it is null.
     */
    private OddType oddType;
    /**
     * Set by Builder.build before the dialog is shown; makeDialog reads it once from onCreate to
     * decide whether the amount controls and cancel button appear, so changing it afterwards does
     * not change the layout.
     */
    private boolean allowBetAmountConfiguration = false;


    /**
     * Services are injected in the constructor, so userService is ready by the time onCreate reads
     * the stored odd type.
     */
    public OddsDialog(Context context) {
        super(R.layout.dialog_odds_sports_select_first, context);
        ((DorvaRelApp) context.getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnDismissListener(this);
        // Views must be bound here, before any of the view fields below are touched.
        ButterKnife.bind(this);
        oddType = userService.getOddType();
        // The seek bar steps through powers of ten starting at 100: progress p stands for
        // 10^(p+2). With a maxBetLimit of 100000, log10 gives 5, and minus 2 gives a maximum
        // progress of 3, so the bar covers 100, 1000, 10000 and 100000.
        int maxProgress = (int) Math.round(Math.log10(FirebaseRemoteConfig.getInstance().getLong("maxBetLimit"))) -2;
        amountSeekbar.setMax(maxProgress);
        amountSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags write the text. The text watcher sets progress in code, where
                // fromUser is false, so the two listeners do not feed each other in a loop.
                if(fromUser) {
                    amount.setText(String.valueOf(Math.round(Math.pow(10, progress+2))));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int progress = 0;
                // Maps typed text back to the nearest lower step: 2500 gives a log10 of about
                // 3.40, minus 2 is 1.40, truncated to 1, which is the 1000 step. The result is
                // then clamped to the bar's range, so 50 gives 0 and an amount above the limit
                // gives the maximum.
                if(!(editable.length() > 0))
                    progress = 0;
                else
                    progress = (int) (Math.log10(Double.parseDouble(editable.toString())) - 2);
                if (progress > amountSeekbar.getMax())
                    progress = amountSeekbar.getMax();
                if (progress < 0)
                    progress = 0;
                amountSeekbar.setProgress(progress);
            }
        });
        makeDialog();
    }

    /**
     * Applies the flag-driven visibility, highlights the stored odd type if there is one, restores
     * the saved amount mode, and makes this dialog the click handler of the three format buttons.
     */
    public void makeDialog() {

        advancedContainer.setVisibility(allowBetAmountConfiguration ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(allowBetAmountConfiguration ? View.VISIBLE : View.GONE);

        if (oddType != null) {
            updateView(oddType);
        }

        initAmountSuggestionState();

        decimalOddsButton.setOnClickListener(this);
        americanOddsButton.setOnClickListener(this);
        fractionalOddsButton.setOnClickListener(this);
    }

    /**
     * Restores the amount mode from the stored preference; the custom branch may also prefill the
     * amount field.
     */
    private void initAmountSuggestionState() {
        if (SharedPrefs.isSelectedDefaultsBetsAmounts(context)) {
            setDefaultBetAmountCheckState();
        } else {
            setCustomBetAmountCheckState();
        }
    }

    /**
     * Records the tapped format and redraws the preview; nothing is saved until OK.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.decimalOddsButton:
                oddType = OddType.DECIMAL;
                break;
            case R.id.americanOddsButton:
                oddType = OddType.AMERICAN;
                break;
            case R.id.fractionalOddsButton:
                oddType = OddType.FRACTIONAL;
                break;
        }
        updateView(oddType);
    }

    /**
     * Resets all three buttons to the unselected look, then highlights the chosen one and fills
     * both sample bets with fixed odds written in that format. The argument must not be null,
     * since switching on a null enum throws; callers either check for null or assign a value
     * first.
     */
    private void updateView(OddType oddType) {
        decimalOddsButton.setBackgroundResource(R.drawable.not_selected_odd_button);
        americanOddsButton.setBackgroundResource(R.drawable.not_selected_odd_button);
        fractionalOddsButton.setBackgroundResource(R.drawable.not_selected_odd_button);

        decimalOddsButton.setTextColor(Color.WHITE);
        americanOddsButton.setTextColor(Color.WHITE);
        fractionalOddsButton.setTextColor(Color.WHITE);

        firstBet.setBetName(context.getString(R.string.win_1));
        secondBet.setBetName(context.getString(R.string.win_2));

        switch (oddType) {
            case DECIMAL:
                decimalOddsButton.setBackgroundResource(R.drawable.selected_odd_button);
                decimalOddsButton.setTextColor(Color.BLACK);
                firstBet.setBetCoef("2.50");
                secondBet.setBetCoef("3.15");
                break;
            case FRACTIONAL:
                fractionalOddsButton.setBackgroundResource(R.drawable.selected_odd_button);
                fractionalOddsButton.setTextColor(Color.BLACK);
                firstBet.setBetCoef("17/13");
                secondBet.setBetCoef("4/13");
                break;
            case AMERICAN:
                americanOddsButton.setBackgroundResource(R.drawable.selected_odd_button);
                americanOddsButton.setTextColor(Color.BLACK);
                firstBet.setBetCoef("+205");
                secondBet.setBetCoef("+93");
        }
        firstBet.setBetState(BetSelectionState.BET_AVAILABLE);
        secondBet.setBetState(BetSelectionState.BET_AVAILABLE);
    }

    @OnClick({R.id.enable, R.id.disable})
    public void onRadioButtonClick(CheckBox radioButton) {
        // A click that leaves the box unchecked puts the check back and changes nothing else. Only
        // checking a box switches the mode, and the setters uncheck the other box so the pair acts
        // like radio buttons.
        if (!radioButton.isChecked()) {
            radioButton.setChecked(true);
            return;
        }

        switch (radioButton.getId()) {
            case R.id.enable:
                setDefaultBetAmountCheckState();
                break;
            case R.id.disable:
                setCustomBetAmountCheckState();
                break;
        }
    }

    private void setDefaultBetAmountCheckState() {
        amount.setVisibility(View.GONE);
        amountsLimitContainer.setVisibility(View.GONE);
        amountSeekbar.setVisibility(View.GONE);
        recommendedAmount.setChecked(true);
        customAmount.setChecked(false);
    }

    private void setCustomBetAmountCheckState() {
        amount.setVisibility(View.VISIBLE);
        amountsLimitContainer.setVisibility(View.VISIBLE);
        amountSeekbar.setVisibility(View.VISIBLE);
        customAmount.setChecked(true);
        recommendedAmount.setChecked(false);
        // Prefills from the stored custom amount only when the field is empty, so a value typed
        // earlier in this dialog survives switching modes. Setting the text also moves the seek
        // bar through the text watcher.
        if (amount.getText() == null || amount.getText().length() == 0) {
            amount.setText(String.valueOf(SharedPrefs.getCustomBetAmount(context)));
        }
    }

    /**
     * Returns false after showing a toast when custom mode holds an invalid amount: fewer than two
     * characters, not a whole number, below 100 or above maxBetLimit. For example, 50 fails the
     * lower bound and 250 is saved. The mode flag is written before validation, so it is stored
     * even when the amount is rejected.
     */
    private boolean saveBetsAmount() {
        SharedPrefs.setIsSelectedDefaultsBetsAmounts(context, recommendedAmount.isChecked());
        if (customAmount.isChecked()) {
            String amountString = amount.getText().toString();
            if (amountString.length() > 1) {
                try {
                    long finalAmount = Long.parseLong(amountString);
                    long maxAmount = FirebaseRemoteConfig.getInstance().getLong("maxBetLimit");
                    if (finalAmount >= 100 && finalAmount <= maxAmount) {
                        SharedPrefs.saveCustomBetAmount(context, finalAmount);
                        return true;
                    }
                } catch (NumberFormatException e) {
                    // Too many digits for a long: an invalid amount like any other.
                }
            }
            Toast.makeText(context, R.string.betslip_invalid_amount_put, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @OnClick(R.id.ok)
    public void onOkClick() {
        if (oddType == null) {
            Toast.makeText(context, R.string.choose_odd_type, Toast.LENGTH_LONG).show();
        } else {
            // The odd type is stored before the amount is checked, so an invalid amount keeps the
            // dialog open while the new format is already saved.
            userService.saveOddType(oddType);
            if (allowBetAmountConfiguration && !saveBetsAmount()) {
                return;
            }
            dismiss();
        }
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClick() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener may receive null when the dialog is closed by cancel before any type was
        // chosen or stored.
        if (oddsOnDismissListener != null) {
            oddsOnDismissListener.onDismiss(oddType);
        }
    }

    /**
     * Collects the options the dialog needs before it is shown; each build call creates a fresh
     * dialog from the same settings.
     */
    public static class Builder {

        private Context context;
        private OddsOnDismissListener oddsOnDismissListener;
        private boolean allowBetAmountConfiguration;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOddsOnDismissListener(OddsOnDismissListener oddsOnDismissListener) {
            this.oddsOnDismissListener = oddsOnDismissListener;
            return this;
        }

        public Builder setAllowBetAmountConfiguration(boolean allowBetAmountConfiguration) {
            this.allowBetAmountConfiguration = allowBetAmountConfiguration;
            return this;
        }

        public OddsDialog build() {
            OddsDialog dialog = new OddsDialog(context);
            dialog.setOddsOnDismissListener(oddsOnDismissListener);
            dialog.allowBetAmountConfiguration = allowBetAmountConfiguration;
            // Not cancelable, so back presses and outside taps do not close it; within the dialog,
            // only OK with a valid selection or the cancel button dismisses it.
            dialog.setCancelable(false);
            return dialog;
        }
    }

    private OddsOnDismissListener oddsOnDismissListener;

    public void setOddsOnDismissListener(OddsOnDismissListener oddsOnDismissListener) {
        this.oddsOnDismissListener = oddsOnDismissListener;
    }

    /**
     * Called on every dismissal with the odd type selected at that time, whether or not it was
     * saved.
     */
    public interface OddsOnDismissListener {
        void onDismiss(OddType oddType);
    }


}
