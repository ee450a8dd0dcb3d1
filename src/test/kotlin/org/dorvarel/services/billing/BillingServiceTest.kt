/*
 * Runs BillingService with a billing client from its provider and no store behind it. A purchase
 * must then report UNAVAILABLE to its listener, and nothing else.
 */
package org.dorvarel.services.billing

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.dorvarel.injection.provider.BillingClientProvider
import org.dorvarel.testing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingServiceTest {
    @Test
    fun theStoreStandInAnswersUnpaidAndThePurchaseReportsTheFailure() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Records each listener call in order, so the final check also proves that exactly one
        // call came.
        val heard = mutableListOf<String>()

        BillingService(context, BillingClientProvider()).purchaseItem(activity, "betcoins_pack_1",
            object : BillingService.PurchaseListener {
                override fun purchaseCompleted() {
                    heard += "completed"
                }

                override fun purchaseFailed(error: BillingService.BillingError) {
                    heard += "failed:$error"
                }
            })
        // The answer arrives asynchronously; the main looper runs until a call is recorded.
        idleUntil { heard.isNotEmpty() }

        assertEquals(listOf("failed:UNAVAILABLE"), heard)
    }
}
