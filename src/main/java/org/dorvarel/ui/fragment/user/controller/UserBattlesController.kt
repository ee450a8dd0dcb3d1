package org.dorvarel.ui.fragment.user.controller

import javax.inject.Inject
import org.dorvarel.ui.fragment.user.UserDetailsController

/**
 * Controller behind UserBattlesFragment's battles content: the signed-in user's battle lists,
 * kept and paged by the profile's [UserDetailsController].
 */
class UserBattlesController @Inject constructor(
    val userDetailsController: UserDetailsController,
)
