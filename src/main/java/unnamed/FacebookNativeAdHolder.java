/*
 * Loads a Facebook NativeAd for the placement and renders it either through the SDK's template
 * renderer or through a custom NativeAdViews layout. loadAd creates the ad with a
 * FacebookNativeAdListener and starts loading. showAd checks that the ad is loaded, still valid,
 * and has a context and container. It picks the template when ConnectivityUtils says so or when
 * the holder's network equals networkKey; otherwise it uses the custom layout. The custom layout
 * unregisters earlier views, rebuilds every asset view, and registers the root, media, icon and
 * clickable views with the ad.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galveza.qrcode.ScannerActivity;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdView;

import java.util.ArrayList;
import java.util.List;

class FacebookNativeAdHolder extends AdHolder {
    /**
     * Built once in the static block and compared with getNetwork in showAd to force the template
     * path.
     */
    private static final String networkKey;

    static {
        char[] chars = "{^".toCharArray();
        for (int i = 0, length = chars.length; length > 1 ? i < length : i <= length; chars[i] = (char) ((chars[i] ^ (i % 7 != 0 ? i % 7 != 1 ? i % 7 != 2 ? i % 7 != 3 ? i % 7 != 4 ? i % 7 != 5 ? 25 : 12 : 127 : 19 : 54 : 48 : 11))), i++) ;
        networkKey = new String(chars).intern();
    }

    private NativeAd nativeAd;

    /**
     * 渲染普通原生广告
     */
    private void renderView() {
        // 获取原生广告容器视图
        NativeAdViews nativeAdViews = new NativeAdViews(getContext(), getContainer(), getLayoutRes());
        // 渲染原生广告视图
        View view = NativeAdView.render(getContext(), nativeAd);
        // 添加到当前视图
        getContainer().removeAllViews();
        // Takes the layout params from a freshly inflated NativeAdViews root, so the template gets
        // that layout's size; the rest of that inflation is discarded.
        getContainer().addView(view, nativeAdViews.root.getLayoutParams());
    }

    /**
     * 渲染自定义原生广告
     */
    private void renderLayout() {
        // 先取消点击监听
        nativeAd.unregisterView();
        // 先移除所有的广告视图
        NativeAdLayout nativeAdLayout = new NativeAdLayout(getContext());
        // The container is emptied and given a new NativeAdLayout, which the options view below is
        // bound to.
        getContainer().removeAllViews();
        getContainer().addView(nativeAdLayout);

        // 获取原生广告容器视图
        NativeAdViews nativeAdViews = new NativeAdViews(getContext(), nativeAdLayout, getLayoutRes());

        // 创建ChoicesView并添加到自定义布局中
        AdOptionsView adOptionsView = new AdOptionsView(getContext(), nativeAd, nativeAdLayout);
        // The options slot is cleared so it holds only this ad's options view.
        nativeAdViews.optionsContainer.removeAllViews();
        nativeAdViews.optionsContainer.addView(adOptionsView);
        // 描述文案视图
        nativeAdViews.headline.setText(nativeAd.getAdvertiserName());
        // 详情文案视图
        nativeAdViews.body.setText(nativeAd.getAdBodyText());
        // 广告来源
        nativeAdViews.setSubtitle(nativeAd.getAdSocialContext());
        // 按钮视图
        nativeAdViews.callToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // no call to action exists.
        nativeAdViews.callToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // 图标原生布局视图
        AdIconView nativeAdIcon = new AdIconView(getContext());
        // One MATCH_PARENT params object is shared by the icon and media views, so both fill their
        // containers.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        nativeAdViews.iconContainer.addView(nativeAdIcon, layoutParams);

        // 图片原生布局视图
        MediaView nativeAdMedia = new MediaView(getContext());
        nativeAdViews.mediaContainer.addView(nativeAdMedia, layoutParams);

        // 可点击原生视图
        List<View> clickableViews = new ArrayList<>();
        // Only the headline and button are clickable; the body and subtitle are not in the list.
        clickableViews.add(nativeAdViews.headline);
        clickableViews.add(nativeAdViews.callToAction);
        // The root, media view and icon are registered together with the clickable list; the media
        // and icon must already be in the layout.
        nativeAd.registerViewForInteraction(
                nativeAdViews.root,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

        // The root is attached to the ad layout last, after all of its assets are filled and
        // registered.
        nativeAdLayout.addView(nativeAdViews.root);
    }

    @Override
    void loadAd() {
        // An empty or null placement id fails without creating an ad.
        if (TextUtils.isEmpty(getPlacementId())) {
            onAdFailed();
            return;
        }
        // Each load replaces the previous NativeAd instance.
        nativeAd = new NativeAd(getContext(), getPlacementId());
        FacebookNativeAdListener nativeAdListener = new FacebookNativeAdListener(this);
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();
    }

    @Override
    void showAd() {
        boolean fallback = ScannerActivity.fallbackEnabled;
        // Invalidated or unloaded ads and a missing context or container all skip rendering.
        if (nativeAd == null || !nativeAd.isAdLoaded() || nativeAd.isAdInvalidated() || getContext() == null || getContainer() == null) {
            return;
        }
        // The template is used if either condition holds; otherwise control goes straight to
        // renderLayout.
        if (ConnectivityUtils.shouldRenderTemplate(getContext()) || networkKey.equals(getNetwork())) {
            renderView();
            // When fallback is set, control falls through, and renderLayout's removeAllViews
            // replaces the template just added.
            if (!fallback) {
                return;
            }
        }
        renderLayout();
    }
}
