package com.google.android.gms.ads.mediation.customevent;

/**
 * <p>Stand-in for the ads SDK's {@code CustomEventAdapter} (the adapter that runs a custom event
 * in mediation). The code only passes instances on; it calls no member.</p>
 */

public class CustomEventAdapter {
}
