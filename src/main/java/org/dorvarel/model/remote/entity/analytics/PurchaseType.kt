/*
 * Purchase kinds; PACKS is sent and read as "packs" through SerializedName.
 */
package org.dorvarel.model.remote.entity.analytics

import com.google.gson.annotations.SerializedName

enum class PurchaseType {
    @SerializedName("packs") PACKS,
}
