/*
 * Loads a page of private club templates and submits a create-club request through two injected
 * interactors, publishing results through read-only StateFlows backed by private mutable ones.
 * initialize must run first so the lateinit interactors are set; calling loadTemplates or
 * createLeague before it throws. Each operation sets its busy flag, clears the error and hands a
 * Bundle to its interactor. The matching listener then clears the flag and stores either the
 * result or the status name.
 */
package org.dorvarel.ui.fragment.privateleague.controller

import android.content.Context
import android.os.Bundle

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.dorvarel.DorvaRelApp
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.privateleague.CreatePrivateClubInteractor
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubTemplatesInteractor
import org.dorvarel.model.remote.entity.privateleague.CreatePrivateClubRequestDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubTemplateDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubTemplatesPageDto

/**
 * Drives the "create private league" flow: loads the template catalogue and submits
 * the create request, exposing progress, errors and the created club as state flows.
 */
class CreatePrivateLeagueController @Inject constructor() {

    /**
     * Set by initialize through the app component; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var templatesInteractor: GetPrivateClubTemplatesInteractor

    @Inject
    lateinit var createInteractor: CreatePrivateClubInteractor

    /**
     * Holds the last successfully fetched items; a failed load leaves the previous list in place.
     */
    private val _templates = MutableStateFlow<List<PrivateClubTemplateDto>>(emptyList())
    val templates: StateFlow<List<PrivateClubTemplateDto>> = _templates.asStateFlow()

    private val _isLoadingTemplates = MutableStateFlow(false)
    val isLoadingTemplates: StateFlow<Boolean> = _isLoadingTemplates.asStateFlow()

    private val _isCreating = MutableStateFlow(false)
    val isCreating: StateFlow<Boolean> = _isCreating.asStateFlow()

    /**
     * Shared by both operations: the latest failure overwrites it, and starting either operation
     * resets it to null.
     */
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    /**
     * Stays non-null after a success until clearCreatedClub, so a new collector receives the same
     * club again.
     */
    private val _createdClub = MutableStateFlow<PrivateClubDto?>(null)
    val createdClub: StateFlow<PrivateClubDto?> = _createdClub.asStateFlow()

    fun initialize(context: Context) {
        (context.applicationContext as DorvaRelApp).component.inject(this)
    }

    fun loadTemplates() {
        // Drops repeat calls while a load is pending; only templatesListener clears the flag, so
        // without a callback later loads stay blocked.
        if (_isLoadingTemplates.value) return
        _isLoadingTemplates.value = true
        _errorMessage.value = null
        val bundle = Bundle()
        // Requests only the first page, items 0 through 49.
        bundle.putInt("offset", 0)
        bundle.putInt("limit", 50)
        templatesInteractor.load(templatesListener, Unit, bundle)
    }

    fun createLeague(
        templateId: String,
        name: String,
        rulesText: String?,
        rewardMode: String,
        entryFeeBetcoins: Long?,
        acceptsJoinRequests: Boolean
    ) {
        // Same guard as loadTemplates, released only by createListener.
        if (_isCreating.value) return
        _isCreating.value = true
        _errorMessage.value = null
        // Blank rules text such as "   " becomes null, and the fee is sent only when rewardMode is
        // exactly "BETCOIN", so any other mode drops it.
        val request = CreatePrivateClubRequestDto(
            templateId = templateId,
            name = name.trim(),
            rulesText = rulesText?.trim()?.ifEmpty { null },
            acceptsJoinRequests = acceptsJoinRequests,
            rewardMode = rewardMode,
            entryFeeBetcoins = if (rewardMode == "BETCOIN") entryFeeBetcoins else null
        )
        val bundle = Bundle()
        bundle.putSerializable("createBody", request)
        createInteractor.load(createListener, Unit, bundle)
    }

    /**
     * Lets the UI consume the created club once so it is not handled again.
     */
    fun clearCreatedClub() {
        _createdClub.value = null
    }

    private val templatesListener =
        BaseCachedSharedInteractor.OnFetchedListener<PrivateClubTemplatesPageDto, Unit> { message ->
            _isLoadingTemplates.value = false
            // A null message or any other status is written to errorMessage as the status name,
            // falling back to "ERROR".
            if (message?.stat?.name == "SUCCESS" && message.model != null) {
                _templates.value = message.model.items
            } else {
                _errorMessage.value = message?.stat?.name ?: "ERROR"
            }
        }

    private val createListener =
        BaseCachedSharedInteractor.OnFetchedListener<PrivateClubDto, Unit> { message ->
            _isCreating.value = false
            if (message?.stat?.name == "SUCCESS" && message.model != null) {
                _createdClub.value = message.model
            } else {
                _errorMessage.value = message?.stat?.name ?: "ERROR"
            }
        }
}
