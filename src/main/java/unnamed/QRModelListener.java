/*
 * Single-method callback that receives a QRModel and an integer action code.
 */
package unnamed;

import com.galveza.qrcode.models.QRModel;

public interface QRModelListener {
    void onModelAction(QRModel qrModel, int action);
}
