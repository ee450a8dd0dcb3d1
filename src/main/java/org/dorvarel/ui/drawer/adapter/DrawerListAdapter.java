/*
 * Backs the drawer's expandable list. Groups are the top-level entries, and each group's
 * sub-entries are looked up in the children map by the group's DrawerItem. The adapter also acts
 * as the list's group and child click listener. A group with sub-entries expands or collapses; a
 * group without them, or any sub-entry, is reported with its positions and DrawerItem to the
 * listeners passed to the constructor. Group rows and child rows share one binding routine that
 * differs only in the layout.
 */
package org.dorvarel.ui.drawer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import org.dorvarel.R;
import org.dorvarel.ui.drawer.DrawerGroupModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The drawer menu: top-level entries, some with sub-entries (keyed by the parent's item). A tap
 * on an entry without sub-entries, or on a sub-entry, goes to the matching click listener.
 */
public class DrawerListAdapter extends BaseExpandableListAdapter
        implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    /**
     * The same values serve as keys of the children map and as the item reported on a click.
     */
    public enum DrawerItem {
        HOME,
        SCORES,
        SCHEDULE_MATCHES,
        SETTINGS,
        RANKINGS,
        HELP,
        CASINO,
        COMPETITIONS,
        SEARCH,
        CHALLENGES,
        VIP_TIPS,
        MINI_GAMES,
        SUB_BETS_ALL,
        SUB_BETS_IN_PLAY,
        SUB_BETS_WON,
        SUB_BETS_LOST,
        SUB_BETS_RETURNED,
        SUB_HELP_FAQ,
        SUB_HELP_CONTACT
    }

    public interface DrawerGroupClickListener {
        void onGroupClick(int position, DrawerItem drawerItem);
    }

    public interface DrawerChildClickListener {
        void onChildClick(int groupPosition, int childPosition, DrawerItem drawerItem);
    }

    public interface OnHeaderButtonsClickListener {
        void onChatsClick();

        void onAchievementsClick();

        void onMoneyClick();

        void onAvatarIconClick();
    }

    private final LayoutInflater inflater;
    private final List<DrawerGroupModel> groups;
    private final Map<DrawerItem, List<DrawerGroupModel>> children;
    private final DrawerGroupClickListener groupClickListener;
    private final DrawerChildClickListener childClickListener;

    public DrawerListAdapter(Context context, List<DrawerGroupModel> groups,
                             Map<DrawerItem, List<DrawerGroupModel>> children,
                             DrawerGroupClickListener groupClickListener,
                             DrawerChildClickListener childClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.children = children;
        this.groupClickListener = groupClickListener;
        this.childClickListener = childClickListener;
    }

    /**
     * A group with no map entry gets an empty list, so it counts as having no sub-entries and its
     * tap reaches the group listener.
     */
    private List<DrawerGroupModel> childrenOf(int groupPosition) {
        List<DrawerGroupModel> list = children.get(groups.get(groupPosition).getDrawerItem());
        return list != null ? list : Collections.<DrawerGroupModel>emptyList();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenOf(groupPosition).size();
    }

    @Override
    public DrawerGroupModel getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public DrawerGroupModel getChild(int groupPosition, int childPosition) {
        return childrenOf(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so hasStableIds returns false: the same id can name a different
        // entry after the lists change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return bindRow(getGroup(groupPosition), R.layout.drawer_group_item, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return bindRow(getChild(groupPosition, childPosition), R.layout.drawer_child_item, convertView, parent);
    }

    private View bindRow(DrawerGroupModel model, int layoutId, View convertView, ViewGroup parent) {
        // A recycled row is used as it comes; only its title and icon are bound again.
        View view = convertView != null ? convertView : inflater.inflate(layoutId, parent, false);
        ((TextView) view.findViewById(R.id.drawerItemTitle)).setText(model.getTitle());
        ImageView icon = view.findViewById(R.id.drawerItemIcon);
        // An iconRes of 0 means no icon, so the icon is set GONE and takes no room. VISIBLE is set
        // again when a recycled row gets an icon.
        if (model.getIconRes() != 0) {
            icon.setImageResource(model.getIconRes());
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every sub-entry is selectable. A child reported as not selectable would be disabled in
        // the list and never reach onChildClick.
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning false leaves the tap to the list's own handling, while the true below marks it
        // as handled.
        if (getChildrenCount(groupPosition) > 0) {
            // Entries with sub-entries just expand or collapse.
            return false;
        }
        // Either listener may be null, in which case the tap is still consumed but not reported.
        if (groupClickListener != null) {
            groupClickListener.onGroupClick(groupPosition, getGroup(groupPosition).getDrawerItem());
        }
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (childClickListener != null) {
            childClickListener.onChildClick(groupPosition, childPosition, getChild(groupPosition, childPosition).getDrawerItem());
        }
        return true;
    }
}
