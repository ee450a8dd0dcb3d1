/*
 * Waits for the next global layout of the given view, then finds the Material bottom sheet
 * container inside the dialog and switches its behavior to expanded with the collapsed state
 * skipped. Nothing happens if either argument is null.
 */
package org.dorvarel.utils;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens a bottom sheet dialog fully expanded once its view is laid out.
 */
public class BottomSheetDialogHelper {

    public static void ensureDialogViewExpanded(View view, BottomSheetDialog dialog) {
        if (view == null || dialog == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at the first callback, so the expansion runs once and later layouts do
                // not force the sheet open again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                // Without the sheet container there is no behavior to change, so the dialog is
                // left as it is.
                if (sheet == null) {
                    return;
                }
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
                // With the collapsed state skipped, dragging the sheet down hides it instead of
                // stopping at the peek height.
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }
}
