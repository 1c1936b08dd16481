/*
 * Loads a NativeAdProvider ad for the placement and shows it in a banner-style layout inside a
 * CustomNativeAdView. loadAd creates the provider, attaches a NativeAdBannerListener built around
 * this holder, and starts the load. showAd works only once the provider reports it is loaded. It
 * then fills the headline, body, social context, call to action and icon, binds those views and
 * the provider to the ad view, and publishes the result.
 */
package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

class CustomBannerAdHolder extends NativeAdBaseHolder {
    private NativeAdProvider adProvider;

    @Override
    void loadAd() {
        // A null or empty placement id reports failure and creates no provider.
        if (TextUtils.isEmpty(getPlacementId())) {
            onAdFailed();
            return;
        }
        // Each call to loadAd replaces the provider, so showAd always reads the most recent one.
        adProvider = new NativeAdProvider(getContext(), getPlacementId());
        NativeAdBannerListener adapter = new NativeAdBannerListener(this);
        adProvider.setListener(adapter);
        adProvider.loadAd();
    }

    @Override
    void showAd() {
        // Returns early if loadAd never ran, or if the latest load has not finished.
        if (adProvider == null || !adProvider.isAdLoaded()) {
            return;
        }
        // 使用自定义布局
        CustomNativeAdView nativeAdView = new CustomNativeAdView(getContext());
        // 获取原生广告容器视图
        BannerAdViews bannerAdViews = new BannerAdViews(getContext(), nativeAdView, getLayoutRes());

        // 创建ChoicesView并添加到自定义布局中
        AdOptionsContainer adOptionsContainer = new AdOptionsContainer(getContext());
        // A plain options container fills the slot first; it is swapped out below for one bound to
        // the provider.
        bannerAdViews.optionsContainer.removeAllViews();
        bannerAdViews.optionsContainer.addView(adOptionsContainer);
        // 描述文案视图
        bannerAdViews.headline.setText(adProvider.getTitle());
        // 详情文案视图
        bannerAdViews.body.setText(adProvider.getBody());
        // 广告来源
        bannerAdViews.setSubtitle(adProvider.getSocialContext());
        // 按钮视图
        bannerAdViews.callToAction.setText(adProvider.getCallToAction());

        // 图标原生布局视图
        NativeAdIconView nativeAdIcon = new NativeAdIconView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Icon fills its container; unlike the native holder there is no media view here.
        bannerAdViews.iconContainer.addView(nativeAdIcon, layoutParams);

        // 自定义ChoicesView并添加到自定义布局中
        adOptionsContainer = new AdOptionsContainer(getContext(), adProvider);
        // Clearing again ensures only the provider-bound options container remains.
        bannerAdViews.optionsContainer.removeAllViews();
        bannerAdViews.optionsContainer.addView(adOptionsContainer);

        nativeAdView.setHeadlineView(bannerAdViews.headline);
        nativeAdView.setBodyView(bannerAdViews.body);
        nativeAdView.setSocialContextView(bannerAdViews.subtitle);
        nativeAdView.setCallToActionView(bannerAdViews.callToAction);
        nativeAdView.setIconView(nativeAdIcon);
        nativeAdView.setNativeAd(adProvider);

        // The ad view is placed in the emptied container before the inflated layout root is
        // attached to it.
        getContainer().removeAllViews();
        getContainer().addView(nativeAdView);
        nativeAdView.addView(bannerAdViews.root);
    }
}
