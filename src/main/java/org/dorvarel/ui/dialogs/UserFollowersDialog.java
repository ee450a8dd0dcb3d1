/*
 * Shows the signed-in user's followers list in a full-screen dialog. showDialog stores a dismiss
 * listener before showing, and onDismiss passes each dismissal on to it. onClose clears the
 * listener first for DIALOG_FOLLOWERS, so that close type dismisses without notifying anyone. The
 * listener lives only in a field and is not saved, so after recreation no dismissal is passed on.
 */
package org.dorvarel.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.DialogCloseListener;
import org.dorvarel.ui.fragment.followers.FollowersFragment;

/**
 * The signed-in user's followers and following, to pick an opponent for a battle. Picking a user
 * (DIALOG_FOLLOWERS) only closes this dialog; any other close (opening a profile, back) also tells
 * the dismiss listener, so the screen that opened it can close too.
 */
public class UserFollowersDialog extends DialogFragment implements DialogCloseListener<UserFollowersDialog.CloseType> {

    public enum CloseType {
        DEFAULT, DIALOG_FOLLOWERS
    }

    @Inject
    UserService userService;

    /**
     * Not saved with the fragment's state, so it is null after recreation.
     */
    private DialogInterface.OnDismissListener onDismissListener;

    public void showDialog(FragmentManager fragmentManager, String tag, DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        show(fragmentManager, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) requireContext().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_followers, container, false);
        // On restore the child fragment manager brings back the existing list; adding it again
        // would stack a second list in the container.
        if (savedInstanceState == null) {
            // The list is opened for the signed-in user's own id, taken from the short profile.
            int myId = userService.getShortProfile().getUserModel().getId();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.followersContainer, FollowersFragment.newInstance(myId, false))
                    .commit();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog or its window can be null, hence the checks; MATCH_PARENT in both directions
        // makes the dialog cover the screen.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onClose(CloseType closeType) {
        // Clearing the listener before dismiss makes onDismiss skip it, and only for this close
        // type.
        if (closeType == CloseType.DIALOG_FOLLOWERS) {
            onDismissListener = null;
        }
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The fragment finishes its own dismiss handling before the outside listener runs.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
