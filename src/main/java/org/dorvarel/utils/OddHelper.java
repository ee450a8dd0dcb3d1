package org.dorvarel.utils;

import org.dorvarel.model.local.entity.OddType;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Shows a decimal coefficient in the user's odd type: DECIMAL "1.85", FRACTIONAL "17/20",
 * AMERICAN "-118" / "+150".
 */
public class OddHelper {

    public static String format(OddType type, double odd) {
        if (type == null) {
            type = OddType.DECIMAL;
        }
        switch (type) {
            case FRACTIONAL:
                return fractional(odd);
            case AMERICAN:
                return american(odd);
            case DECIMAL:
            default:
                return String.format(Locale.US, "%.2f", odd);
        }
    }

    /**
     * The stake times the odds, worked out exactly in decimal and cut to a whole amount: 100 × 8.37
     * gives 837, where the product of doubles falls just short of it.
     */
    public static long potentialReturn(long stake, double odds) {
        return BigDecimal.valueOf(stake).multiply(BigDecimal.valueOf(odds)).longValue();
    }

    private static String fractional(double odd) {
        long numerator = Math.round((odd - 1.0) * 100.0);
        if (numerator <= 0) {
            return "0/1";
        }
        long denominator = 100;
        long gcd = gcd(numerator, denominator);
        return (numerator / gcd) + "/" + (denominator / gcd);
    }

    private static String american(double odd) {
        if (odd >= 2.0) {
            return "+" + Math.round((odd - 1.0) * 100.0);
        }
        if (odd > 1.0) {
            return "-" + Math.round(100.0 / (odd - 1.0));
        }
        return "0";
    }

    private static long gcd(long a, long b) {
        while (b != 0) {
            long t = a % b;
            a = b;
            b = t;
        }
        return a;
    }
}
