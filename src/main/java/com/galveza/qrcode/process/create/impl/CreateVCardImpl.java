/*
 * Builds the vCard QR screen: six boxes for name, organisation, email, website, address and phone,
 * and an action that builds a QRGen VCard from them, encodes it as a 1080×1080 PNG QR bitmap and
 * shows it in a CreateQRDialog. createAction starts empty and requires a full name.
 * createHistoryAction seeds the boxes and fields from a stored vCard string, reading some values
 * by line prefix and others through an ez-vcard parse, then saves the item to Hawk. Six text
 * watchers keep the fields equal to the boxes, and both show methods build the card from those
 * fields alone.
 */
package com.galveza.qrcode.process.create.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

import ezvcard.Ezvcard;
import ezvcard.property.Email;
import ezvcard.property.Telephone;
import ezvcard.property.Url;

import net.glxn.qrgen.android.QRCode;
import net.glxn.qrgen.core.image.ImageType;
import net.glxn.qrgen.core.scheme.VCard;

import unnamed.ActionCreator;
import unnamed.TimeUtils;
import unnamed.ViewAction;

public class CreateVCardImpl implements ActionCreator {
    /**
     * One field per box. title holds the organisation text, which goes to setCompany; it is not
     * the dialog heading. All stay null until a watcher or the history parse sets them.
     */
    private String fullName, title, email, address, phone, website;
    private long timestamp;
    private Bitmap qrBitmap;
    private CreateQRDialog dialog;

    @Override
    public ViewAction createAction(Context context, int positionCategory) {
        View view = createContentView(context);
        String title = context.getResources().getString(R.string.fw);
        return new ViewAction(view, () -> {
            generateAndShow(context, R.drawable.bi, title, positionCategory);
        });
    }

    @Override
    public ViewAction createHistoryAction(Context context, HistoryCreateModel item, int positionCategory) {
        ContentView contentView = new ContentView(context);
        String text = item.getInputCreateQR();
        item.setInputCreateQR(text);
        item.setPositionClick(positionCategory);
        // Uses the same two Hawk keys as the SMS, text and URL creators.
        Hawk.put("KEY_ITEM_EDIT", item);
        Hawk.put("KEY_POSITION_HISTORY_CLICK", positionCategory);
        // The parsed card supplies phone, email and website.
        ezvcard.VCard vCard = Ezvcard.parse(item.getInputCreateQR()).first();
        // Organisation, address and name are read line by line, by lowercase prefix. The value is
        // all the text after the first ':', so "ORG:Acme: West" gives "Acme: West". Only an "N:"
        // line sets fullName, not NOTE or NICKNAME.
        for (String s : item.getInputCreateQR().split("\n")) {
            // Lines are split on \n only, so with \r\n line ends every value read below keeps a
            // trailing \r.
            Log.e("CreateVCardImpl", "processEditQR: " + s);
            if (s.toLowerCase().startsWith("org")) {
                String[] strOrg = s.split(":", 2);
                if (strOrg.length > 1) {
                    title = strOrg[1];
                    contentView.edtTitle.setText(title);
                }
            }
            if (s.toLowerCase().startsWith("adr")) {
                // Example: "ADR:;;1 Main St;Town" gives address ";;1 Main St;Town" with its
                // semicolons kept, and that string later goes to setAddress unchanged.
                String[] strAddress = s.split(":", 2);
                if (strAddress.length > 1) {
                    address = strAddress[1];
                    contentView.edtAddress.setText(address);
                }
            }
            if (s.toLowerCase().startsWith("n:")) {
                String[] strFullName = s.split(":", 2);
                if (strFullName.length > 1) {
                    // Example: "N:Doe;Jane;;;" gives fullName "Doe;Jane;;;". A lone FN line sets
                    // nothing here.
                    fullName = strFullName[1];
                    contentView.edtFullName.setText(fullName);
                }
            }
        }
        // With several numbers, each overwrites the one before, so the box and phone end with the
        // final one. A TEL whose value is a tel URI gives its number part; otherwise its text is
        // used.
        for (Telephone tel : vCard.getTelephoneNumbers()) {
            if (tel.getUri() != null) {
                contentView.edtPhone.setText(tel.getUri().getNumber());
                phone = tel.getUri().getNumber();
            } else {
                contentView.edtPhone.setText(tel.getText());
                phone = tel.getText();
            }
        }
        // As with phones, the last email wins here, and the last URL wins below.
        for (Email email : vCard.getEmails()) {
            contentView.edtEmail.setText(email.getValue());
            this.email = email.getValue();
        }
        for (Url url : vCard.getUrls()) {
            contentView.edtUrl.setText(url.getValue());
            website = url.getValue();
        }
        // Watchers come after all setText calls, so those calls do not reach them; each value is
        // therefore also stored in its field directly.
        bindTextWatchers(contentView);
        return new ViewAction(contentView, () -> {
            regenerateAndShow(context, vCard, R.drawable.bi, positionCategory, item);
        });
    }

