package org.dorvarel.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import org.dorvarel.R;
import org.dorvarel.utils.SharedPrefs;

/**
 * Turns the visual effects (the animations that SharedPrefs.areVisualEffectsEnabled guards) on or
 * off. The choice is stored when OK is pressed.
 */
public class VisualEffectsConfigDialog extends BaseDialog {

    public VisualEffectsConfigDialog(Activity activity) {
        super(R.layout.dialog_visual_effects, activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CheckBox check = findViewById(R.id.visualEffectsCheck);
        check.setChecked(SharedPrefs.areVisualEffectsEnabled(context));
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                SharedPrefs.setVisualEffectsEnabled(context, check.isChecked());
                dismiss();
            }
        });
    }
}
