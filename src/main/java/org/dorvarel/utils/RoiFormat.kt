package org.dorvarel.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** A percent value with at most one decimal and no sign: 12.46 gives "12.5", 40.0 gives "40". */
fun formatRoiPercent(value: Double): String =
    DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(value)
