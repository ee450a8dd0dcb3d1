package org.dorvarel.model.domain;

/** Outcome of checking an email and password; error is the message to show when not a success. */
public class CredentialsValidationResult {
    private final boolean success;
    private final String error;

    public CredentialsValidationResult(boolean success, String error) {
        this.success = success;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
