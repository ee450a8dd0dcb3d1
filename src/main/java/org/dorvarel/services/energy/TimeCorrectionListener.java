package org.dorvarel.services.energy;

/**
 * Told how far the server clock runs ahead of the device clock, in milliseconds (negative when
 * behind).
 */
public interface TimeCorrectionListener {
    void calculateTimestamp(long corrected);
}
