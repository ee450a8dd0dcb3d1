/*
 * Shows a referral-code input dialog: OK asks a CodeListener to validate the typed text and, only
 * when it passes, reports the same text as entered, while the second button just dismisses. OK
 * does not dismiss the dialog here, so its owner must close it.
 */
package org.dorvarel.ui.fragment.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.dorvarel.R;
import org.dorvarel.ui.dialogs.BaseDialog;

public class ReferralCodeDialog extends BaseDialog {

    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.ok)
    View ok;
    @BindView(R.id.secondButton)
    View cancel;
    private CodeListener codeListener;

    public ReferralCodeDialog(Context context, CodeListener codeListener) {
        super(R.layout.dialog_invite_code, context);
        this.codeListener = codeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ok) public void onOkClick() {
        // A rejected code leaves the dialog open so the user can try again.
        if(codeListener.isValid(this, code.getText().toString()))
        codeListener.codeEntered(this, code.getText().toString());
    }

    @OnClick(R.id.secondButton) public void onCancelClick() {
        dismiss();
    }

    public interface CodeListener {

        boolean isValid(ReferralCodeDialog dialog, String code);

        void codeEntered(ReferralCodeDialog dialog, String code);
    }

}
