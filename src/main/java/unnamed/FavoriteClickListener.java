/*
 * Single-method callback that receives a ScanModel chosen by the caller.
 */
package unnamed;

import com.galveza.qrcode.models.ScanModel;

public interface FavoriteClickListener {
    void onClickItemFavorite(ScanModel scanModel);
}
