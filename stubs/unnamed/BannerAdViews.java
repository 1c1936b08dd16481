// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The asset views of a banner-style ad, laid out in code under an unattached root (the stand-in
 * draws no ad, so it does not inflate the screen's layout).
 */
class BannerAdViews {

  final LinearLayout root;
  final FrameLayout optionsContainer;
  final FrameLayout iconContainer;
  final TextView headline;
  final TextView subtitle;
  final TextView body;
  final TextView callToAction;

  BannerAdViews(Context context, ViewGroup parent, int layoutRes) {
    root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    optionsContainer = add(new FrameLayout(context));
    iconContainer = add(new FrameLayout(context));
    headline = add(new TextView(context));
    subtitle = add(new TextView(context));
    body = add(new TextView(context));
    callToAction = add(new Button(context));
  }

  final <T extends View> T add(T view) {
    root.addView(view);
    return view;
  }

  /** Hides the call to action when it has no text. */
  void prepare() {
    callToAction.setVisibility(
        TextUtils.isEmpty(callToAction.getText()) ? View.INVISIBLE : View.VISIBLE);
  }

  /** Shows the subtitle, or hides it when empty. */
  void setSubtitle(String text) {
    subtitle.setText(text);
    subtitle.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
  }
}
