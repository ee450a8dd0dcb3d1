package org.dorvarel.utils;

import org.dorvarel.model.remote.entity.messaging.CorrespondentModel;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Availability of the support agent from the support shift (09:00 to 21:00 UTC): online during
 * the shift, "was here" for three hours after it, offline otherwise.
 */
public class SupportStatusCalculator {

    public enum SupportStatus {
        ONLINE,
        WAS_HERE,
        OFFLINE
    }

    private static final int SHIFT_START_MINUTE = 9 * 60;
    private static final int SHIFT_END_MINUTE = 21 * 60;
    private static final int WAS_HERE_MINUTES = 3 * 60;
    private static final int DAY_MINUTES = 24 * 60;

    public static SupportStatus getSupportStatus(CorrespondentModel correspondent) {
        if (correspondent == null) {
            return SupportStatus.OFFLINE;
        }
        int minute = minuteOfDayUtc();
        if (minute >= SHIFT_START_MINUTE && minute < SHIFT_END_MINUTE) {
            return SupportStatus.ONLINE;
        }
        return minutesSinceShiftEnd(minute) < WAS_HERE_MINUTES ? SupportStatus.WAS_HERE : SupportStatus.OFFLINE;
    }

    /** How long ago the shift ended, to follow "was here": " 25 min ago" or " 2 h ago". */
    public static String resultTimeString(CorrespondentModel correspondent) {
        int since = minutesSinceShiftEnd(minuteOfDayUtc());
        if (since < 60) {
            return " " + since + " min ago";
        }
        return " " + (since / 60) + " h ago";
    }

    private static int minutesSinceShiftEnd(int minuteOfDay) {
        return ((minuteOfDay - SHIFT_END_MINUTE) % DAY_MINUTES + DAY_MINUTES) % DAY_MINUTES;
    }

    private static int minuteOfDayUtc() {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }
}
