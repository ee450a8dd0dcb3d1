/*
 * String keys for the parameter Bundles that callers fill and these interactors read back. Both
 * sides must use the same constants.
 */
package org.dorvarel.model.remote.api.rest.privateleague

internal object PrivateLeagueParams {
    const val CLUB_ID = "clubId"
    const val ROUND_ID = "roundId"
    const val MATCH_ID = "matchId"
    const val MEMBER_USER_ID = "memberUserId"
    const val REQUEST_ID = "requestId"
    const val CREATE_BODY = "createBody"
    const val JOIN_BODY = "joinBody"
    const val PLACE_BODY = "placeBody"
    const val PATCH_BODY = "patchBody"
}
