/*
 * Publishes the user's private clubs and the loading, refreshing and error flags as read-only
 * StateFlows backed by private mutable ones. initialize must run before loadClubs or refresh
 * because it injects the interactor field. Both entry points set the flags and then ask the
 * interactor to load, passing clubsListener. That listener clears both flags and then either
 * replaces the list or, when no clubs are shown yet, publishes the error text.
 */
package org.dorvarel.ui.fragment.privateleague.controller

import android.content.Context
import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dorvarel.DorvaRelApp
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.privateleague.GetMyPrivateClubsInteractor
import org.dorvarel.model.remote.entity.privateleague.PrivateClubDto

/**
 * Controller for Private Leagues data.
 * 
 * This controller manages:
 * - Private League state (clubs list, loading, errors)
 * - Loading and refreshing private clubs
 */
class PrivateLeaguesController @Inject constructor() {
    
    companion object {
        private const val TAG = "PrivateLeaguesController"
    }
    
    /**
     * This field is lateinit, so calling loadClubs before initialize throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var getMyPrivateClubsInteractor: GetMyPrivateClubsInteractor
    
    // StateFlow for reactive state management
    private val _clubs = MutableStateFlow<List<PrivateClubDto>>(emptyList())
    val clubs: StateFlow<List<PrivateClubDto>> = _clubs.asStateFlow()
    
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()
    
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()
    
    fun initialize(context: Context) {
        val app = context.applicationContext as DorvaRelApp
        app.component.inject(this)
    }
    
    /**
     * Load private clubs
     */
    fun loadClubs() {
        // While a request is in flight, further calls return at once, so overlapping calls never
        // start a second load.
        if (_isLoading.value) return
        
        _isLoading.value = true
        _errorMessage.value = null
        
        getMyPrivateClubsInteractor.load(clubsListener, Unit)
    }
    
    /**
     * Refresh clubs; marks refreshing only when data is already shown
     */
    fun refresh() {
        if (_isLoading.value) return
        
        // With three clubs already shown this becomes true; with an empty list it stays false and
        // only isLoading is set.
        _isRefreshing.value = _clubs.value.isNotEmpty()
        
        loadClubs()
    }
    
    /**
     * The listener is held in a field, so every load call passes this same instance.
     */
    private val clubsListener = BaseCachedSharedInteractor.OnFetchedListener<List<PrivateClubDto>, Unit> { fetchedMessage ->
        _isLoading.value = false
        _isRefreshing.value = false
        
        // Success is judged by the status name string. A null message, any other status or a null
        // model goes to the failure branch.
        if (fetchedMessage?.stat?.name == "SUCCESS" && fetchedMessage.model != null) {
            _clubs.value = fetchedMessage.model!!
            _errorMessage.value = null
            Log.d(TAG, "Loaded ${fetchedMessage.model!!.size} private clubs")
        } else {
            // A null message or a null status gives "Unknown error"; otherwise the status name
            // itself becomes the error text.
            val errorMsg = fetchedMessage?.stat?.name ?: "Unknown error"
            Log.w(TAG, "Failed to load private clubs: $errorMsg")
            // Keep existing data if available (graceful degradation)
            if (_clubs.value.isEmpty()) {
                // When clubs are already shown, errorMessage keeps the null that loadClubs set
                // before the request.
                _errorMessage.value = errorMsg
            }
        }
    }
}
