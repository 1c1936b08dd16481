/*
 * Forwards Facebook native ad callbacks to the holder: load, click, impression and error each map
 * to one holder method, while media download is ignored.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * facebook广告加载监听
 */
class FacebookNativeAdListener implements NativeAdListener {
    final AdHolder holder;

    FacebookNativeAdListener(AdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        holder.onAdLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
        holder.onClick();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        holder.onImpression();
    }

    /**
     * Nothing waits for media; the holder is told it has loaded at onAdLoaded.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        holder.onAdFailed();
    }
}
