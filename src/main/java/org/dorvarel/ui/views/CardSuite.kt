/*
 * Lists the four card suits, each holding a drawable resource id as its value. Gson maps them by
 * capitalised suit name.
 */
package org.dorvarel.ui.views

import com.google.gson.annotations.SerializedName
import org.dorvarel.R

enum class CardSuite(val value: Int) {
    @SerializedName("Spades")
    SPADES(R.drawable.spades_icon),

    @SerializedName("Hearts")
    HEARTS(R.drawable.hearts_icon),

    @SerializedName("Diamonds")
    DIAMONDS(R.drawable.diamonds_icon),

    @SerializedName("Clubs")
    CLUBS(R.drawable.clubs_icon),
}
