// Stand-in for the ads SDK's AdSize (the SDK is not served here).
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
