// Stand-in for Google Mobile Ads' AdMob mediation adapter (com.google.ads.mediation.admob.AdMobAdapter), named only as an extras key.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
