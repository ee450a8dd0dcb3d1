/*
 * Holds rankings as Gson maps them: the competition, a list of top winners and a nested
 * UserSlotInfo read from the slot object. UserSlotInfo carries the slot id and its participants,
 * each a CompetitionSlotParticipantModel with a place in the slot.
 */
package org.dorvarel.model.remote.entity.competition;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Rankings of a participation: the competition's top winners and the participants of the user's
 * slot.
 */
public class CompetitionRankModel {

    @SerializedName("competition")
    private CompetitionDataModel competitionModel;

    @SerializedName("winners")
    private List<CompetitionWinnerDataModel> competitionWinnerDataModelList;

    /**
     * This stays null when the reply has no slot key, so callers reading the slot participants
     * need a null check first.
     */
    @SerializedName("slot")
    private UserSlotInfo competitionUserSlotInfoModel;

    public CompetitionDataModel getCompetitionModel() {
        return competitionModel;
    }

    public List<CompetitionWinnerDataModel> getCompetitionWinnerDataModelList() {
        return competitionWinnerDataModelList;
    }

    public UserSlotInfo getCompetitionUserSlotInfoModel() {
        return competitionUserSlotInfoModel;
    }

    /**
     * The user's slot and its participants.
     */
    public static class UserSlotInfo {

        @SerializedName("id")
        private int id;

        /**
         * The list keeps the order the JSON gives, and no sorting is done here.
         */
        @SerializedName("participants")
        private List<CompetitionSlotParticipantModel> competitionSlotParticipantModelList;

        public int getId() {
            return id;
        }

        public List<CompetitionSlotParticipantModel> getCompetitionSlotParticipantModelList() {
            return competitionSlotParticipantModelList;
        }
    }
}
