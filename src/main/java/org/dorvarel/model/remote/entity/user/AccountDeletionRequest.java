/*
 * Request type with no fields, so Gson serializes an instance as an empty JSON object.
 */
package org.dorvarel.model.remote.entity.user;

public class AccountDeletionRequest {
}
