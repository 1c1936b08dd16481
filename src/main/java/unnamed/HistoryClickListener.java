/*
 * Single-method callback that receives a ScanModel chosen by the caller.
 */
package unnamed;

import com.galveza.qrcode.models.ScanModel;

public interface HistoryClickListener {
    void onClickItemHistory(ScanModel scanModel);
}
