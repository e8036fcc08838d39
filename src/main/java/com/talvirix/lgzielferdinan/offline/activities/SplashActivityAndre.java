package com.talvirix.lgzielferdinan.offline.activities;

/** The splash screen; this screen only creates it. */
public class SplashActivityAndre {
}
