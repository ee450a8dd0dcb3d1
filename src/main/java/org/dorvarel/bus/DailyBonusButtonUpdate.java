/*
 * Carries one immutable boolean, available, fixed in the constructor.
 */
package org.dorvarel.bus;

public class DailyBonusButtonUpdate {
    private final boolean available;

    public DailyBonusButtonUpdate(boolean available) {
        this.available = available;
    }
}
