/*
 * Single-method callback that receives a HistoryCreateModel chosen by the caller.
 */
package unnamed;

import com.galveza.qrcode.models.HistoryCreateModel;

public interface HistoryCreateClickListener {
    void onClickItemHistory(HistoryCreateModel historyCreateModel);
}
