/*
 * Specializes the token interactor base for AnalyticsApi, so getApi hands the base that
 * interface's class.
 */
package org.dorvarel.model.remote.api.rest.base

import android.content.Context

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi

abstract class BaseAnalyticsInteractor<T, S>(context: Context): BaseTokenInteractor<T, S, AnalyticsApi>(context) {
    /**
     * Subclasses inherit this binding and only add their own request and result types.
     */
    override fun getApi(): Class<AnalyticsApi>? {
        return AnalyticsApi::class.java
    }
}
