// Stands in for the Google Mobile Ads request (com.google.android.gms.ads.AdRequest) and its
// builder; carries nothing (no network, no ads).
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
