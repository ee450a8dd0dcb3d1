/*
 * Holds the support screen's state in one MutableStateFlow per section, plus the tab index and
 * categories, and merges them into uiState. Each public action sets a busy flag or counter and
 * starts an interactor with a listener kept in a field. The listener writes the result into the
 * matching flow. Outcomes the screen reacts to once go out through _events from coroutines on
 * scope. The listeners are fields so that clear can unsubscribe the same instances before it
 * cancels scope.
 */
package org.dorvarel.ui.fragment.support.controller

import android.content.Context
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.dorvarel.R
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.messaging.GetSupportMessageInteractor
import org.dorvarel.model.remote.api.rest.messaging.GetSupportUserInfoInteractor
import org.dorvarel.model.remote.api.rest.messaging.SendSupportMessageInteractor
import org.dorvarel.model.remote.api.rest.support.CreateSupportChatInteractor
import org.dorvarel.model.remote.api.rest.support.FAQInteractor
import org.dorvarel.model.remote.api.rest.user.CancelAccountDeletionRequestInteractor
import org.dorvarel.model.remote.api.rest.user.GetDeleteAccountInfoInteractor
import org.dorvarel.model.remote.api.rest.user.SendDeleteAccountInteractor
import org.dorvarel.model.remote.api.rest.user.SendReportInteractor
import org.dorvarel.model.remote.entity.PageModel
import org.dorvarel.model.remote.entity.messaging.CorrespondentModel
import org.dorvarel.model.remote.entity.messaging.ExtendedMessageModel
import org.dorvarel.model.remote.entity.messaging.MessageModel
import org.dorvarel.model.remote.entity.support.FAQModel
import org.dorvarel.model.remote.entity.support.SupportChatDto
import org.dorvarel.model.remote.entity.user.AccountDeletionRequest
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.fragment.support.compose.MyDataState
import org.dorvarel.ui.fragment.support.compose.SupportChatState
import org.dorvarel.ui.fragment.support.compose.SupportEvent
import org.dorvarel.ui.fragment.support.compose.SupportFaqItem
import org.dorvarel.ui.fragment.support.compose.SupportFaqState
import org.dorvarel.ui.fragment.support.compose.SupportFeedbackState
import org.dorvarel.ui.fragment.support.compose.SupportTicketDetailState
import org.dorvarel.ui.fragment.support.compose.SupportTicketListState
import org.dorvarel.ui.fragment.support.compose.SupportUiState

/**
 * State and actions of the support screen: FAQ, support chat, feedback form, ticket creation and
 * the account deletion request. Results of the interactors arrive as state changes and as one-off
 * [SupportEvent]s. Call [clear] when the screen goes away.
 */
