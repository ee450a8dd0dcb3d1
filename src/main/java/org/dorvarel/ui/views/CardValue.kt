/*
 * Lists the thirteen ranks. value is the short face label, while Gson uses the spelled-out names.
 */
package org.dorvarel.ui.views

import com.google.gson.annotations.SerializedName

enum class CardValue(val value: String) {
    @SerializedName("Two")
    TWO("2"),

    @SerializedName("Three")
    THREE("3"),

    @SerializedName("Four")
    FOUR("4"),

    @SerializedName("Five")
    FIVE("5"),

    @SerializedName("Six")
    SIX("6"),

    @SerializedName("Seven")
    SEVEN("7"),

    @SerializedName("Eight")
    EIGHT("8"),

    @SerializedName("Nine")
    NINE("9"),

    @SerializedName("Ten")
    TEN("10"),

    /**
     * Face cards carry letters here, while getCardValueTypeByNumber expects "11" to "13" for them.
     */
    @SerializedName("Jack")
    JACK("J"),

    @SerializedName("Queen")
    QUEEN("Q"),

    @SerializedName("King")
    KING("K"),

    @SerializedName("Ace")
    ACE("A")
}
