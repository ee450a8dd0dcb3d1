// Stand-in for Google Play Billing's SkuDetails: a store product read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    /** The formatted price with its currency, such as "$1.99". */
    public String getPrice() {
        return json.optString("price");
    }

    /** The price in micros: 1.99 is 1990000. */
    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }
}