class SupportController @Inject constructor(
    internal val appContext: Context,
    private val userService: UserService,
    private val faqInteractor: FAQInteractor,
    private val sendReportInteractor: SendReportInteractor,
    private val getSupportUserInfoInteractor: GetSupportUserInfoInteractor,
    private val getSupportMessageInteractor: GetSupportMessageInteractor,
    private val sendSupportMessageInteractor: SendSupportMessageInteractor,
    private val createSupportChatInteractor: CreateSupportChatInteractor,
    private val getDeleteAccountInfoInteractor: GetDeleteAccountInfoInteractor,
    private val sendDeleteAccountInteractor: SendDeleteAccountInteractor,
    private val cancelAccountDeletionRequestInteractor: CancelAccountDeletionRequestInteractor,
) {

    /**
     * Main.immediate runs launched emits at once when already on the main thread. SupervisorJob
     * keeps one failed coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * There is no replay, so events sent while nobody collects are lost. The 16 extra slots let a
     * send finish without waiting while a collector falls behind.
     */
    internal val _events = MutableSharedFlow<SupportEvent>(extraBufferCapacity = 16)
    internal val events: SharedFlow<SupportEvent> = _events.asSharedFlow()

    private val _tabIdx = MutableStateFlow(0)
    private val _categories = MutableStateFlow<List<String>>(emptyList())
    private val _faqState = MutableStateFlow(SupportFaqState())
    private val _chatState = MutableStateFlow(SupportChatState())
    private val _feedbackState = MutableStateFlow(SupportFeedbackState())
    private val _ticketListState = MutableStateFlow(SupportTicketListState())
    private val _ticketDetailState = MutableStateFlow(SupportTicketDetailState())
    internal val _myDataState = MutableStateFlow(MyDataState())

    internal val uiState: Flow<SupportUiState> = CombinedSupportUiStateFlow(
        arrayOf(
            _tabIdx, _categories, _faqState, _chatState,
            _feedbackState, _ticketListState, _ticketDetailState, _myDataState,
        )
    )

    // The type and reply address of the report in flight, sent on with FeedbackSent.
    internal var pendingFeedbackType: String? = null
    internal var pendingFeedbackEmail: String? = null

    // Number of account data calls in flight.
    private var myDataCalls = 0

    /** Loads the FAQ, the support chat, the feedback form and the account deletion status. */
    fun load() {
        // The feedback form is reset first. The three loads then run independently, each reporting
        // through its own listener.
        resetFeedback()
        loadFaq()
        loadChat()
        loadMyData()
    }

    fun selectTab(index: Int) {
        _tabIdx.value = index
    }

    // FAQ

    fun loadFaq() {
        // The old error is cleared at the start, so a retry does not keep showing it while
        // loading.
        _faqState.update { it.copy(isLoading = true, errorMessage = null) }
        faqInteractor.load(faqListener, null)
    }

    private val faqListener = BaseCachedSharedInteractor.OnFetchedListener<FAQModel, String> { message ->
        val items = message?.model?.items
        // Both a success stat and a non-null item list are needed; a success without items counts
        // as an error.
        if (message?.stat == FetchStat.SUCCESS && items != null) {
            // A new state holding only the items, so isLoading and errorMessage take
            // SupportFaqState's defaults.
            _faqState.value = SupportFaqState(items = items.map { SupportFaqItem(it) })
        } else {
            _faqState.update { it.copy(isLoading = false, errorMessage = appContext.getString(R.string.error)) }
        }
    }

    // Support chat

    /** Loads the support user and the first page of messages, replacing what is shown. */
    fun loadChat() {
        // The support user loads alongside the messages. Its listener keeps the old user when the
        // load fails.
        getSupportUserInfoInteractor.load(supportUserListener, null)
        // Every page shares one request key: stop the older page and drop it so a fresh first page is fetched.
        getSupportMessageInteractor.unsubscribe(nextChatPageListener)
        getSupportMessageInteractor.invalidate(null)
        // isLoading is set before the request, so loadMoreChat refuses to start a second one
        // meanwhile.
        _chatState.update { it.copy(isLoading = true, errorMessage = null) }
        loadChatPage(null)
    }

    /** Loads the next page of messages; does nothing while loading or when no page is left. */
    fun loadMoreChat() {
        val state = _chatState.value
        // A null token means the last page has arrived, or no page has arrived yet.
        val token = state.continuationToken ?: return
        if (state.isLoading) return
        _chatState.update { it.copy(isLoading = true) }
        loadChatPage(token)
    }

    private fun loadChatPage(continuationToken: String?) {
        val params = Bundle()
        params.putString("continuationToken", continuationToken)
        // No token selects firstChatPageListener, which replaces the list. A token selects
        // nextChatPageListener, which appends to it.
        getSupportMessageInteractor.load(
            if (continuationToken == null) firstChatPageListener else nextChatPageListener, null, params
        )
    }

    private val supportUserListener = BaseCachedSharedInteractor.OnFetchedListener<CorrespondentModel, Void> { message ->
        if (message?.stat == FetchStat.SUCCESS && message.model != null) {
            _chatState.update { it.copy(supportUser = message.model) }
        }
    }

    private val firstChatPageListener = BaseCachedSharedInteractor.OnFetchedListener<PageModel<ExtendedMessageModel>, String> { message ->
        onChatPage(message?.stat, message?.model, replace = true)
    }

    private val nextChatPageListener = BaseCachedSharedInteractor.OnFetchedListener<PageModel<ExtendedMessageModel>, String> { message ->
        onChatPage(message?.stat, message?.model, replace = false)
    }

    private fun onChatPage(stat: FetchStat?, page: PageModel<ExtendedMessageModel>?, replace: Boolean) {
        if (stat == FetchStat.SUCCESS && page != null) {
            // A page with null content counts as empty, not as an error.
            val content = page.content.orEmpty()
            _chatState.update {
                // Example: 20 messages shown plus a next page of 15 give 35, in that order. The
                // page's token replaces the old one, and a null token ends loadMoreChat.
                it.copy(
                    isLoading = false,
                    messages = if (replace) content else it.messages + content,
                    continuationToken = page.continuationToken,
                    errorMessage = null,
                )
            }
        } else {
            // On failure the messages and token stay as they were. The error shows in the state
            // and also goes out once as an event.
            val error = appContext.getString(R.string.error)
            _chatState.update { it.copy(isLoading = false, errorMessage = error) }
            scope.launch { emitChatError() }
        }
    }

    /**
     * Sends [message] to the support chat. [showDialog] comes back in ChatMessageSent so the
     * screen can confirm the sending.
     */
    fun sendChatMessage(message: String, showDialog: Boolean) {
        // Blank text, or a send still running, is ignored, so only one message is in flight at a
        // time.
        if (message.isBlank() || _chatState.value.isSending) return
        // Kept in a field because the listener receives only the result, not the arguments of the
        // send.
        pendingChatDialog = showDialog
        _chatState.update { it.copy(isSending = true) }
        val params = Bundle()
        params.putString("message", message)
        sendSupportMessageInteractor.load(sendChatListener, null, params)
    }

    private var pendingChatDialog = false

    private val sendChatListener = BaseCachedSharedInteractor.OnFetchedListener<MessageModel, String> { message ->
        _chatState.update { it.copy(isSending = false) }
        if (message?.stat == FetchStat.SUCCESS && message.model != null) {
            // Read into a local before launching, so the event carries the flag of this send.
            val showDialog = pendingChatDialog
            scope.launch { emitChatMessageSent(showDialog) }
            // The messages are then fetched again from the first page, replacing the loaded pages.
            loadChat()
        } else {
            scope.launch { emitChatError() }
        }
    }

    // Feedback

    /** Fills the form anew: the four report types, the user's address and no message. */
    fun resetFeedback() {
        // A missing address, or one of a single character, leaves the field empty for the user to
        // fill.
        val email = userService.shortProfile?.userModel?.email
        // The whole state is replaced, so the fields not given here take SupportFeedbackState's
        // defaults.
        _feedbackState.value = SupportFeedbackState(
            types = listOf(
                appContext.getString(R.string.bug_report),
                appContext.getString(R.string.improvements_idea),
                appContext.getString(R.string.partnership),
                appContext.getString(R.string.other),
            ),
            email = if (email != null && email.length > 1) email else "",
        )
    }

    fun selectFeedbackType(index: Int) {
        _feedbackState.update { it.copy(selectedTypeIndex = index) }
    }

    fun setFeedbackEmail(email: String) {
        _feedbackState.update { it.copy(email = email) }
    }

    fun prefillFeedbackMessage(message: String) {
        _feedbackState.update { it.copy(prefilledMessage = message) }
    }

    /**
     * Sends a report of the selected type with [message] and the form's address. The message
     * needs 5 characters and the address 3 with an "@"; otherwise the form shows the error.
     */
    fun sendFeedback(message: String) {
        // Read once, so the checks and the address that is sent all come from the same snapshot of
        // the form.
        val state = _feedbackState.value
        if (state.isSending) return
        // Example: "Help" has 4 characters and is refused with message_too_short. "a@b" is the
        // shortest address that passes, at 3 characters with an "@".
        if (message.length < 5) {
            _feedbackState.update { it.copy(errorMessage = appContext.getString(R.string.message_too_short)) }
            return
        }
        if (state.email.length < 3 || !state.email.contains("@")) {
            _feedbackState.update { it.copy(errorMessage = appContext.getString(R.string.invalid_email)) }
            return
        }
        // A selected index outside the types list stops the send here, with no error shown.
        val type = state.types.getOrNull(state.selectedTypeIndex) ?: return
        // Set before the request, so they describe this report when its answer arrives.
        pendingFeedbackType = type
        pendingFeedbackEmail = state.email
        _feedbackState.update { it.copy(isSending = true, isSent = false, errorMessage = null) }
        val params = Bundle()
        params.putString("message", message)
        params.putString("email", state.email)
        params.putString("deviceInfo", "EMPTY")
        // The report type goes in as the interactor's second argument, where the other calls in
        // this class pass null.
        sendReportInteractor.load(feedbackListener, type, params)
    }

    private val feedbackListener = BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, String> { message ->
        if (message?.stat == FetchStat.SUCCESS) {
            // isSent turns true only on a successful answer; sendFeedback sets it back to false at
            // each new send.
            _feedbackState.update { it.copy(isSending = false, isSent = true) }
            scope.launch { emitFeedbackSent() }
        } else {
            val error = appContext.getString(R.string.error)
            _feedbackState.update { it.copy(isSending = false, errorMessage = error) }
            scope.launch { emitFeedbackError() }
        }
    }

    // Tickets

    /** Opens a support ticket in [categoryId] named [chatName] whose first message is [message]. */
    fun createTicket(categoryId: String, chatName: String, message: String) {
        val params = Bundle()
        params.putString("chatName", chatName)
        params.putString("message", message)
        params.putString("categoryId", categoryId)
        // No checks and no state change happen here; the outcome reaches the screen only through
        // the events emitted by createTicketListener.
        createSupportChatInteractor.load(createTicketListener, null, params)
    }

    private val createTicketListener = BaseCachedSharedInteractor.OnFetchedListener<SupportChatDto, Void> { message ->
        val chatId = message?.model?.id
        // A success without a chat id counts as a failure.
        if (message?.stat == FetchStat.SUCCESS && chatId != null) {
            scope.launch { emitTicketCreated(chatId) }
        } else {
            scope.launch { emitCreateTicketError() }
        }
    }

    // Account data (deletion request)

    /** Reloads whether a deletion request is on file. */
    fun loadMyData() {
        // The counter goes up before the request, so hasActiveRequest stays true until the
        // matching endMyDataCall.
        startMyDataCall()
        getDeleteAccountInfoInteractor.load(deletionInfoListener, null)
    }

    /** Asks for the account to be deleted; the status is reloaded afterwards. */
    fun requestAccountDeletion(message: String, email: String) {
        val params = Bundle()
        params.putString("message", message)
        params.putString("email", email)
        // Counted as a call of its own; deletionChangedListener then starts a status reload before
        // ending it.
        startMyDataCall()
        sendDeleteAccountInteractor.load(deletionChangedListener, null, params)
    }

    /** Withdraws the deletion request; the status is reloaded afterwards. */
    fun cancelAccountDeletion() {
        startMyDataCall()
        cancelAccountDeletionRequestInteractor.load(deletionChangedListener, null)
    }

    private fun startMyDataCall() {
        myDataCalls++
        _myDataState.update { it.copy(hasActiveRequest = true) }
    }

    /**
     * hasActiveRequest follows the counter: with two calls out, the first answer leaves it true
     * and the second sets it false.
     */
    private fun endMyDataCall() {
        // The floor at zero keeps an extra end from driving the counter negative.
        if (myDataCalls > 0) myDataCalls--
        _myDataState.update { it.copy(hasActiveRequest = myDataCalls > 0) }
    }

    /**
     * Runs on any answer, success or not, and only reloads the status; the result of the change
     * itself is not shown.
     */
    private val deletionChangedListener = BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, Void> {
        // loadMyData runs first, so the counter goes from 1 to 2 and back to 1, never 0, and
        // hasActiveRequest stays true until the reload answers.
        loadMyData()
        endMyDataCall()
    }

    private val deletionInfoListener = BaseCachedSharedInteractor.OnFetchedListener<AccountDeletionRequest, Void> { message ->
        // Only a successful answer with a request on file counts as requested.
        val requested = message?.stat == FetchStat.SUCCESS && message.model != null
        // A failed status load also sets deletionRequested to false.
        _myDataState.update { it.copy(deletionRequested = requested) }
        endMyDataCall()
    }

    /** Stops delivering results and events. */
    fun clear() {
        // Each listener is removed from the interactor it was given to, using the same instance
        // that was passed to load.
        faqInteractor.unsubscribe(faqListener)
        getSupportUserInfoInteractor.unsubscribe(supportUserListener)
        getSupportMessageInteractor.unsubscribe(firstChatPageListener)
        getSupportMessageInteractor.unsubscribe(nextChatPageListener)
        sendSupportMessageInteractor.unsubscribe(sendChatListener)
        sendReportInteractor.unsubscribe(feedbackListener)
        createSupportChatInteractor.unsubscribe(createTicketListener)
        getDeleteAccountInfoInteractor.unsubscribe(deletionInfoListener)
        sendDeleteAccountInteractor.unsubscribe(deletionChangedListener)
        // deletionChangedListener serves two interactors, so it is removed from both.
        cancelAccountDeletionRequestInteractor.unsubscribe(deletionChangedListener)
        // Cancelled last; after this, launched event emits no longer run.
        scope.cancel()
    }
}
