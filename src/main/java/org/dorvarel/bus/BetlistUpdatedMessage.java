/*
 * Holds no fields, so the class itself is the whole message.
 */
package org.dorvarel.bus;

public class BetlistUpdatedMessage {
}
