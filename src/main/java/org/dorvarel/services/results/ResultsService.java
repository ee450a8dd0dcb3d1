package org.dorvarel.services.results;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.local.entity.LotteryResult;
import org.dorvarel.model.local.entity.RacingResult;

/**
 * Reads lottery and racing results out of a match's raw result row.
 */
@Singleton
public class ResultsService {
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    @Inject
    public ResultsService() {
    }

    /**
     * The drawn balls in the order of the row, e.g. "3, 17, 22" gives 3, 17 and 22; null when the
     * row holds no number.
     */
    public LotteryResult tryParseLotteryResults(String resultRow) {
        List<Integer> balls = readNumbers(resultRow);
        return balls.isEmpty() ? null : new LotteryResult(balls);
    }

    /**
     * The row lists the runners' numbers in finishing order, e.g. "5, 2, 7": number 5 first,
     * 2 second, 7 third. imageType is the sport's picture kind, kept on each result.
     */
    public List<RacingResult> tryParseRacingResults(String resultRow, Enum<?> imageType) {
        List<RacingResult> results = new ArrayList<>();
        List<Integer> numbers = readNumbers(resultRow);
        for (int i = 0; i < numbers.size(); i++) {
            results.add(new RacingResult(i + 1, numbers.get(i), imageType));
        }
        return results;
    }

    private static List<Integer> readNumbers(String resultRow) {
        List<Integer> numbers = new ArrayList<>();
        if (resultRow == null) {
            return numbers;
        }
        Matcher matcher = NUMBER.matcher(resultRow);
        while (matcher.find()) {
            try {
                numbers.add(Integer.parseInt(matcher.group()));
            } catch (NumberFormatException ignored) {
                // a run of digits too long for an int is no ball or runner number
            }
        }
        return numbers;
    }
}
