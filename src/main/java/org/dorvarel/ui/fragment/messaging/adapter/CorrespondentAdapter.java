/*
 * Shows correspondents as rows with a name, an avatar and, when follow controls are enabled, a
 * follow icon whose state comes from an array of followed IDs. On every bind, displayItem sets
 * each model's following flag from that array. The follow icon's click handler flips the flag,
 * rebuilds the array with the ID added or removed, notifies the follow listener and rebinds the
 * row. setFollowingIds replaces the array from outside, and row clicks go to the separately set
 * CorrespondentClickListener.
 */
package org.dorvarel.ui.fragment.messaging.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.messaging.CorrespondentModel;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.common.BaseRecyclerViewAdapter;
import org.dorvarel.utils.PicassoHelper;

/**
 * Adapter class for user list representation
 */
public class CorrespondentAdapter extends BaseRecyclerViewAdapter<CorrespondentModel, CorrespondentAdapter.CorrespondentHolder> {

    /**
     * Fixed at construction; the single-argument constructor leaves follow controls hidden on
     * every row.
     */
    private final boolean favoriteButtonEnabled;
    /**
     * IDs of followed correspondents. Empty, following nobody, until setFollowingIds is called.
     */
    private int[] followingIds = new int[0];
    /**
     * Stays null with the single-argument constructor, which makes follow icon clicks do nothing.
     */
    private ItemClickListener<CorrespondentModel> followButtonClickListener = null;
    private CorrespondentAdapter.CorrespondentClickListener listener;

    public CorrespondentAdapter(Context context) {
        super(context);
        this.favoriteButtonEnabled = false;
    }

    public CorrespondentAdapter(Context context, boolean favoriteButtonEnabled, ItemClickListener<CorrespondentModel> favoriteButtonClickListener) {
        super(context);
        this.favoriteButtonEnabled = favoriteButtonEnabled;
        this.followButtonClickListener = favoriteButtonClickListener;
    }

    public void setListener(CorrespondentClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void displayItem(CorrespondentHolder holder, CorrespondentModel item, int position) {
        holder.name.setText(item.getName());

        PicassoHelper.with(getContext()).setImageView(holder.avatarIcon).setImageUrl(item.getAvatarUrl()).load();

        if (favoriteButtonEnabled) {
            holder.followControlGroup.setVisibility(View.VISIBLE);

            // The model flag follows the IDs on every bind. The follow click handler reads this
            // flag to choose between adding and removing the ID.
            item.setIsFollowing(checkIfFollows(item.getId()));
            if (item.getIsFollowing()) {
                holder.followIcon.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.follow_true));
            } else {
                holder.followIcon.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.follow_false));
            }
        } else {
            // GONE hides the whole follow group and frees its space in the row.
            holder.followControlGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected CorrespondentHolder createViewHolder(View view) {
        return new CorrespondentHolder(view);
    }

    @Override
    protected int getChildLayout(int viewType) {
        return R.layout.item_correspondent;
    }

    public void setFollowingIds(int[] followingIds) {
        // The given array is stored as is, and later follow clicks replace it with new arrays.
        // With no items there are no rows to refresh, so the notify is skipped.
        this.followingIds = followingIds;
        if (!getItems().isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan, and a null array counts as following nobody; for IDs {4, 9} and correspondentId
     * 9 it returns true on the second element.
     */
    private boolean checkIfFollows(int correspondentId) {
        if (followingIds == null) {
            return false;
        }
        for (int followingId : followingIds) {
            if (followingId == correspondentId) {
                return true;
            }
        }
        return false;
    }

    public interface CorrespondentClickListener {
        void onCorrespondendClicked(CorrespondentModel item);
    }

    public class CorrespondentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatarIcon)
        ImageView avatarIcon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.followControlGroup)
        Group followControlGroup;
        @BindView(R.id.followIcon)
        View followIcon;
        @BindView(R.id.bottomDivider)
        View bottomDivider;

        public CorrespondentHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // The item is looked up by the holder's adapter position at click time.
                    listener.onCorrespondendClicked(getItems().get(getAdapterPosition()));
                }
            });
            followIcon.setOnClickListener(v -> {
                if (followButtonClickListener != null) {
                    int adapterPosition = getAdapterPosition();
                    CorrespondentModel user = getItems().get(adapterPosition);
                    boolean isFollowing = user.getIsFollowing();

                    // The flag is flipped before the listener runs, so itemClicked sees the new
                    // state.
                    user.setIsFollowing(!isFollowing);

                    // isFollowing still holds the old state, so a user not yet followed is added
                    // and a followed one is removed.
                    if (!isFollowing) {
                        followingIds = addId(user.getId());
                    } else {
                        followingIds = removeId(user.getId());
                    }

                    followButtonClickListener.itemClicked(user);
                    // Rebinding runs displayItem, which recomputes the flag from the updated
                    // array, so the icon and the flag agree.
                    notifyItemChanged(adapterPosition);
                }
            });
        }

        /**
         * Copies every ID except userId into an array one shorter; for {3, 7, 9} and userId 7 the
         * loop visits indices 0 to 2 and yields {3, 9}.
         */
        private int[] removeId(int userId) {
            int[] temp = new int[followingIds.length - 1];
            int j = 0;
            for (int i = 0; i <= temp.length; i++) {
                if (followingIds[i] != userId) {
                    temp[j] = followingIds[i];
                    j++;
                }
            }
            return temp;
        }

        /**
         * Puts userId first and shifts the old IDs one place right; for {3, 9} and userId 7 it
         * yields {7, 3, 9}.
         */
        private int[] addId(int userId) {
            int[] temp = new int[followingIds.length + 1];
            temp[0] = userId;
            System.arraycopy(followingIds, 0, temp, 1, followingIds.length);
            return temp;
        }
    }
}
