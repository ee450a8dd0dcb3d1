/*
 * A blurred dialog that shows the energy-full layout and closes when OK is tapped. Its user
 * service is injected from the application component once the base class's onCreate has run.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.views.energy.EnergyView;

public class FullEnergyNotificationDialog extends BaseBlurredDialog {

    @Inject
    UserService userService;

    @BindView(R.id.energyView)
    EnergyView energyView;

    public FullEnergyNotificationDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getContext().getApplicationContext()).getComponent().inject(this);
    }

    /**
     * Tapping OK only dismisses; neither energyView nor userService is touched.
     */
    @OnClick(R.id.okButton)
    public void onOkClick() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_energy_full;
    }

}
