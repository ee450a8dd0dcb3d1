package org.dorvarel.utils;

import android.content.Context;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.challenge.ChallengeState;
import org.dorvarel.model.remote.entity.challenge.ChallengeUserState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Text for amounts, scores, percents and challenge states.
 */
public class FormatHelper {

    private static final long COMPACT_FROM = 10_000L;

    /**
     * Money in short form: below 10,000 grouped digits ("9,999"), above that K/M/B with one
     * decimal ("12.5K", "1.5M", "2B").
     */
    public static String getTextFormattedMoney(long money) {
        long magnitude = Math.abs(money);
        String sign = money < 0 ? "-" : "";
        if (magnitude < COMPACT_FROM) {
            return sign + grouped(magnitude);
        }
        if (magnitude < 1_000_000L) {
            return sign + oneDecimal(magnitude / 1_000.0) + "K";
        }
        if (magnitude < 1_000_000_000L) {
            return sign + oneDecimal(magnitude / 1_000_000.0) + "M";
        }
        return sign + oneDecimal(magnitude / 1_000_000_000.0) + "B";
    }

    /** Full betcoins amount with grouping, e.g. 1234567 gives "1,234,567". */
    public static String getShopBetcoinsFormated(long betcoins) {
        return grouped(betcoins);
    }

    public static String getShopBetcoinsFormated(int betcoins) {
        return getShopBetcoinsFormated((long) betcoins);
    }

    /** Betcoins amount in a dialog, grouped as in the shop. */
    public static String getDialogBetcoinsFormated(long betcoins) {
        return grouped(betcoins);
    }

    /** Betcoins amount with its unit, e.g. "1,200 betcoins". */
    public static String getShopStringBetcoinsFormattedLabel(Context context, long betcoins) {
        return context.getString(R.string.betcoins_amount_label, grouped(betcoins));
    }

    /** Score without a trailing ".0": 2.0 gives "2", 2.5 gives "2.5". */
    public static String getScoreFormatted(float score) {
        if (score == (long) score) {
            return String.valueOf((long) score);
        }
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(score);
    }

    /** "home{separator}away"; an overtime match gets an "OT" mark (HTML). */
    public static String getCommonScore(float home, float away, boolean overtimed, String separator) {
        String score = getScoreFormatted(home) + separator + getScoreFormatted(away);
        return overtimed ? score + "<sup>OT</sup>" : score;
    }

    /** Bold "home : away" score of a match, as HTML. */
    public static String getHtmlScoreForMatch(MatchDetailsDataModel match) {
        float home = match.getScoreHome() == null ? 0f : match.getScoreHome();
        float away = match.getScoreAway() == null ? 0f : match.getScoreAway();
        return "<b>" + getScoreFormatted(home) + " : " + getScoreFormatted(away) + "</b>";
    }

    /**
     * A fraction as percents, e.g. 0.05 gives "5" or, with the sign, "5%"; 0.125 gives "12.5%".
     */
    public static String floatToFormattedPercents(float value, boolean withPercentSign) {
        String text = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US))
                .format(Math.round(value * 10000f) / 100.0);
        return withPercentSign ? text + "%" : text;
    }

    /** How many times the total is of the base, e.g. 100 and 200 give "x2", 100 and 150 "x1.5". */
    public static String getFormattedMultiplierCoef(long base, long total) {
        if (base <= 0) {
            return "x1";
        }
        return "x" + oneDecimal((double) total / base);
    }

    /** The string of the resource followed by a colon, e.g. "Won:". */
    public static String formatStringResWithColon(Context context, int stringRes) {
        return context.getString(stringRes) + ":";
    }

    /** The user's status in a challenge: its result once finished, else the challenge state. */
    public static String formatUserChallengeState(Context context, ChallengeUserState userState, ChallengeState challengeState) {
        if (challengeState == null) {
            return "";
        }
        switch (challengeState) {
            case PENDING:
                return context.getString(R.string.challenge_state_pending);
            case ACCEPTED:
                return context.getString(R.string.challenge_state_accepted);
            case STARTED:
                return context.getString(R.string.challenge_state_started);
            case CANCELED:
                return context.getString(R.string.challenge_state_canceled);
            case REJECTED:
                return context.getString(R.string.challenge_state_rejected);
            case FINISHED:
            default:
                if (userState == null) {
                    return context.getString(R.string.challenge_state_finished);
                }
                switch (userState) {
                    case Won:
                        return context.getString(R.string.challenge_state_won);
                    case Lost:
                        return context.getString(R.string.challenge_state_lost);
                    case Draw:
                        return context.getString(R.string.challenge_state_draw);
                    case Return:
                        return context.getString(R.string.challenge_state_return);
                    default:
                        return context.getString(R.string.challenge_state_finished);
                }
        }
    }

    private static String grouped(long value) {
        return String.format(Locale.US, "%,d", value);
    }

    private static String oneDecimal(double value) {
        return new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(Math.floor(value * 10.0) / 10.0);
    }
}
