/*
 * Loads a NativeAdProvider ad and renders it, with icon and media, into the NativeAdViews layout.
 * loadAd creates the provider with a NativeAdListenerAdapter around this holder and starts
 * loading. showAd does nothing until the provider reports it is loaded. It then fills the text
 * views, adds the icon and media views, swaps in a provider-bound options container, registers
 * every asset view with the ad view, and replaces the container's contents.
 */
package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

/**
 * Shows a NativeAdProvider ad inside the CustomNativeAdView layout.
 */
class CustomNativeAdHolder extends AdHolder {
    private NativeAdProvider adProvider;

    @Override
    void loadAd() {
        // Fails fast on a null or empty placement id; adProvider stays as it was.
        if (TextUtils.isEmpty(getPlacementId())) {
            onAdFailed();
            return;
        }
        // A fresh provider is made on every load, and the earlier one is dropped.
        adProvider = new NativeAdProvider(getContext(), getPlacementId());
        NativeAdListenerAdapter adapter = new NativeAdListenerAdapter(this);
        adProvider.setListener(adapter);
        adProvider.loadAd();
    }

    @Override
    void showAd() {
        // Covers both "never loaded" and "load still pending" before any view is built.
        if (adProvider == null || !adProvider.isAdLoaded()) {
            return;
        }
        // 使用自定义布局
        CustomNativeAdView nativeAdView = new CustomNativeAdView(getContext());
        // 获取原生广告容器视图
        NativeAdViews nativeAdViews = new NativeAdViews(getContext(), nativeAdView, getLayoutRes());

        // 创建ChoicesView并添加到自定义布局中
        AdOptionsContainer adOptionsContainer = new AdOptionsContainer(getContext());
        // A context-only options container is installed first, then replaced after the assets are
        // filled.
        nativeAdViews.optionsContainer.removeAllViews();
        nativeAdViews.optionsContainer.addView(adOptionsContainer);
        // 描述文案视图
        nativeAdViews.headline.setText(adProvider.getTitle());
        // 详情文案视图
        nativeAdViews.body.setText(adProvider.getBody());
        // 广告来源
        nativeAdViews.setSubtitle(adProvider.getSocialContext());
        // 按钮视图
        nativeAdViews.callToAction.setText(adProvider.getCallToAction());

        // 图标原生布局视图
        NativeAdIconView nativeAdIcon = new NativeAdIconView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        nativeAdViews.iconContainer.addView(nativeAdIcon, layoutParams);

        // 图片原生布局视图
        NativeAdMediaView nativeAdMedia = new NativeAdMediaView(getContext());
        // The same MATCH_PARENT params object serves both the icon and the media view, so both
        // fill their containers.
        nativeAdViews.mediaContainer.addView(nativeAdMedia, layoutParams);

        // 自定义ChoicesView并添加到自定义布局中
        adOptionsContainer = new AdOptionsContainer(getContext(), adProvider);
        // Only the provider-bound options container is left in the slot.
        nativeAdViews.optionsContainer.removeAllViews();
        nativeAdViews.optionsContainer.addView(adOptionsContainer);

        nativeAdView.setHeadlineView(nativeAdViews.headline);
        nativeAdView.setBodyView(nativeAdViews.body);
        nativeAdView.setSocialContextView(nativeAdViews.subtitle);
        nativeAdView.setCallToActionView(nativeAdViews.callToAction);
        nativeAdView.setIconView(nativeAdIcon);
        nativeAdView.setMediaView(nativeAdMedia);
        // Binding the provider comes after every asset view has been assigned to the ad view.
        nativeAdView.setNativeAd(adProvider);

        getContainer().removeAllViews();
        getContainer().addView(nativeAdView);
        // The container holds the ad view before the layout root is added as its child.
        nativeAdView.addView(nativeAdViews.root);
    }
}
