// Stand-in for youth banner 1.4 (com.youth.banner, not served): only the members the app calls.
package com.youth.banner.listener;

/** Told which page of the banner was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
