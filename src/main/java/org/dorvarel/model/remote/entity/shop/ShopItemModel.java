/*
 * Gson fills a shop product's codes, texts, amounts and flags from snake_case keys, and the has*
 * methods turn raw values into display checks. The store price is added afterwards through
 * setPrice. The static bonus factory builds an entry in code, without any JSON.
 */
package org.dorvarel.model.remote.entity.shop;

import com.google.gson.annotations.SerializedName;

/**
 * A shop product. price is not sent by the server: it is the store price, set once the store
 * details have loaded.
 */
public class ShopItemModel {

    @SerializedName("store_code")
    private String storeCode;

    /**
     * Gson matches the "type" string to a constant by its exact name, so "Bonus" works and any
     * other value leaves this null.
     */
    @SerializedName("type")
    private ShopItemType shopItemType;

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    @SerializedName("bonus_icon")
    private String bonusIcon;

    @SerializedName("label")
    private String label;

    @SerializedName("betcoins")
    private long betcoins;

    @SerializedName("bonus")
    private long bonus;

    @SerializedName("tickets")
    private int tickets;

    @SerializedName("discount")
    private int discount;

    @SerializedName("available")
    private boolean available;

    private String price;

    public String getStoreCode() {
        return storeCode;
    }

    public ShopItemType getShopItemType() {
        return shopItemType;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBonusIcon() {
        return bonusIcon;
    }

    /**
     * Null and empty labels both count as no label.
     */
    public boolean hasLabel() {
        return label != null && !label.isEmpty();
    }

    public long getBetcoins() {
        return betcoins;
    }

    public long getBonus() {
        return bonus;
    }

    /**
     * Only a strictly positive amount counts, so a bonus of 0 or below returns false; hasDiscount
     * follows the same rule for discount.
     */
    public boolean hasBonus() {
        return bonus > 0;
    }

    public int getTickets() {
        return tickets;
    }

    public int getDiscount() {
        return discount;
    }

    public boolean hasDiscount() {
        return discount > 0;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /** The shop's video bonus entry, worth the given betcoins. */
    public static ShopItemModel bonus(long betcoins) {
        // Only type and betcoins are set, so bonus(50) has 50 betcoins, null texts, zero bonus and
        // discount, and isAvailable false.
        ShopItemModel item = new ShopItemModel();
        item.shopItemType = ShopItemType.Bonus;
        item.betcoins = betcoins;
        return item;
    }

    public enum ShopItemType {
        Bonus
    }
}
