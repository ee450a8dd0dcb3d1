/*
 * Rewrites a store price string as a two-decimal amount followed by a currency symbol, which
 * getCurrencySymbol looks up from the currency code.
 */
package org.dorvarel.ui.dialogs.offer

fun String.formatPriceWithDot(): String {

    // Finds the first run of digits and commas that is followed by uppercase letters, such as 1,99
    // EUR; with no match the input comes back unchanged.
    val pattern = Regex("([\\d,]+)\\s*([A-Z]+)")
    val matchResult = pattern.find(this)
    var result = this

    try {
        matchResult?.let {
            val (amount, currency) = it.destructured
            val currencySymbol = getCurrencySymbol(currency)
            // Commas become dots before parsing, so 1,99 EUR turns into 1.99 €, with the decimal
            // mark following the default locale of String.format. An amount with two commas, such
            // as 1,234,56, fails to parse, and the original text is kept.
            val amountDouble =
                amount.replace(",", ".").toDouble()
            result = String.format(
                "%.2f %s",
                amountDouble,
                currencySymbol
            )
        }
    } catch (e: Exception) {
        // Unparseable amounts keep the original text
    }
    return result
}

fun getCurrencySymbol(currencyCode: String): String {
    // Matching ignores case. Unknown codes come back as given, and several codes share one symbol,
    // such as kr or $.
    return when (currencyCode.uppercase()) {
        "EUR" -> "€"
        "USD", "MXN", "CLP", "COP", "ARS", "UYU" -> "$"
        "GBP" -> "£"
        "JPY", "CNY" -> "¥"
        "KRW" -> "₩"
        "INR" -> "₹"
        "AUD" -> "A$"
        "CAD" -> "C$"
        "BRL" -> "R$"
        "RUB" -> "₽"
        "TRY" -> "₺"
        "THB" -> "฿"
        "IDR" -> "Rp"
        "MYR" -> "RM"
        "SGD" -> "S$"
        "HKD" -> "HK$"
        "NZD" -> "NZ$"
        "CHF" -> "CHF"
        "PLN" -> "zł"
        "RON" -> "lei"
        "HUF" -> "Ft"
        "NOK" -> "kr"
        "SEK" -> "kr"
        "DKK" -> "kr"
        "CZK" -> "Kč"
        "HRK" -> "kn"
        "BGN" -> "лв"
        "CRC" -> "₡"
        "GTQ" -> "Q"
        "HNL" -> "L"
        "NIO" -> "C$"
        "PAB" -> "B/."
        "BOB" -> "Bs"
        "PEN" -> "S/"
        "DOP" -> "RD$"
        "VND" -> "₫"
        "PHP" -> "₱"
        "ILS" -> "₪"
        "EGP" -> "E£"
        "ZAR" -> "R"
        "AED" -> "د.إ"
        "SAR" -> "﷼"
        "QAR" -> "ر.ق"
        "KWD" -> "د.ك"
        "BHD" -> "د.ب"
        "OMR" -> "ر.ع."
        "JOD" -> "د.ا"
        "LBP" -> "ل.ل"
        "PYG" -> "₲"
        else -> currencyCode
    }
}
