package org.dorvarel.model.remote.api.rest.flashbet

import android.content.Context

import org.dorvarel.utils.SupportedLanguagesManager

/**
 * The language code the FlashBet endpoints are asked in.
 */
fun flashBetApiLanguage(context: Context): String =
    SupportedLanguagesManager.getSupportedLanguage(context, SupportedLanguagesManager.LangTypeGroup.BIG_9)
