/*
 * Dagger factory for BillingClientProvider: one shared stateless factory instance is reused, while
 * each get call builds a new provider.
 */
package org.dorvarel.injection.provider;

import dagger.internal.Factory;

public final class BillingClientProvider_Factory implements Factory<BillingClientProvider> {
  private static final BillingClientProvider_Factory INSTANCE = new BillingClientProvider_Factory();

  @Override
  public BillingClientProvider get() {
    return new BillingClientProvider();
  }

  public static BillingClientProvider_Factory create() {
    return INSTANCE;
  }
}
