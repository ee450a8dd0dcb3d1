package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.os.Bundle;

import org.dorvarel.R;

/**
 * Confirms that a message to the support team was sent; its ok button closes it.
 */
public class MessageSendSuccessfullyDialog extends BaseDialog {

    public MessageSendSuccessfullyDialog(Context context) {
        super(R.layout.dialog_message_send_successfully, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.ok).setOnClickListener(v -> dismiss());
    }
}
