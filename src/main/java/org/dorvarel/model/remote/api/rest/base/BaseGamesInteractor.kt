/*
 * Specializes the token interactor base for MiniGameApi, so getApi hands the base that interface's
 * class.
 */
package org.dorvarel.model.remote.api.rest.base

import android.content.Context

import org.dorvarel.model.remote.api.infrastructure.MiniGameApi

abstract class BaseGamesInteractor<T, S>(context: Context): BaseTokenInteractor<T, S, MiniGameApi>(context) {
    /**
     * Subclasses inherit this binding and only add their own request and result types.
     */
    override fun getApi(): Class<MiniGameApi>? {
        return MiniGameApi::class.java
    }
}
