/*
 * Loads one AdMob unified native ad for the holder's placement and renders it into the holder's
 * container. loadAd builds an AdLoader whose unified-native listener stores the ad through
 * setNativeAd, with an AdmobAdListener attached for the other events. showAd renders only once an
 * ad has been stored. Rendering wraps a NativeAdViews layout in a UnifiedNativeAdView, fills the
 * text, icon and media, registers each asset view, and then swaps the result into the container.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galveza.qrcode.ScannerActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class AdmobNativeAdHolder extends AdHolder {
    private UnifiedNativeAd nativeAd;

    // 供加载回调写入已加载的广告
    static UnifiedNativeAd setNativeAd(AdmobNativeAdHolder holder, UnifiedNativeAd nativeAd) {
        // Returns the same ad it stores, so the callback can use the value inline; storing null
        // makes showAd a no-op again.
        holder.nativeAd = nativeAd;
        return nativeAd;
    }

    private void renderNativeAd() {
        // Read before the null checks; when true, the icon's own drawable is applied even if a URI
        // load was already started.
        boolean fallback = ScannerActivity.fallbackEnabled;
        // Without a context or a container nothing can be built or published, so rendering stops
        // silently.
        if (getContext() == null || getContainer() == null) {
            return;
        }
        UnifiedNativeAdView nativeAdView = new UnifiedNativeAdView(getContext());
        // 获取视图
        NativeAdViews nativeAdViews = new NativeAdViews(getContext(), nativeAdView, getLayoutRes());
        // 设置标题
        nativeAdViews.headline.setText(nativeAd.getHeadline());
        // 设置内容
        nativeAdViews.body.setText(nativeAd.getBody());
        // 设置按钮
        nativeAdViews.callToAction.setText(nativeAd.getCallToAction());
        nativeAdViews.prepare();
        // 广告图标
        if (nativeAd.getIcon() != null) {
            ImageView iconView = new ImageView(getContext());
            iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            nativeAdViews.iconContainer.addView(iconView, layoutParams);
            Uri uri = nativeAd.getIcon().getUri();
            // A null URI, or one whose string form is empty, counts as no URI.
            boolean hasUri = uri != null && !TextUtils.isEmpty(uri.toString());
            if (hasUri) {
                ImageLoader.getInstance().load(uri.toString(), iconView);
            }
            // Trace: URI present and fallback false runs only ImageLoader; URI missing runs only
            // the drawable branch; URI present and fallback true runs both. A null drawable leaves
            // the icon view as it is.
            if (!hasUri || fallback) {
                Drawable drawable = nativeAd.getIcon().getDrawable();
                if (drawable != null) {
                    iconView.setImageDrawable(drawable);
                }
            }
        }
        // 应用商店
        nativeAdViews.setSubtitle(nativeAd.getStore());
        // 媒体视图
        MediaView mediaView = new MediaView(getContext());
        // Unlike the icon, which is registered through its container, the MediaView itself is both
        // placed in the layout and registered with the ad view.
        nativeAdViews.mediaContainer.addView(mediaView);
        nativeAdView.setMediaView(mediaView);
        // 描述文案视图
        nativeAdView.setHeadlineView(nativeAdViews.headline);
        // 详情文案视图
        nativeAdView.setBodyView(nativeAdViews.body);
        // 按钮视图
        nativeAdView.setCallToActionView(nativeAdViews.callToAction);
        // 图标视图
        nativeAdView.setIconView(nativeAdViews.iconContainer);
        // 应用商店
        nativeAdView.setStoreView(nativeAdViews.subtitle);
        // 设置原生广告
        nativeAdView.setNativeAd(nativeAd);
        // 添加广告视图
        nativeAdView.addView(nativeAdViews.root);
        // 发布
        getContainer().removeAllViews();
        // The container is cleared just before, so repeated showAd calls replace the previous ad
        // instead of stacking views.
        getContainer().addView(nativeAdView);
    }

    @Override
    void loadAd() {
        // A null or empty placement id reports failure at once, with no request made.
        if (TextUtils.isEmpty(getPlacementId())) {
            onAdFailed();
            return;
        }
        AdmobAdListener adListener = new AdmobAdListener(this);
        AdmobUnifiedNativeLoadedListener admobUnifiedNativeLoadedListener = new AdmobUnifiedNativeLoadedListener(this);
        AdRequest adRequest = AdmobRequestFactory.create();
        // Only the unified native format is requested, and the loaded ad reaches this holder
        // through the listener's call to setNativeAd.
        new AdLoader.Builder(getContext(), getPlacementId())
                .forUnifiedNativeAd(admobUnifiedNativeLoadedListener)
                .withAdListener(adListener)
                .build()
                .loadAd(adRequest);
    }

    @Override
    void showAd() {
        // Guards against showAd being called before the load callback has stored an ad.
        if (nativeAd == null) {
            return;
        }
        renderNativeAd();
    }
}
