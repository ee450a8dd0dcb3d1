package org.dorvarel.services.search;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The last search terms, newest first, kept on the device.
 */
@Singleton
public class RecentSearchesService {
    private static final String PREFS_NAME = "recent_searches";
    private static final String KEY_TERMS = "terms";
    private static final int MAX_TERMS = 5;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    @Inject
    public RecentSearchesService(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public List<String> getRecentSearches() {
        String json = preferences.getString(KEY_TERMS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<String> terms = gson.fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
        return terms != null ? terms : new ArrayList<>();
    }

    /**
     * Puts the term first. The term is reported while it is typed, so a term that extends or
     * shortens the newest one replaces it instead of adding every step.
     */
    public void addToRecents(String term) {
        String trimmed = term.trim();
        if (trimmed.isEmpty()) {
            return;
        }
        List<String> terms = getRecentSearches();
        if (!terms.isEmpty() && (trimmed.startsWith(terms.get(0)) || terms.get(0).startsWith(trimmed))) {
            terms.remove(0);
        }
        terms.remove(trimmed);
        terms.add(0, trimmed);
        while (terms.size() > MAX_TERMS) {
            terms.remove(terms.size() - 1);
        }
        preferences.edit().putString(KEY_TERMS, gson.toJson(terms)).apply();
    }
}
