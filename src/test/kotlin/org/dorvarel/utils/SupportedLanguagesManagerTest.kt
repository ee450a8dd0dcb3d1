/*
 * Sets the JVM's default locale to a device language, reads SupportedLanguagesManager's choice for
 * each LangTypeGroup, and checks which groups keep that language and which fall back to English;
 * the locale is restored after each test.
 */
package org.dorvarel.utils

import org.dorvarel.utils.SupportedLanguagesManager.LangTypeGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class SupportedLanguagesManagerTest {
    /**
     * Captured when the test instance is built, before any test changes it, so restore can put it
     * back.
     */
    private val deviceLocale = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(deviceLocale)

    private fun languagesFor(device: String): List<String> {
        Locale.setDefault(Locale(device))
        // values() keeps declaration order, and the expected lists follow that order.
        return LangTypeGroup.values().map { SupportedLanguagesManager.getSupportedLanguage(it) }
    }

    @Test
    fun mapsTheDeviceLanguagePerGroupAndFallsBackToEnglish() {
        // SMALL_2, DEFAULT_4, BIG_9, SINGLE
        assertEquals(listOf("ru", "ru", "ru", "en"), languagesFor("ru"))
        assertEquals(listOf("en", "es", "es", "en"), languagesFor("es"))
        assertEquals(listOf("en", "en", "de", "en"), languagesFor("de"))
        assertEquals(listOf("en", "en", "en", "en"), languagesFor("ja"))
    }
}
