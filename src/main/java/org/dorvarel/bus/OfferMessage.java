/*
 * Describes one promo request. The PromoType is always set, and the placement data is filled by
 * one of three constructors. The first sets a PromoPlacement, the second a resolved placement key
 * string, and the third adds a PromoCase and a Bundle to a PromoPlacement. A receiver can tell the
 * key form from the other two by which of placement and placementKey is non-null.
 */
package org.dorvarel.bus;

import android.os.Bundle;

import org.dorvarel.model.remote.entity.promo.PromoType;
import org.dorvarel.services.offer.PromoService;

/**
 * Asks the subscriber to show a promo (interstitial, rewarded video). The placement comes either
 * as a PromoPlacement or as an already resolved placement key.
 */
public class OfferMessage {
    private final PromoType type;
    /**
     * Not final, unlike type, because each constructor fills only some of these fields; the others
     * stay null.
     */
    private PromoService.PromoCase promoCase;
    private PromoService.PromoPlacement placement;
    private String placementKey;
    private Bundle data;

    public OfferMessage(PromoType type, PromoService.PromoPlacement placement) {
        this.type = type;
        this.placement = placement;
    }

    public OfferMessage(PromoType type, String placementKey) {
        this.type = type;
        this.placementKey = placementKey;
    }

    /**
     * Example: new OfferMessage(t, c, p, null) leaves placementKey and data null, and getPromoCase
     * returns c.
     */
    public OfferMessage(PromoType type, PromoService.PromoCase promoCase,
                        PromoService.PromoPlacement placement, Bundle data) {
        this.type = type;
        this.promoCase = promoCase;
        this.placement = placement;
        this.data = data;
    }

    public PromoType getType() {
        return type;
    }

    public PromoService.PromoCase getPromoCase() {
        return promoCase;
    }

    public PromoService.PromoPlacement getPlacement() {
        return placement;
    }

    public String getPlacementKey() {
        return placementKey;
    }

    public Bundle getData() {
        return data;
    }
}
