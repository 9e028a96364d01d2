// Stands in for the Google Mobile Ads banner view: a plain View that accepts the load call and
// shows nothing (no network, no ads).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No ad is ever loaded, so the banner takes no room.
        setVisibility(GONE);
    }

    /** Loads a banner for the request; the stand-in loads nothing. */
    public void loadAd(AdRequest request) {
    }
}
