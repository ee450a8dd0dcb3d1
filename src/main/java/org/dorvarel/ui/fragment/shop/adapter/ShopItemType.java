/*
 * Lists three kinds of shop item: daily bonus, regular and unlock group.
 */
package org.dorvarel.ui.fragment.shop.adapter;

public enum ShopItemType {
    DAILY_BONUS, REGULAR, UNLOCK_GROUP
}
