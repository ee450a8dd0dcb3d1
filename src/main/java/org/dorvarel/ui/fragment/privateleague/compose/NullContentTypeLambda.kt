/*
 * Content-type function that returns null for every item, so all items share one type.
 */
package org.dorvarel.ui.fragment.privateleague.compose

private object NullContentTypeLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
