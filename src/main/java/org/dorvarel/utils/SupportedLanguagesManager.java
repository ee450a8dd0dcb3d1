package org.dorvarel.utils;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

import org.dorvarel.model.local.Language;

/**
 * Picks the language code sent to the server. Each endpoint serves its content in one group of
 * languages; the device (or app) language is sent when the group has it, else English.
 */
public class SupportedLanguagesManager {

    /**
     * The groups of languages the server translates content into.
     */
    public enum LangTypeGroup {
        SMALL_2(EnumSet.of(Language.ENGLISH, Language.RUSSIAN)),
        DEFAULT_4(EnumSet.of(Language.ENGLISH, Language.RUSSIAN, Language.SPANISH, Language.PORTUGEESE)),
        BIG_9(EnumSet.of(Language.ENGLISH, Language.RUSSIAN, Language.SPANISH, Language.PORTUGEESE,
                Language.GERMAN, Language.ITALIAN, Language.ROMANIAN, Language.FRENCH, Language.TURKISH)),
        SINGLE(EnumSet.of(Language.ENGLISH));

        private final Set<Language> languages;

        LangTypeGroup(Set<Language> languages) {
            this.languages = languages;
        }

        public Set<Language> getLanguages() {
            return languages;
        }
    }

    /**
     * The code of the device's default locale language when the group has it, else "en".
     */
    public static String getSupportedLanguage(LangTypeGroup group) {
        return pick(Locale.getDefault().getLanguage(), group);
    }

    /**
     * Like {@link #getSupportedLanguage(LangTypeGroup)}, with the language of the context's
     * configuration (the app language); a null context uses the default locale.
     */
    public static String getSupportedLanguage(Context context, LangTypeGroup group) {
        if (context == null) {
            return getSupportedLanguage(group);
        }
        Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
        return pick(locale != null ? locale.getLanguage() : Locale.getDefault().getLanguage(), group);
    }

    /**
     * The language a search term is written in, judged by its letters: Cyrillic gives "ru", any
     * other text (and null) gives "en".
     */
    public static String getLanguageByString(String term) {
        if (term != null) {
            for (int i = 0; i < term.length(); i++) {
                if (Character.UnicodeBlock.of(term.charAt(i)) == Character.UnicodeBlock.CYRILLIC) {
                    return Language.RUSSIAN.getCode();
                }
            }
        }
        return Language.ENGLISH.getCode();
    }

    private static String pick(String code, LangTypeGroup group) {
        for (Language language : group.getLanguages()) {
            if (language.getCode().equals(code)) {
                return language.getCode();
            }
        }
        return Language.ENGLISH.getCode();
    }
}
