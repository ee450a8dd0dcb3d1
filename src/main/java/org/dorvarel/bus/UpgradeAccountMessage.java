/*
 * A marker message with no fields, so its class is its only content.
 */
package org.dorvarel.bus;

public class UpgradeAccountMessage {
}
