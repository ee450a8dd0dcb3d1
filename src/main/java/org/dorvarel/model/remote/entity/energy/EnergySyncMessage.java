/*
 * An empty message type with only a no-argument constructor, so an instance carries no data beyond
 * its class.
 */
package org.dorvarel.model.remote.entity.energy;

public class EnergySyncMessage {

    public EnergySyncMessage() {

    }
}
