/*
 * Counts decimal digits by repeated division by 10, so 0 gives 0 and -123 gives 3.
 */
package org.dorvarel.utils

fun Int.countDigits(): Int {
    var count = 0
    var num = this
    while (num != 0) {
        num /= 10
        count++
    }
    return count
}
