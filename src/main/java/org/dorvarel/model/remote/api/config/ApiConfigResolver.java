package org.dorvarel.model.remote.api.config;

import android.content.Context;

import org.dorvarel.R;

/**
 * Where the app's backend is. The address comes from the system property
 * {@value #BASE_URL_PROPERTY} when it is set (tests and the run point it at the stand-in server),
 * else from the string resource api_base_url.
 */
public final class ApiConfigResolver {
    public static final String BASE_URL_PROPERTY = "dorvarel.api.url";

    private static Context context;

    private ApiConfigResolver() {
    }

    /**
     * Called once at start with the application context, so the resources can be read.
     */
    public static void init(Context applicationContext) {
        context = applicationContext.getApplicationContext();
    }

    public static ApiConfig getApiConfig() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl == null) {
            baseUrl = context.getString(R.string.api_base_url);
        }
        return new ApiConfig(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
    }

    public static final class ApiConfig {
        private final String baseUrl;

        ApiConfig(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public String getPrivacyPolicyUrl() {
            return baseUrl + "privacy";
        }
    }
}
