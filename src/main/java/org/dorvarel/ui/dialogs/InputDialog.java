/*
 * Builder stores a title, a description and a listener, and build copies them into a new dialog's
 * fields. onCreate later fills the two text views from those fields and wires the ok and second
 * buttons. Ok leaves the dialog open and passes both the dialog and the typed text, while the
 * second button closes the dialog and then reports canceled.
 */
package org.dorvarel.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.dorvarel.R;

/**
 * Asks for one line of text. OK hands the text to the listener, which checks it and closes the
 * dialog itself; cancel closes it and tells the listener.
 */
public class InputDialog extends BaseDialog {

    private String title;
    private String desc;
    private InputListener inputListener;

    /**
     * Created directly, the dialog has a null title, description and listener.
     * TextView.setText(null) then shows empty text, and both buttons skip the listener.
     */
    public InputDialog(Activity activity) {
        super(R.layout.dialog_input, activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.inputTitle)).setText(title);
        ((TextView) findViewById(R.id.inputDesc)).setText(desc);
        final EditText input = findViewById(R.id.inputField);
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The text is read at click time and is neither trimmed nor checked. An empty
                // field arrives as "", and with no listener ok does nothing and the dialog stays
                // open.
                if (inputListener != null) inputListener.textEntered(InputDialog.this, input.getText().toString());
            }
        });
        findViewById(R.id.secondButton).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Dismiss comes before the listener check, so the second button closes the dialog
                // even when no listener was set.
                dismiss();
                if (inputListener != null) inputListener.canceled();
            }
        });
    }

    public interface InputListener {
        void textEntered(InputDialog dialog, String text);

        void canceled();
    }

    public static class Builder {

        private final Activity activity;
        private String title;
        private String desc;
        private InputListener inputListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setInputListener(InputListener inputListener) {
            this.inputListener = inputListener;
            return this;
        }

        public InputDialog build() {
            // The fields are assigned before the dialog is shown. onCreate reads them on first
            // show, so later changes to the builder do not reach this dialog.
            InputDialog dialog = new InputDialog(activity);
            dialog.title = title;
            dialog.desc = desc;
            dialog.inputListener = inputListener;
            return dialog;
        }
    }
}
