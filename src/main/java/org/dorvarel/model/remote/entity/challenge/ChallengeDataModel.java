/*
 * Holds one challenge as Gson fills it from JSON by the @SerializedName keys, and the getters
 * return the stored values unchanged. getCurrentParticipant and getOpponentForUser walk the
 * participants list in order and skip entries whose user is null. They split the list by comparing
 * each user's id with the caller's id.
 */
package org.dorvarel.model.remote.entity.challenge;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.user.details.UserDetailsDataModel;

/**
 * One challenge between two users on a match.
 */
public class ChallengeDataModel {

    @SerializedName("id")
    private int id;

    @SerializedName("state")
    private ChallengeState state;

    @SerializedName("date")
    private Date date;

    /**
     * The money amounts are longs, and a key missing from the JSON leaves its field at 0.
     */
    @SerializedName("money_accept")
    private long moneyAccept;

    @SerializedName("enter_fee")
    private long enterFee;

    @SerializedName("money_to_win")
    private long moneyToWin;

    @SerializedName("first_user")
    private UserDetailsDataModel firstUser;

    @SerializedName("second_user")
    private UserDetailsDataModel secondUser;

    @SerializedName("matches")
    private List<MatchDetailsDataModel> matches;

    @SerializedName("participants")
    private List<ChallengeParticipant> participants;

    public int getId() {
        return id;
    }

    public ChallengeState getState() {
        return state;
    }

    public Date getDate() {
        return date;
    }

    public long getMoneyAccept() {
        return moneyAccept;
    }

    public long getEnterFee() {
        return enterFee;
    }

    public long getMoneyToWin() {
        return moneyToWin;
    }

    public UserDetailsDataModel getFirstUser() {
        return firstUser;
    }

    public UserDetailsDataModel getSecondUser() {
        return secondUser;
    }

    public List<MatchDetailsDataModel> getMatches() {
        return matches;
    }

    public List<ChallengeParticipant> getParticipants() {
        return participants;
    }

    /**
     * The participant that is the given user, or null.
     */
    public ChallengeParticipant getCurrentParticipant(int userId) {
        // With no participants key the list is null, and null is returned here instead of failing
        // in the loop.
        if (participants == null) return null;
        for (ChallengeParticipant participant : participants) {
            // userId is boxed and made the receiver of equals, so the ids are compared by value.
            if (participant.getUser() != null && Integer.valueOf(userId).equals(participant.getUser().getId())) {
                return participant;
            }
        }
        return null;
    }

    /**
     * The first participant that is not the given user, or null.
     */
    public ChallengeParticipant getOpponentForUser(int userId) {
        if (participants == null) return null;
        for (ChallengeParticipant participant : participants) {
            // Returns the first other id in list order without checking that userId is among the
            // participants: users 5 and 9 give 9 for userId 5, but give 5 for userId 7.
            if (participant.getUser() != null && !Integer.valueOf(userId).equals(participant.getUser().getId())) {
                return participant;
            }
        }
        return null;
    }
}
