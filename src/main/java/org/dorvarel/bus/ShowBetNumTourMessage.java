/*
 * Holds no fields, so the message's type is its only content.
 */
package org.dorvarel.bus;

public class ShowBetNumTourMessage {
}
