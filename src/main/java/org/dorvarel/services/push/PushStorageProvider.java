package org.dorvarel.services.push;

/**
 * Knows how many stored push events the user hasn't read yet.
 */
public interface PushStorageProvider {
    int getEventsCount();
}
