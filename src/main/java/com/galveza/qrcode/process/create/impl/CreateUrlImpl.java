/*
 * Builds the URL QR screen: one box whose text is encoded as a 1080×1080 PNG QR bitmap and shown
 * in a CreateQRDialog, with no scheme added or checked. createAction gives an empty box whose
 * action runs generateAndShow. createHistoryAction fills the box from a stored item, saves it and
 * its position to Hawk, and its action runs regenerateAndShow with that item. A watcher keeps url
 * equal to the box, and both show methods read only that field.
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

import unnamed.ActionCreator;
import unnamed.TimeUtils;
import unnamed.ViewAction;

public class CreateUrlImpl implements ActionCreator {
    /**
     * Mirrors the box. It is null until the watcher fires or a history item sets it, and every
     * form this instance builds writes to it.
     */
    private String url;
    private long timestamp;
    private Bitmap qrBitmap;
    private CreateQRDialog dialog;

    @Override
    public ViewAction createAction(Context context, int positionCategory) {
        View view = createContentView(context);
        String title = context.getResources().getString(R.string.fu);
        return new ViewAction(view, () -> {
            generateAndShow(context, R.drawable.bh, title, positionCategory);
        });
    }

    @Override
    public ViewAction createHistoryAction(Context context, HistoryCreateModel item, int positionCategory) {
        ContentView contentView = new ContentView(context);
        url = item.getInputCreateQR();
        item.setInputCreateQR(url);
        item.setPositionClick(positionCategory);
        Hawk.put("KEY_ITEM_EDIT", item);
        Hawk.put("KEY_POSITION_HISTORY_CLICK", positionCategory);
        // This setText runs before the watcher is attached and so does not update url, which is
        // why url is assigned directly above.
        contentView.edtUrl.setText(url);
        bindTextWatchers(contentView);
        return new ViewAction(contentView, () -> {
            regenerateAndShow(context, R.drawable.bh, positionCategory, item);
        });
    }

    @SuppressLint("SetTextI18n")
    private View createContentView(Context context) {
        ContentView contentView = new ContentView(context);
        bindTextWatchers(contentView);
        return contentView;
    }

    private void generateAndShow(Context context, int imageRes, String title, int positionCategory) {
        if (!TextUtils.equals(url, "") && !TextUtils.isEmpty(url) && !TextUtils.equals(url, null)) {
            timestamp = TimeUtils.now();
            // The UTF-8 charset hint makes non-ASCII characters encode as UTF-8 bytes.
            qrBitmap = QRCode.from(url).withSize(1080, 1080).withCharset("UTF-8").to(ImageType.PNG).bitmap();

            dialog = new CreateQRDialog(context);
            dialog.showQr(url, timestamp, imageRes, title, qrBitmap, positionCategory);
            dialog.show();
        } else {
            Toast.makeText(context, "Please Enter URL", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * An emptied box gets the same toast as a new code. Any other url goes to the encoder exactly
     * as the box left it.
     */
    private void regenerateAndShow(Context context, int imageRes, int positionCategory, HistoryCreateModel item){
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(context, "Please Enter URL", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each regeneration takes a fresh timestamp and a new dialog, and passes the item to
        // showEditedQr with the current url.
        timestamp = TimeUtils.now();
        qrBitmap = QRCode.from(url).withSize(1080, 1080).withCharset("UTF-8").to(ImageType.PNG).bitmap();
        dialog = new CreateQRDialog(context);
        dialog.showEditedQr(url, timestamp, imageRes, qrBitmap, positionCategory, item);
        dialog.show();
    }

    private void bindTextWatchers(ContentView contentView) {
        contentView.edtUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole text on each change, so clearing the box leaves "" rather than
                // null.
                url = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public class ContentView extends RelativeLayout {

        @BindView(R.id.c2)
        EditText edtUrl;

        public ContentView(Context context) {
            super(context);
            // Inflate must come before ButterKnife.bind, which fills edtUrl from the inflated
            // layout.
            inflate(context, R.layout.b6, this);
            ButterKnife.bind(this);
        }
    }
}
