// Stand-in for the Mobile Ads SDK's RewardItem (an ad service, not rebuilt): an empty type.
package com.google.android.gms.ads.e;

public interface b_2 {
}
