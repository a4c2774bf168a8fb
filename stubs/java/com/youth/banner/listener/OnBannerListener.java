// Stand-in for banner 1.4.x (com.youth.banner.listener.OnBannerListener), which the registry does not serve:
// a tap on banner page `position`.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
