package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galveza.qrcode.ScannerActivity;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.util.ArrayList;
import java.util.List;

class FacebookBannerAdHolder extends NativeAdBaseHolder {
    private static final String networkKey;

    static {
        char[] chars = "3\u000f".toCharArray();
        for (int i = 0, length = chars.length; length > 1 ? i < length : i <= length; chars[i] = (char) ((chars[i] ^ (i % 7 != 0 ? i % 7 != 1 ? i % 7 != 2 ? i % 7 != 3 ? i % 7 != 4 ? i % 7 != 5 ? 98 : 41 : 76 : 41 : 82 : 109 : 67))), i++) ;
        networkKey = new String(chars).intern();
    }

    private NativeBannerAd bannerAd;

    /**
     * 渲染普通原生广告
     */
    private void renderBanner() {
        // 获取原生广告容器视图
        BannerAdViews bannerAdViews = new BannerAdViews(getContext(), getContainer(), getLayoutRes());
        // 渲染原生广告视图
        View view = NativeBannerAdView.render(getContext(), bannerAd, NativeBannerAdView.Type.HEIGHT_120);
        // 添加到当前视图
        getContainer().removeAllViews();
        getContainer().addView(view, bannerAdViews.root.getLayoutParams());
    }

    /**
     * 渲染自定义原生广告
     */
    private void renderLayout() {
        // 先取消点击监听
        bannerAd.unregisterView();
        // 先移除所有的广告视图
        NativeAdLayout nativeAdLayout = new NativeAdLayout(getContext());
        getContainer().removeAllViews();
        getContainer().addView(nativeAdLayout);

        // 获取原生广告容器视图
        BannerAdViews bannerAdViews = new BannerAdViews(getContext(), nativeAdLayout, getLayoutRes());

        // 创建ChoicesView并添加到自定义布局中
        AdOptionsView adOptionsView = new AdOptionsView(getContext(), bannerAd, nativeAdLayout);
        bannerAdViews.optionsContainer.removeAllViews();
        bannerAdViews.optionsContainer.addView(adOptionsView);
        // 描述文案视图
        bannerAdViews.headline.setText(bannerAd.getAdvertiserName());
        // 详情文案视图
        bannerAdViews.body.setText(bannerAd.getAdBodyText());
        // 广告来源
        bannerAdViews.setSubtitle(bannerAd.getAdSocialContext());
        // 按钮视图
        bannerAdViews.callToAction.setText(bannerAd.getAdCallToAction());
        bannerAdViews.callToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // 图标原生布局视图
        AdIconView adIconView = new AdIconView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bannerAdViews.iconContainer.addView(adIconView, layoutParams);
        // 可点击原生视图
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(bannerAdViews.headline);
        clickableViews.add(bannerAdViews.callToAction);
        bannerAd.registerViewForInteraction(
                bannerAdViews.root,
                adIconView,
                clickableViews);

        nativeAdLayout.addView(bannerAdViews.root);
    }

    @Override
    void loadAd() {
        if (TextUtils.isEmpty(getPlacementId())) {
            onAdFailed();
            return;
        }
        bannerAd = new NativeBannerAd(getContext(), getPlacementId());
        FacebookBannerListener bannerListener = new FacebookBannerListener(this);
        bannerAd.setAdListener(bannerListener);
        bannerAd.loadAd();
    }

    @Override
    void showAd() {
        boolean fallback = ScannerActivity.fallbackEnabled;
        if (bannerAd == null || !bannerAd.isAdLoaded() || bannerAd.isAdInvalidated() || getContext() == null || getContainer() == null) {
            return;
        }
        if (ConnectivityUtils.shouldRenderTemplate(getContext()) || networkKey.equals(getNetwork())) {
            renderBanner();
            if (!fallback) {
                return;
            }
        }
        renderLayout();
    }
}
