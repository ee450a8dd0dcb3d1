// Stand-in for Google Play services' com.google.android.gms.common.api.Api (play-services-base is
// not served here): names an API a GoogleApiClient connects to.
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
