/*
 * Registers a Dagger Android injector for MyFirebaseMessagingService: the module declares a
 * subcomponent, and that subcomponent's builder is bound into the map of service injector
 * factories under the service's class key, so injecting the service looks up this builder.
 */
package org.dorvarel.injection.module;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

import org.dorvarel.services.MyFirebaseMessagingService;

@dagger.Module(subcomponents = ServiceModule_ContributeMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent
        .class)
public abstract class ServiceModule_ContributeMyFirebaseMessagingService {
  /**
   * The private constructor means the module is never instantiated; Dagger reads only its binding
   * declarations.
   */
  private ServiceModule_ContributeMyFirebaseMessagingService() {}

  @Binds
  @IntoMap
  @ServiceKey(MyFirebaseMessagingService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(
      MyFirebaseMessagingServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface MyFirebaseMessagingServiceSubcomponent
      extends AndroidInjector<MyFirebaseMessagingService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyFirebaseMessagingService> {}
  }
}
