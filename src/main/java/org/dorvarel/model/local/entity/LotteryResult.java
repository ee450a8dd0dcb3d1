package org.dorvarel.model.local.entity;

import java.util.List;

/**
 * The balls drawn in a lottery match, parsed from its result row.
 */
public class LotteryResult {
    private final List<Integer> balls;

    public LotteryResult(List<Integer> balls) {
        this.balls = balls;
    }

    public List<Integer> getBalls() {
        return balls;
    }

    public int getBallSum() {
        int sum = 0;
        for (Integer ball : balls) {
            sum += ball;
        }
        return sum;
    }
}
