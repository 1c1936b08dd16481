/*
 * Contract for building a ViewAction from a Context and a format code, either fresh or from a
 * HistoryCreateModel record.
 */
package unnamed;

import android.content.Context;

import com.galveza.qrcode.models.HistoryCreateModel;

public interface ActionCreator {
    ViewAction createAction(Context context, int format);
    ViewAction createHistoryAction(Context context, HistoryCreateModel historyCreateModel, int format);
}
