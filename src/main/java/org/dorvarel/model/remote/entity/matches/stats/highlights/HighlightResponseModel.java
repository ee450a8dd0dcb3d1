/*
 * Maps the highlights reply, nested as response → groups → events, into Response, Group and
 * HighlightEvent objects. Each level is a plain holder filled by Gson. A missing key at any level
 * yields null there, so code that walks down the chain must check each step.
 */
package org.dorvarel.model.remote.entity.matches.stats.highlights;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HighlightResponseModel {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        @SerializedName("groups")
        @Expose
        private List<Group> groups;

        public List<Group> getGroups() {
            return groups;
        }
    }

    /**
     * Highlight events shown together.
     */
    public static class Group {
        @SerializedName("events")
        @Expose
        private List<HighlightEvent> events;

        public List<HighlightEvent> getEvents() {
            return events;
        }
    }
}
