package org.dorvarel.services.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Settings kept on the device only: which league country groups of the match lists are expanded.
 */
@Singleton
public class LocalPreferencesService {
    private static final String PREFS_NAME = "local_preferences";
    private static final String KEY_EXPANDED_LEAGUE_COUNTRIES = "expanded_league_countries";
    private static final String KEY_LEAGUE_COUNTRIES_EXPAND_ALL = "league_countries_expand_all";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    @Inject
    public LocalPreferencesService(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Group key to expanded flag, for the groups the user toggled; empty when none was saved.
     */
    public Map<String, Boolean> getExpandedLeagueCountries() {
        String json = preferences.getString(KEY_EXPANDED_LEAGUE_COUNTRIES, null);
        if (json == null) {
            return new HashMap<>();
        }
        Map<String, Boolean> groups = gson.fromJson(json, new TypeToken<HashMap<String, Boolean>>() {}.getType());
        return groups != null ? groups : new HashMap<>();
    }

    public void saveExpandedLeagueCountries(Map<String, Boolean> groups) {
        preferences.edit().putString(KEY_EXPANDED_LEAGUE_COUNTRIES, gson.toJson(groups)).apply();
    }

    /**
     * Whether groups without a saved state start expanded; false until set.
     */
    public boolean getLeagueCountriesExpandAll() {
        return preferences.getBoolean(KEY_LEAGUE_COUNTRIES_EXPAND_ALL, false);
    }

    public void saveLeagueCountriesExpandAll(boolean expandAll) {
        preferences.edit().putBoolean(KEY_LEAGUE_COUNTRIES_EXPAND_ALL, expandAll).apply();
    }
}
