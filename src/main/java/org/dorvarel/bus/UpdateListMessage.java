/*
 * An empty message type with no fields; receivers can act only on its type.
 */
package org.dorvarel.bus;

public class UpdateListMessage {
}
