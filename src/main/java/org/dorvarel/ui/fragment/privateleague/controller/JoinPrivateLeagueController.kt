/*
 * Validates an invite token, sends a join request through an injected interactor and publishes
 * progress, error and the joined club as StateFlows. initialize must run first to inject
 * joinInteractor. join trims the token and rejects lengths outside 4 to 6 locally, without calling
 * the interactor. Otherwise it sets isJoining and passes the request in a Bundle. The listener
 * clears the flag and stores either the club or the status name.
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
import org.dorvarel.model.remote.api.rest.privateleague.JoinPrivateClubInteractor
import org.dorvarel.model.remote.entity.privateleague.JoinPrivateClubRequestDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubDto

/**
 * Drives the "join private league by invite token" flow, exposing progress, errors
 * and the joined club as state flows.
 */
class JoinPrivateLeagueController @Inject constructor() {

    @Inject
    lateinit var joinInteractor: JoinPrivateClubInteractor

    private val _isJoining = MutableStateFlow(false)
    val isJoining: StateFlow<Boolean> = _isJoining.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private val _joinedClub = MutableStateFlow<PrivateClubDto?>(null)
    val joinedClub: StateFlow<PrivateClubDto?> = _joinedClub.asStateFlow()

    fun initialize(context: Context) {
        (context.applicationContext as DorvaRelApp).component.inject(this)
    }

    fun join(inviteToken: String) {
        // Ignores calls while a join is pending; the listener or reset clears the flag.
        if (_isJoining.value) return
        val token = inviteToken.trim()
        // For example, " AB12 " trims to four characters and is accepted, while "ABC" or a
        // seven-character token only sets "INVALID" and leaves isJoining false.
        if (token.length !in 4..6) {
            _errorMessage.value = "INVALID"
            return
        }
        _isJoining.value = true
        _errorMessage.value = null
        val bundle = Bundle()
        bundle.putSerializable(
            "joinBody",
            JoinPrivateClubRequestDto(inviteToken = token)
        )
        joinInteractor.load(listener, Unit, bundle)
    }

    fun clearJoined() {
        _joinedClub.value = null
    }

    fun clearError() {
        _errorMessage.value = null
    }

    /**
     * Also clears isJoining, so a pending join no longer blocks new calls; a late callback still
     * writes its result.
     */
    fun reset() {
        _isJoining.value = false
        _errorMessage.value = null
        _joinedClub.value = null
    }

    private val listener =
        BaseCachedSharedInteractor.OnFetchedListener<PrivateClubDto, Unit> { message ->
            _isJoining.value = false
            // A null message or any other status is stored as the status name, falling back to
            // "ERROR".
            if (message?.stat?.name == "SUCCESS" && message.model != null) {
                _joinedClub.value = message.model
            } else {
                _errorMessage.value = message?.stat?.name ?: "ERROR"
            }
        }
}
