package org.dorvarel.injection.module;

import dagger.Module;

/**
 * Android-injected services: MyFirebaseMessagingService, through its subcomponent module.
 */
@Module(includes = ServiceModule_ContributeMyFirebaseMessagingService.class)
public abstract class ServiceModule {
}
