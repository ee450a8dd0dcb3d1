package org.dorvarel.model.remote.entity;

/**
 * A list row holding either a match or, when promo is true, a promo slot with a null match.
 */
public class MatchHolder<T> {
    private final T match;
    private final boolean promo;

    public MatchHolder(T match, boolean promo) {
        this.match = match;
        this.promo = promo;
    }

    public T getMatch() {
        return match;
    }

    public boolean isPromo() {
        return promo;
    }
}
