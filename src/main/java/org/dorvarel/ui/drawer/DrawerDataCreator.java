/*
 * Builds the drawer's top-level entries as DrawerGroupModel objects. Each entry holds a label
 * string, an icon resource and the DrawerItem that DrawerClickListener switches on. Entries are
 * added in a fixed order. The VIP tips entry is included only when the remote config flag
 * tips_enabled is true.
 */
package org.dorvarel.ui.drawer;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dorvarel.R;
import org.dorvarel.ui.drawer.adapter.DrawerListAdapter.DrawerItem;

public class DrawerDataCreator {
    public static ArrayList<DrawerGroupModel> setGroupData(Context context, Bundle bundle) {
        ArrayList<DrawerGroupModel> data = new ArrayList<>();

		// With the flag off, the list starts at the SEARCH entry, so any position-based handling
		// must not assume VIP_TIPS comes first.
		if (FirebaseRemoteConfig.getInstance().getBoolean("tips_enabled")) {
			data.add(new DrawerGroupModel(context.getString(R.string.vip_tips), R.drawable.vip_icon, DrawerItem.VIP_TIPS));
		}

        data.add(new DrawerGroupModel(context.getString(R.string.search),
            R.drawable.new_menu_search_active, DrawerItem.SEARCH));

        data.add(new DrawerGroupModel(context.getString(R.string.bottom_menu_live_scores),
            R.drawable.new_menu_score_active, DrawerItem.SCORES));
        data.add(new DrawerGroupModel(context.getString(R.string.action_settings), R.drawable.settings_menu, DrawerItem.SETTINGS));

        data.add(new DrawerGroupModel(context.getString(R.string.support), R.drawable.new_menu_support_active, DrawerItem.HELP));

        return data;
    }

    public static HashMap<DrawerItem, List<DrawerGroupModel>> setChildDrawerData(Context context) {
        // Returns an empty map, so no group gets child rows from this method.
        HashMap<DrawerItem, List<DrawerGroupModel>> listDataChild = new HashMap<>();

        return listDataChild;
    }
}
