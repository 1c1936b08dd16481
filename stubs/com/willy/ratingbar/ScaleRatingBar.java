// Stand-in for ScaleRatingBar (com.willy.ratingbar), which no registry serves: a row of five
// stars the rating dialogs read.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five tappable stars; tapping the n-th star sets the rating to n. The rating starts at 0.
 */
public class ScaleRatingBar extends LinearLayout {

  /**
   * Fixed here; the library reads the star count, step size and starting rating from the layout's
   * attributes.
   */
  private static final int STARS = 5;
  private float rating;

  public ScaleRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    for (int i = 0; i < STARS; i++) {
      final int stars = i + 1;
      TextView star = new TextView(context);
      star.setTextSize(32);
      star.setTextColor(0xFFFFC107);
      star.setPadding(8, 0, 8, 0);
      star.setOnClickListener(view -> setRating(stars));
      addView(star);
    }
    setRating(0);
  }

  public float getRating() {
    return rating;
  }

  private void setRating(float rating) {
    this.rating = rating;
    for (int i = 0; i < STARS; i++) {
      ((TextView) getChildAt(i)).setText(i < rating ? "\u2605" : "\u2606");
    }
  }
}
