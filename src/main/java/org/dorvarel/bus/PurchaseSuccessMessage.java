/*
 * Carries one ShopItemModel, kept as the same reference passed to the constructor.
 */
package org.dorvarel.bus;

import org.dorvarel.model.remote.entity.shop.ShopItemModel;

public class PurchaseSuccessMessage {
    private final ShopItemModel item;

    public PurchaseSuccessMessage(ShopItemModel item) {
        this.item = item;
    }
}
