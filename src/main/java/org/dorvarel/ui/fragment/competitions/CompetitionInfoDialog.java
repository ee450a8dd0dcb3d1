/*
 * Dialog that shows a competition's jackpot amount and three place descriptions. The jackpot is
 * passed through the fragment arguments under the key "jackpot": newInstance stores it, onCreate
 * reads it back, and onViewCreated formats it into text. Callers should therefore create the
 * dialog with newInstance rather than the bare constructor.
 */
package org.dorvarel.ui.fragment.competitions;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.dorvarel.R;
import org.dorvarel.ui.dialogs.BaseBlurredDialogFragment;
import org.dorvarel.utils.FormatHelper;

public class CompetitionInfoDialog extends BaseBlurredDialogFragment {

    @BindView(R.id.jackpot_description)
    TextView jackpotDescription;
    @BindView(R.id.nine_description)
    TextView nineDescription;
    @BindView(R.id.eight_description)
    TextView eightDescription;
    @BindView(R.id.seven_description)
    TextView sevenDescription;
    private long jackpot;

    /**
     * No-argument constructor, which Android uses to recreate the fragment; the dialog's state
     * comes only from the arguments bundle.
     */
    public CompetitionInfoDialog() {
    }

    public static CompetitionInfoDialog newInstance(long jackpot) {

        Bundle args = new Bundle();
        args.putLong("jackpot", jackpot);
        CompetitionInfoDialog fragment = new CompetitionInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, jackpot keeps its default of 0.
        if (args != null)
            jackpot = args.getLong("jackpot");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        jackpotDescription.setText(getString(R.string.competition_jackpot_description, FormatHelper.getTextFormattedMoney(jackpot)));
        // Each place line fills the same format string with three literal numbers.
        nineDescription.setText(getString(R.string.competition_place_description, 9, 10, 50));
        eightDescription.setText(getString(R.string.competition_place_description, 8, 10, 30));
        sevenDescription.setText(getString(R.string.competition_place_description, 7, 10, 20));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @OnClick(R.id.ok_button)
    public void onCloseClick() {
        // The OK button closes the dialog; the click is wired in
        // CompetitionInfoDialog_ViewBinding.
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_competition_info;
    }
}
