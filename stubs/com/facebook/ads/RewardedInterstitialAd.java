// Stand-in for Facebook Audience Network's RewardedInterstitialAd (com.facebook.ads.RewardedInterstitialAd), named only as a field type.
package com.facebook.ads;

public class RewardedInterstitialAd {
}
