/*
 * Feeds a looping pager with drawable resource ids and builds a new ImageView for every page it
 * inflates.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.asksira.loopingviewpager.LoopingPagerAdapter;
import java.util.ArrayList;

/**
 * Pages of the offer dialog's looping pager: one image a page, from a drawable resource id.
 */
public class ImagePagerAdapter extends LoopingPagerAdapter<Integer> {

  public ImagePagerAdapter(Context context, ArrayList<Integer> drawables, boolean isInfinite) {
    super(context, drawables, isInfinite);
  }

  @Override
  protected View inflateView(ViewGroup container, int listPosition) {
    // context and itemList are inherited from LoopingPagerAdapter and set by the super
    // constructor.
    ImageView imageView = new ImageView(context);
    // FIT_CENTER keeps each image's aspect ratio inside the page.
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    imageView.setImageResource(itemList.get(listPosition));
    return imageView;
  }
}
