package org.dorvarel.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.dorvarel.R;
import org.dorvarel.bus.PurchaseSuccessMessage;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The shop as a dialog over the current screen, opened on one tab; with closeOnPurchase it closes after a purchase. */
public class ShopDialogFragment extends DialogFragment {

    public enum Tab {
        PACKS
    }

    private static final String TAB = "tab";
    private static final String CLOSE = "close";
    private static final String PLACEMENT = "placement";

    private Tab tab;
    private boolean closeOnPurchase;
    private PurchasePlacement placement;

    public static ShopDialogFragment newInstance(Tab tab, boolean closeOnPurchase, PurchasePlacement placement) {
        Bundle args = new Bundle();
        args.putSerializable(TAB, tab);
        args.putBoolean(CLOSE, closeOnPurchase);
        args.putSerializable(PLACEMENT, placement);
        ShopDialogFragment fragment = new ShopDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Uikit_Dialog);
        Bundle args = requireArguments();
        tab = (Tab) args.getSerializable(TAB);
        closeOnPurchase = args.getBoolean(CLOSE);
        placement = (PurchasePlacement) args.getSerializable(PLACEMENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_shop, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        Fragment page = pageFor(tab, placement);
        if (savedInstanceState == null && page != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.shop_container, page).commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseSuccess(PurchaseSuccessMessage message) {
        if (closeOnPurchase) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * The page that sells what the tab names. The packs page (the shop's tickets page) is not in
     * the build yet, so no tab has a page.
     */
    @Nullable
    private static Fragment pageFor(Tab tab, PurchasePlacement placement) {
        return null;
    }
}
