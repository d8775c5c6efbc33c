// Stand-in for Google Mobile Ads' AdManagerAdRequest (play-services-ads 20+, not served here): an ad
// request with no targeting set.
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {
    private AdManagerAdRequest() {}

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
