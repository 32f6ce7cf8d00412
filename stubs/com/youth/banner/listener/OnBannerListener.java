// Stand-in for youth Banner: a tap on the banner, with the index of the picture shown.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
