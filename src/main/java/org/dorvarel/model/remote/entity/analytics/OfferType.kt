/*
 * Kinds of offer; DYNAMIC, having no SerializedName, travels as its constant name.
 */
package org.dorvarel.model.remote.entity.analytics

enum class OfferType {
    DYNAMIC,
}
