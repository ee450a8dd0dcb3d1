package org.dorvarel.utils;

import org.dorvarel.model.domain.RankingsInfo;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.entity.rank.RankType;
import org.dorvarel.model.remote.entity.rank.RankUserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a ranking into the podium (ranks 1 to 3) and the list below it. The current user's row is
 * marked ME, and a SEPARATOR row stands where ranks are skipped (e.g. between 10 and 57).
 */
public class RankingsInfoAggregator {

    public static RankingsInfo aggregateRankInfo(List<RankUserModel> ranks, FullUserProfileModel profile, RankType rankType) {
        RankingsInfo info = new RankingsInfo();
        Integer myId = profile != null && profile.getUserModel() != null ? profile.getUserModel().getId() : null;
        List<RankUserModel> rest = new ArrayList<>();
        RankUserModel me = null;
        if (ranks != null) {
            for (RankUserModel user : ranks) {
                if (user == null) {
                    continue;
                }
                boolean isMe = myId != null && user.getId() == myId;
                user.setItemType(isMe ? RankUserModel.ItemType.ME : RankUserModel.ItemType.USER);
                if (isMe) {
                    me = user;
                }
                if (user.getRank() == 1 && info.getFirstUser() == null) {
                    info.setFirstUser(user);
                } else if (user.getRank() == 2 && info.getSecondUser() == null) {
                    info.setSecondUser(user);
                } else if (user.getRank() == 3 && info.getThirdUser() == null) {
                    info.setThirdUser(user);
                } else {
                    if (!rest.isEmpty() && user.getRank() > rest.get(rest.size() - 1).getRank() + 1) {
                        RankUserModel separator = new RankUserModel();
                        separator.setItemType(RankUserModel.ItemType.SEPARATOR);
                        rest.add(separator);
                    }
                    rest.add(user);
                }
            }
        }
        if (me == null) {
            // Not ranked in this list: rank 0 keeps the pinned "my rank" row hidden.
            me = new RankUserModel();
            me.setItemType(RankUserModel.ItemType.ME);
        }
        info.setMe(me);
        info.setRanks(rest);
        return info;
    }
}
