// Stand-in for the R class of BidMachine's Facebook network adapter (an Appodeal dependency, not
// served here), which some views and bindings name. As in a merged Android build, its ids are the
// app's, like the R classes tools/aapt_build.py writes for the libraries.
package io.bidmachine.ads.networks.facebook;

public final class R {
    private R() {
    }

    public static final class id extends org.dorvarel.R.id {
        private id() {
        }
    }
}
