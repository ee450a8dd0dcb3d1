/*
 * Holds no data; a receiver learns nothing beyond this message's type.
 */
package org.dorvarel.bus;

public class UserProfileUpdatedMessage {
}
