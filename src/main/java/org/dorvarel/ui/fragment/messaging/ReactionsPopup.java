/*
 * Fetches the list of reactions and shows them as a row of 32dp icons in a PopupWindow below a
 * chosen view, with an optional cancel icon. Tapping an icon dismisses the window and reports the
 * choice, or the clearing, to ReactionSelectedListener. show records the anchor and the cancel
 * flag under the caller's id and starts the fetch with that id as request id. onFetched takes them
 * back out by the response id, so several ids can be pending at once. Shown windows stay in popups
 * by id until their dismiss listener removes them.
 */
package org.dorvarel.ui.fragment.messaging;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.messaging.GetAllReactionsInteractor;
import org.dorvarel.model.remote.entity.messaging.ReactionModel;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.utils.DimensionsUtil;
import org.dorvarel.utils.PicassoHelper;

/**
 * Class for chat messaging reactions show/hide, clearing
 */
public class ReactionsPopup implements BaseCachedSharedInteractor.OnFetchedListener<List<ReactionModel>, Integer> {

    /**
     * Used only to check isActive before a popup is built, so replies that arrive after the
     * fragment has gone show nothing.
     */
    private final BaseFragment fragment;
    private final GetAllReactionsInteractor getAllReactionsInteractor;
    private LayoutInflater layoutInflater;
    //Active popups (in the screen or appearing)
    private Map<Integer, PopupWindow> popups = new HashMap<>();
    //Listener to inform about reaction selection
    private ReactionSelectedListener listener;
    //Anchor view and cancel flag for each requested popup id, kept until its response arrives
    private Map<Integer, View> anchors = new HashMap<>();
    private Map<Integer, Boolean> cancels = new HashMap<>();
    //Context
    private Context context;

    public ReactionsPopup(Context context, BaseFragment fragment, GetAllReactionsInteractor getAllReactionsInteractor) {
        this.context = context;
        this.fragment = fragment;
        this.getAllReactionsInteractor = getAllReactionsInteractor;
        // The inflater is resolved once from the constructor's context and reused for every popup
        // layout.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setListener(ReactionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows reaction popup
     *
     * @param id         - popup id
     * @param v          - selected view
     * @param showCancel - True - shows cancel button
     */
    public void show(int id, View v, boolean showCancel) {
        // Calling show again for an id whose reply is still pending replaces its anchor and cancel
        // flag, so the later call's values are used.
        anchors.put(id, v);
        cancels.put(id, showCancel);
        // The popup itself is built only in onFetched, with this object acting as the listener.
        getAllReactionsInteractor.load(this, id);
    }

    /**
     * Shows reaction popup
     */
    @Override
    public void onFetched(FetchedResponseMessage<List<ReactionModel>, Integer> responseMessage) {
        final int id = responseMessage.getId();
        // Both entries are removed whatever the outcome, so each recorded show is consumed by one
        // reply. A reply for an id with no entry gets a null anchor and a null flag.
        final View anchor = anchors.remove(id);
        final Boolean cancelShown = cancels.remove(id);
        // On failure, or when the fragment is no longer active, no popup is shown; the anchor
        // reference was released above.
        if (responseMessage.getStat() != FetchStat.SUCCESS || !fragment.isActive()) {
            popups.remove(id);
            return;
        }
        List<ReactionModel> model = responseMessage.getModel();
        // Inflated with no parent, because the layout becomes the content view of a new
        // PopupWindow.
        final LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.reactions_popup, null);
        // Icons are added in the order the list returns them. An empty list leaves only the cancel
        // icon, if one is requested.
        for (final ReactionModel reaction : model) {
            ImageView imageView = getImageView();
            layout.addView(imageView);
            PicassoHelper.with(context).setImageUrl(reaction.getIconUrl()).setImageView(imageView).load();
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing runs the OnDismissListener set below, which drops the id from
                    // popups, before the listener hears of the choice.
                    if (popups.get(id) != null) {
                        popups.get(id).dismiss();
                    }
                    if (listener != null) {
                        listener.onReactionSelected(id, reaction);
                    }
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_click));
                }
            });
        }
        // Boolean.TRUE.equals treats a missing flag (null) as false, so no cancel icon is added in
        // that case.
        if (Boolean.TRUE.equals(cancelShown)) {
            ImageView cancel = getImageView();
            cancel.setImageResource(R.drawable.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popups.get(id) != null) {
                        popups.get(id).dismiss();
                    }
                    if (listener != null) {
                        listener.clearReaction(id);
                    }
                }
            });
            layout.addView(cancel);
        }
        // The wrap-content size fits the row of icons. The new entry replaces any window already
        // recorded for this id.
        popups.put(id, new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        popups.get(id).setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.black_transparent)));
        // A focusable window with a background set takes the back key and closes on outside
        // touches, which in turn fires the dismiss listener below.
        popups.get(id).setFocusable(true);
        popups.get(id).showAsDropDown(anchor);
        popups.get(id).setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popups.remove(id);
            }
        });
    }

    private ImageView getImageView() {
        ImageView imageView = new ImageView(context);
        // Each icon is a fixed 32 by 32 dp square, converted to pixels for the current screen
        // density.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(DimensionsUtil.getPixelsFromDp(context, 32), DimensionsUtil.getPixelsFromDp(context, 32)));
        return imageView;
    }

    /**
     * Reaction selection listener
     */
    public interface ReactionSelectedListener {

        //Specific reaction
        void onReactionSelected(int position, ReactionModel reactionModel);

        //Reset reaction
        void clearReaction(int position);

    }
}
