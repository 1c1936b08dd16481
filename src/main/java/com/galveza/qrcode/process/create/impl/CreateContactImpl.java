/*
 * Builds contact QR codes from four text fields: full name, address, phone and email. createAction
 * returns a fresh input view whose text watchers copy each edit into this object's fields, plus a
 * runnable that checks the name and shows a rendered MECARD bitmap in a CreateQRDialog.
 * createHistoryAction instead parses a saved HistoryCreateModel's text back into the fields and
 * the view, and records the model and its position in Hawk. Its runnable reopens the dialog in
 * edit mode. Both paths share the fields of one instance, and nothing resets them, so a value
 * missing from one entry keeps the previous value.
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
import net.glxn.qrgen.core.scheme.MeCard;

import unnamed.ActionCreator;
import unnamed.TimeUtils;
import unnamed.ViewAction;

public class CreateContactImpl implements ActionCreator {

    /**
     * Time taken just before rendering, and passed to the dialog together with the encoded text.
     */
    private long createTime;
    private Bitmap qrBitmap;
    private CreateQRDialog dialog;
    /**
     * Current input values. The text watchers or the history parsing write them, and they are read
     * only when a QR code is generated.
     */
    private String fullName;
    private String address;
    private String phone;
    private String email;

    @Override
    public ViewAction createAction(final Context context, int position) {
        final View contentView = createContentView(context);
        String title = context.getResources().getString(R.string.contact);
        int icon = R.drawable.ic_contact;
        // The runnable reads the fields only when it runs, so it encodes whatever has been typed
        // by then, not the empty values present at creation.
        Runnable runnable = () -> {
            generateAndShow(context, icon, title, position);
        };
        return new ViewAction(contentView, runnable);
    }

    private void generateAndShow(Context context, int icon, String title, int position) {
        // isEmpty covers both null and "", so a name that was never typed shows the toast and
        // nothing is rendered. The other three fields may stay null.
        if (TextUtils.isEmpty(fullName)) {
            Toast.makeText(context, "Please Enter at least Full Name", Toast.LENGTH_SHORT).show();
        } else {
            MeCard meCard = new MeCard();
            meCard.setName(fullName);
            meCard.setAddress(address);
            meCard.setTelephone(phone);
            meCard.setEmail(email);
            //generate a QR Contact with size and character set
            createTime = TimeUtils.now();
            // Renders the MECARD text as a 1080 by 1080 PNG bitmap, with UTF-8 as the character
            // set.
            qrBitmap = QRCode
                    .from(meCard)
                    .withSize(1080, 1080)
                    .withCharset("UTF-8")
                    .to(ImageType.PNG)
                    .bitmap();

            dialog = new CreateQRDialog(context);
            dialog.showQr(meCard.toString(), createTime, icon, title, qrBitmap, position);
            dialog.show();
        }
    }


    @Override
    public ViewAction createHistoryAction(final Context context, final HistoryCreateModel createModel, final int position) {
        final ContentView contentView = new ContentView(context);
        createModel.setInputCreateQR(createModel.getInputCreateQR());
        createModel.setPositionClick(position);
        // Saves the clicked entry and its position under fixed Hawk keys, replacing whatever the
        // last opened entry stored there.
        Hawk.put("KEY_ITEM_EDIT", createModel);
        Hawk.put("KEY_POSITION_HISTORY_CLICK", position);
        // Splitting on ';' drops trailing empty pieces, so 'MECARD:N:Ann;TEL:123;;' gives the two
        // segments 'MECARD:N:Ann' and 'TEL:123'. Each segment is matched on its own, ignoring
        // case.
        String[] lineSplits = createModel.getInputCreateQR().split(";");
        for (String data : lineSplits) {
            //Check Full Name
            if (data.toLowerCase().contains("mecard")) {
                // Every ':' part is assigned in turn, so the last part wins. 'MECARD:N:Ann' gives
                // 'Ann', and a name containing ':' keeps only its text after the last ':'.
                String[] splitName = data.split(":");
                for (String setName : splitName){
                    fullName = setName;
                    contentView.edtFullName.setText(fullName);
                }
            }

            //Check Address
            if (data.toLowerCase().startsWith("adr")) {
                // All the text after the first ':' is kept, so 'ADR:a:b' gives 'a:b' and a bare
                // 'ADR:' gives an empty address.
                String[] splitAddress = data.split(":", 2);
                if (splitAddress.length > 1) {
                    address = splitAddress[1];
                    contentView.edtAddress.setText(address);
                }
            }

            //Check Email
            if (data.toLowerCase().startsWith("email")) {
                // Only the text between the first and second ':' is kept, so 'EMAIL:a:b' gives
                // 'a'. A bare 'EMAIL:' splits into one piece and leaves the previous value.
                String[] splitEmail = data.split(":");
                if (splitEmail.length > 1) {
                    email = splitEmail[1];
                    contentView.edtEmail.setText(email);
                }
            }

            //Check Phone
            if (data.toLowerCase().startsWith("tel")) {
                // Same rule as email: 'TEL:123' gives '123', and a segment with nothing after ':'
                // is skipped.
                String[] splitPhone = data.split(":");
                if (splitPhone.length > 1) {
                    phone = splitPhone[1];
                    contentView.edtPhone.setText(phone);
                }
            }
        }

        // The watchers are attached only after the view is filled, so the setText calls above do
        // not write back. The fields were assigned directly instead.
        bindTextWatchers(contentView);
        Runnable runnable = () -> {
            // The icon is fixed to the contact drawable, and no title is passed in this path.
            generateFromHistory(context, R.drawable.ic_contact, position, createModel);
        };
        return new ViewAction(contentView, runnable);
    }

    private void generateFromHistory(Context context, int icon, int position, HistoryCreateModel model) {
        // An empty name makes this do nothing at all, with no toast, unlike generateAndShow.
        if (!TextUtils.isEmpty(fullName)) {
            MeCard meCard = new MeCard();
            meCard.setName(fullName);
            meCard.setAddress(address);
            meCard.setEmail(email);
            meCard.setTelephone(phone);
            createTime = TimeUtils.now();
            qrBitmap = QRCode
                    .from(meCard)
                    .withSize(1080, 1080)
                    .withCharset("UTF-8")
                    .to(ImageType.PNG)
                    .bitmap();

            dialog = new CreateQRDialog(context);
            // showEditedQr receives the history model and the position instead of a title.
            dialog.showEditedQr(meCard.toString(), createTime, icon, qrBitmap, position, model);
            dialog.show();
        }
    }

    @SuppressLint("SetTextI18n")
    private View createContentView(Context context) {
        final ContentView contentView = new ContentView(context);

        bindTextWatchers(contentView);
        return contentView;
    }

    /**
     * Each watcher copies the full current text into its field on every change. The before and
     * after callbacks stay empty.
     */
    private void bindTextWatchers(ContentView contentView) {
        contentView.edtFullName.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                fullName = charSequence.toString();
            }
        });

        contentView.edtAddress.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                address = charSequence.toString();
            }
        });

        contentView.edtPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                phone = charSequence.toString();
            }
        });

        contentView.edtEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                email = charSequence.toString();
            }
        });
    }

    /**
     * Inner view whose constructor inflates the contact layout into itself and binds the four
     * EditText fields by id. Because it is a non-static inner class, it needs an enclosing
     * CreateContactImpl.
     */
    public class ContentView extends RelativeLayout {

        @BindView(R.id.edt_fullName)
        EditText edtFullName;
        @BindView(R.id.edt_address)
        EditText edtAddress;
        @BindView(R.id.edt_phone)
        EditText edtPhone;
        @BindView(R.id.edt_email)
        EditText edtEmail;

        public ContentView(Context context) {
            super(context);
            inflate(context, R.layout.view_create_contact, this);
            ButterKnife.bind(this);
        }
    }
}
