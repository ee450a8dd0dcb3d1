package org.dorvarel.model.remote.entity.competition;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of joining a competition. On success the response holds the new participant id; on
 * failure it holds the error codes and the current coefficients of the bets that changed.
 */
public class CompetitionAcceptModel {

    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        @SerializedName("participant_id")
        private int participantId;

        @SerializedName("grabbed_bets")
        private List<GrabbedBet> competitionGrabbedBetModelList;

        @SerializedName("error_codes")
        private int[] errorCodes;

        public int getParticipantId() {
            return participantId;
        }

        public List<GrabbedBet> getCompetitionGrabbedBetModelList() {
            return competitionGrabbedBetModelList;
        }

        public int[] getErrorCodes() {
            return errorCodes;
        }
    }

    /**
     * A grabbed bet id with its coefficient as the server validated it.
     */
    public static class GrabbedBet {

        @SerializedName("id")
        private long id;

        @SerializedName("coeff")
        private double coeff;

        public long getId() {
            return id;
        }

        public double getCoeff() {
            return coeff;
        }
    }
}
