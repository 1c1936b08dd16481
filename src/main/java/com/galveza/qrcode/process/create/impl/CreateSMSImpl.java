/*
 * Builds the SMS QR screen: a form with a recipient box and a message box, plus an action that
 * turns them into "smsto:<phone>:<message>", encodes that as a 1080×1080 PNG QR bitmap and shows
 * it in a CreateQRDialog. createAction starts from an empty form; createHistoryAction fills the
 * form by splitting a stored "smsto:" string, saves the item to Hawk, and its action goes through
 * regenerateAndShow. Text watchers copy each edit into phone and content, the only form state the
 * two show methods read.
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

import java.net.URLDecoder;

import net.glxn.qrgen.android.QRCode;
import net.glxn.qrgen.core.image.ImageType;

import unnamed.ActionCreator;
import unnamed.TimeUtils;
import unnamed.ViewAction;

public class CreateSMSImpl implements ActionCreator {
    /**
     * These mirror the two boxes and stay null until a watcher fires or a history string is
     * parsed. Every form this instance builds writes to them.
     */
    private String phone, content;
    private String qrText;
    private long timestamp;
    private Bitmap qrBitmap;
    private CreateQRDialog dialog;

    @Override
    public ViewAction createAction(Context context, int positionCategory) {
        View view = createContentView(context);
        String title = context.getResources().getString(R.string.fm);
        return new ViewAction(view, () -> {
            generateAndShow(context, R.drawable.bf, title, positionCategory);
        });
    }

    @Override
    public ViewAction createHistoryAction(Context context, HistoryCreateModel item, int positionCategory) {
        ContentView contentView = new ContentView(context);
        qrText = item.getInputCreateQR();
        item.setInputCreateQR(qrText);
        item.setPositionClick(positionCategory);
        // The item and its clicked position go under the same two Hawk keys that the text, URL and
        // vCard creators use.
        Hawk.put("KEY_ITEM_EDIT", item);
        Hawk.put("KEY_POSITION_HISTORY_CLICK", positionCategory);
        // Without a ':' no box or field is set here, so phone and content keep whatever they held
        // before.
        if (qrText.toLowerCase().contains(":")) {
            // "smsto:<phone>:<message>"; the message itself may contain ':'
            String[] strContact = qrText.split(":", 3);
            // Each pass tests the fixed parts 1 and 2, not part i. A part containing "smsto" sets
            // the phone from part 1, and each pass with three parts sets the message from part 2.
            // Example: "SMSTO:555:Hi:there" splits into "SMSTO", "555" and "Hi:there".
            for (int i = 0; i < strContact.length; i++) {
                if (strContact[i].toLowerCase().contains("smsto")) {
                    if (strContact.length > 1) {
                        phone = strContact[1];
                        contentView.edtTo.setText(strContact[1]);
                    }
                }
                if (strContact.length > 2) {
                    try {
                        // A message that contains '%' is kept raw. Any other message keeps its
                        // '+' through the decoding, as it was stored as typed: "1+1=2" stays.
                        if (strContact[2].contains("%")) {
                            contentView.edtContent.setText(strContact[2]);
                            content = strContact[2];
                        } else {
                            String contentTranslate = URLDecoder.decode(strContact[2].replace("+", "%2B"), "utf-8");
                            contentView.edtContent.setText(contentTranslate);
                            content = contentTranslate;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        // Watchers are added only after the boxes are filled, so those setText calls do not reach
        // them; that is why phone and content are also set directly above.
        bindTextWatchers(contentView);
        return new ViewAction(contentView, () -> {
            regenerateAndShow(context, R.drawable.bf, positionCategory, item);
        });
    }

    @SuppressLint("SetTextI18n")
    private View createContentView(Context context) {
        ContentView contentView = new ContentView(context);
        bindTextWatchers(contentView);
        return contentView;
    }

    private void generateAndShow(Context context, int imageRes, String title, int positionCategory) {
        // Only the phone is required. With phone "555", content "Hi" gives "smsto:555:Hi", and
        // empty content gives "smsto:555" with no trailing ':'.
        if (!TextUtils.isEmpty(phone)) {
            if (!TextUtils.isEmpty(content))
                qrText = "smsto:" + phone + ":" + content;
            else
                qrText = "smsto:" + phone;

            timestamp = TimeUtils.now();
            // The UTF-8 charset hint lets non-ASCII message text be encoded as UTF-8 bytes.
            qrBitmap = QRCode.from(qrText).withSize(1080, 1080).withCharset("UTF-8").to(ImageType.PNG).bitmap();

            dialog = new CreateQRDialog(context);
            dialog.showQr(qrText, timestamp, imageRes, title, qrBitmap, positionCategory);
            dialog.show();
        } else {
            Toast.makeText(context, "Please Enter Phone Number", Toast.LENGTH_SHORT).show();
        }
    }

    private void regenerateAndShow(Context context, int imageRes, int positionCategory, HistoryCreateModel item){
        // The timestamp is refreshed first, even when an empty phone then ends the call with no
        // dialog and no toast.
        timestamp = TimeUtils.now();
        if (!TextUtils.isEmpty(phone)) {
            if (!TextUtils.isEmpty(content))
                qrText = "smsto:" + phone + ":" + content;
            else
                qrText = "smsto:" + phone;

            qrBitmap = QRCode.from(qrText).withSize(1080, 1080).withCharset("UTF-8").to(ImageType.PNG).bitmap();

            dialog = new CreateQRDialog(context);
            dialog.showEditedQr(qrText, timestamp, imageRes, qrBitmap, positionCategory, item);
            dialog.show();

        }
    }

    /**
     * Each watcher copies the whole text on every change, so a cleared box leaves "" in its field,
     * not null.
     */
    private void bindTextWatchers(ContentView contentView) {
        contentView.edtTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        contentView.edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                content = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public class ContentView extends RelativeLayout {

        @BindView(R.id.c1)
        EditText edtTo;
        @BindView(R.id.bp)
        EditText edtContent;

        public ContentView(Context context) {
            super(context);
            // The layout must be inflated into this view before ButterKnife.bind, which fills
            // edtTo and edtContent from it.
            inflate(context, R.layout.b4, this);
            ButterKnife.bind(this);
        }
    }
}