    @SuppressLint("SetTextI18n")
    private View createContentView(Context context) {
        ContentView contentView = new ContentView(context);
        bindTextWatchers(contentView);
        return contentView;
    }

    private void generateAndShow(Context context, int imageRes, String title, int positionCategory) {
        // Only the full name is required. Empty or null other fields are passed to the builder as
        // they are.
        if (!TextUtils.isEmpty(fullName)) {
            // this.title is needed because the parameter title, the dialog heading, shadows the
            // organisation field.
            VCard vCard = new VCard(fullName)
                    .setEmail(email)
                    .setAddress(address)
                    .setCompany(this.title)
                    .setPhoneNumber(phone)
                    .setWebsite(website);

            timestamp = TimeUtils.now();
            // The card is encoded with a UTF-8 charset hint, so non-ASCII names are encoded as
            // UTF-8 bytes.
            qrBitmap = QRCode.from(vCard).withSize(1080, 1080).withCharset("UTF-8").to(ImageType.PNG).bitmap();

            dialog = new CreateQRDialog(context);
            // The dialog gets the card's toString text, while the bitmap is made from the VCard
            // object itself.
            dialog.showQr(vCard.toString(), timestamp, imageRes, title, qrBitmap, positionCategory);
            dialog.show();
        } else {
            Toast.makeText(context, "Please Enter at least Full Name", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The image and the dialog text are both built from the current field values. There is no
     * full-name check here.
     */
    private void regenerateAndShow(Context context, ezvcard.VCard vCard, int imageRes, int positionCategory, HistoryCreateModel item){
        timestamp = TimeUtils.now();
        // Fields seeded by createHistoryAction carry into the new card for every box left
        // unedited, so editing only the phone keeps the parsed name, address and the rest.
        VCard edited = new VCard(fullName).setEmail(email).setAddress(address).setCompany(this.title).setPhoneNumber(phone).setWebsite(website);
        qrBitmap = QRCode.from(edited)
                .withSize(1080, 1080)
                .withCharset("UTF-8")
                .to(ImageType.PNG)
                .bitmap();
        dialog = new CreateQRDialog(context);
        // As in generateAndShow, the dialog text is the card's toString, passed with the item to
        // showEditedQr.
        dialog.showEditedQr(edited.toString(), timestamp, imageRes, qrBitmap, positionCategory, item);
        dialog.show();
    }
    /**
     * There are six watchers, one per box. Each copies the whole text into its field on every
     * change, so a cleared box leaves "" there, not null. edtTitle feeds title and edtUrl feeds
     * website.
     */
    private void bindTextWatchers(ContentView contentView) {
        contentView.edtFullName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                fullName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        contentView.edtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                title = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        contentView.edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                email = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        contentView.edtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                address = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        contentView.edtPhone.addTextChangedListener(new TextWatcher() {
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
        contentView.edtUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                website = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public class ContentView extends RelativeLayout {

        @BindView(R.id.bs)
        EditText edtFullName;
        @BindView(R.id.c0)
        EditText edtTitle;
        @BindView(R.id.bq)
        EditText edtEmail;
        @BindView(R.id.c2)
        EditText edtUrl;
        @BindView(R.id.bm)
        EditText edtAddress;
        @BindView(R.id.bw)
        EditText edtPhone;

        public ContentView(Context context) {
            super(context);
            // Inflate must precede ButterKnife.bind, which fills all six boxes from the inflated
            // layout.
            inflate(context, R.layout.b7, this);
            ButterKnife.bind(this);
        }
    }
}
