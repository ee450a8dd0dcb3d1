package org.dorvarel.model.local;

import java.util.Locale;

/**
 * The languages the app offers, with the code the server takes for each.
 */
public enum Language {
    ENGLISH("en"),
    RUSSIAN("ru"),
    SPANISH("es"),
    PORTUGEESE("pt"),
    GERMAN("de"),
    ITALIAN("it"),
    ROMANIAN("ro"),
    FRENCH("fr"),
    TURKISH("tr"),
    HINDI("hi"),
    ARABIC("ar");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The language of the device's locale when the app offers it, else English.
     */
    public static Language getCurrent() {
        String current = Locale.getDefault().getLanguage();
        for (Language language : values()) {
            if (language.code.equals(current)) {
                return language;
            }
        }
        return ENGLISH;
    }
}
