package org.dorvarel.ui.fragment.user.controller

import javax.inject.Inject

/** Controller behind UserBattlesFragment's battles content. */
class UserBattlesController @Inject constructor()
