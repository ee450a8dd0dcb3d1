/*
 * Maps numeric strings to card enums: "2" to "13" give Two to King, and "0" to "2" pick a suit.
 */
package org.dorvarel.ui.views

fun getCardValueTypeByNumber(number: String?): CardValue {
    // Any other input, including null, "1" or "14", falls through to ACE.
    return when(number) {
        "2" ->  CardValue.TWO
        "3" ->  CardValue.THREE
        "4" ->  CardValue.FOUR
        "5" ->  CardValue.FIVE
        "6" ->  CardValue.SIX
        "7" ->  CardValue.SEVEN
        "8" ->  CardValue.EIGHT
        "9" ->  CardValue.NINE
        "10" ->  CardValue.TEN
        "11" ->  CardValue.JACK
        "12" ->  CardValue.QUEEN
        "13" ->  CardValue.KING
        else -> CardValue.ACE
    }
}

fun getSuiteTypeByNumber(number: String?): CardSuite {
    // Codes run spades, clubs, diamonds, which differs from the enum order; null or any other code
    // gives HEARTS.
    return when(number) {
        "0" -> CardSuite.SPADES
        "1" -> CardSuite.CLUBS
        "2" -> CardSuite.DIAMONDS
        else -> CardSuite.HEARTS
    }
}
