/*
 * The payload type T is fixed by the type token the caller parses with.
 */
package org.dorvarel.model.remote.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope whose "response" key holds the payload.
 */
public class ResponseModel<T> {
    @SerializedName("response")
    @Expose
    private T response;

    public T getResponse() {
        return response;
    }

    /**
     * Allows the payload to be replaced after parsing.
     */
    public void setResponse(T response) {
        this.response = response;
    }
}
