package org.dorvarel.injection.component;

import android.content.Context;

import org.dorvarel.injection.module.AppModule;

/**
 * Builds the application's component. Compiled in the Dagger pass with AppComponent, since it
 * names the generated DaggerAppComponent; Kotlin sees only its signature.
 */
public final class AppComponentFactory {

    private AppComponentFactory() {
    }

    public static AppComponent create(Context context) {
        return DaggerAppComponent.builder()
                .appModule(new AppModule(context))
                .build();
    }
}
