/*
 * The native ad is held as a plain Object, so readers must cast it to the ad type they expect.
 */
package com.talvirix.lgzielferdinan.ads.admob;

/** The small native-ad template; nativeAd holds the loaded native ad. */
public class TemplateNativeSmallNative {
    public Object nativeAd;
}
