/*
 * Builds the phone-number entry of the QR creator and turns the typed number into a telephone QR
 * code. Each create method returns a ViewAction pairing a one-field form with a Runnable. A text
 * watcher copies the field into this object's phone string. The Runnable reads that string when
 * run, encodes it with QRGen's Telephone scheme as a 1080x1080 PNG and opens a CreateQRDialog. The
 * history path first saves the model and click position in Hawk and fills the field from the
 * stored input.
 */
package com.galveza.qrcode.process.create.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveza.qrcode.R;
import com.galveza.qrcode.dialogs.CreateQRDialog;
import com.galveza.qrcode.models.HistoryCreateModel;
import com.orhanobut.hawk.Hawk;

import net.glxn.qrgen.android.QRCode;
import net.glxn.qrgen.core.image.ImageType;
import net.glxn.qrgen.core.scheme.Telephone;

import unnamed.ActionCreator;
import unnamed.TimeUtils;
import unnamed.ViewAction;

public class CreatePhoneImpl implements ActionCreator {

    private long phoneQrId;
    private Bitmap phoneQrBitmap;
    private CreateQRDialog qrDialog;
    /**
     * Raw field text, written by the watcher and by the history prefill; every form this instance
     * creates shares it.
     */
    private String phone;

    @Override
    public ViewAction createAction(Context context, int positionItemClick) {
        View contentView = createContentView(context);
        String title = context.getResources().getString(R.string.fo);
        Runnable action = () -> showQrDialog(context, R.drawable.b9, title, positionItemClick);
        return new ViewAction(contentView, action);
    }

    private void showQrDialog(Context context, int drawableResId, String title, int positionItemClick) {

        // Null and empty are both rejected with a toast; the number itself is not checked.
        if (TextUtils.equals(phone, "") || TextUtils.isEmpty(phone) || TextUtils.equals(phone, null)) {
            Toast.makeText(context, "Please Enter Phone Number", Toast.LENGTH_SHORT).show();
            return;
        }

        Telephone telephone = new Telephone();
        telephone.setTelephone(phone);

        // The id is taken just before encoding.
        phoneQrId = TimeUtils.now();

        // The Telephone object goes to QRCode.from directly, while its toString is what the dialog
        // shows.
        phoneQrBitmap = QRCode.from(telephone)
                .withSize(1080, 1080)
                .withCharset("UTF-8")
                .to(ImageType.PNG)
                .bitmap();

        qrDialog = new CreateQRDialog(context);

        qrDialog.showQr(telephone.toString(), phoneQrId, drawableResId, title, phoneQrBitmap, positionItemClick);
        qrDialog.show();

    }

    @Override
    public ViewAction createHistoryAction(Context context, HistoryCreateModel model, int positionClick) {
        ContentView contentView = new ContentView(context);
        model.setInputCreateQR(model.getInputCreateQR());
        model.setPositionClick(positionClick);
        Hawk.put("KEY_ITEM_EDIT", model);
        Hawk.put("KEY_POSITION_HISTORY_CLICK", positionClick);
        // Example: "tel:5550100" splits into "tel" and "5550100", and the second part fills the
        // field. Input with no colon leaves the field blank and phone unchanged. Text after a
        // second colon is dropped.
        String[] str = model.getInputCreateQR().split(":");
        if (str.length > 1) {
            // Set directly because the watcher is attached only afterwards.
            phone = str[1];
            contentView.edtText.setText(str[1]);
        }

        attachTextWatcher(contentView);

        Runnable action = () -> showHistoryQrDialog(model, context, R.drawable.b9, positionClick);

        return new ViewAction(contentView, action);
    }

    /**
     * Unlike showQrDialog, this encodes phone without checking it for null or empty.
     */
    private void showHistoryQrDialog(HistoryCreateModel model, Context context, int drawableResId, int positionItemClick) {

        phoneQrId = TimeUtils.now();

        Telephone telephone = new Telephone();
        telephone.setTelephone(phone);

        phoneQrBitmap = QRCode.from(telephone)
                .withSize(1080, 1080)
                .withCharset("UTF-8")
                .to(ImageType.PNG)
                .bitmap();

        qrDialog = new CreateQRDialog(context);

        // Passes the model instead of a title, so the dialog works on the history entry.
        qrDialog.showEditedQr(telephone.toString(), phoneQrId, drawableResId, phoneQrBitmap, positionItemClick, model);
        qrDialog.show();
    }

    @SuppressLint("SetTextI18n")
    private View createContentView(Context context) {

        ContentView contentView = new ContentView(context);
        attachTextWatcher(contentView);
        return contentView;
    }

    private void attachTextWatcher(ContentView contentView) {
        contentView.edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole text on each change, so clearing the field leaves phone empty.
                phone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public class ContentView extends RelativeLayout {

        @BindView(R.id.bz)
        EditText edtText;

        public ContentView(Context context) {
            super(context);
            inflate(context, R.layout.b3, this);
            ButterKnife.bind(this);
        }
    }
}
