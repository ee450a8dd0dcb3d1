/*
 * Holds no fields; the class alone serves as the message.
 */
package org.dorvarel.bus;

public class ChallengesChangedMessage {
}
