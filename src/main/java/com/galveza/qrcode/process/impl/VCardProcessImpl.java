/*
 * Turns scanned vCard text into an ActionItem that shows a contact preview and can open the
 * contacts app's insert screen. buildView parses the text with ez-vcard, fills a ContentView, and
 * copies title, phones, address, email, website and name into instance fields. The Runnable later
 * reads those fields when it runs, not when it is created. The fields are only overwritten, never
 * reset, so one instance used for several cards keeps an earlier card's value wherever a later
 * card lacks that property.
 */
package com.galveza.qrcode.process.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveza.qrcode.R;

import java.util.List;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.parameter.AddressType;
import ezvcard.parameter.TelephoneType;
import ezvcard.property.Address;
import ezvcard.property.Email;
import ezvcard.property.Telephone;
import ezvcard.property.Title;
import ezvcard.property.Url;

import unnamed.ActionItem;
import unnamed.ContentProcessor;

public class VCardProcessImpl implements ContentProcessor {

    /**
     * Empty defaults mean a card without a property still puts an empty-string extra into the
     * insert intent.
     */
    private String email = "";
    private String workPhone = "";
    private String privatePhone = "";
    private String postalAddress = "";
    private String fullName = "";
    private String website = "";
    private String jobTitle = "";

    @Override
    public ActionItem createActionItem(Context context, final String content) {
        // The view is built first because that step fills the fields the action later sends.
        View view = buildView(context, content);
        String name = context.getResources().getString(R.string.fw);
        String subTitle = context.getResources().getString(R.string.eq);
        int drawableRes = R.drawable.bi;
        Runnable action = new Runnable() {
            @Override
            public void run() {
                try {
                    // ACTION_INSERT with the raw-contacts type asks a contacts app to show a new
                    // contact prefilled from the extras below.
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                    intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email)
                            .putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                            .putExtra(ContactsContract.Intents.Insert.PHONE, workPhone)
                            .putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                            .putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, privatePhone)
                            .putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_HOME)
                            .putExtra(ContactsContract.Intents.Insert.NAME, fullName)
                            .putExtra(ContactsContract.Intents.Insert.POSTAL, postalAddress)
                            .putExtra(ContactsContract.Intents.Insert.JOB_TITLE, jobTitle);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        return new ActionItem(content, name, subTitle, drawableRes, view, action);
    }

    @SuppressLint("SetTextI18n")
    private View buildView(Context context, String content) {
        ContentView view = new ContentView(context);
        // first() gives the first card parsed from the text, or null when none is found.
        VCard vCard = Ezvcard.parse(content).first();
        // Each nullable level falls back to an empty name.
        String name = vCard != null && vCard.getFormattedName() != null && vCard.getFormattedName().getValue() != null ? vCard.getFormattedName().getValue() : "";
        // With no card the bare view is returned and every field keeps its previous value.
        if (vCard == null) {
            return view;
        }
        vCard.getVersion().getVersion();

        // get title
        List<Title> titles = vCard.getTitles();
        // Each title overwrites the last, so two TITLE properties "CEO" and "Founder" leave
        // "Title: Founder" shown and stored.
        for (Title title : titles) {
            view.tvTitle.setText("Title: " + title.getValue());
            view.tvTitle.setVisibility(View.VISIBLE);
            jobTitle = title.getValue();
        }

        // get phone
        List<Telephone> telephones = vCard.getTelephoneNumbers();
        for (Telephone telephone : telephones) {
            // Types are matched by substring, and a number typed both work and home fills both
            // slots; a later matching number replaces an earlier one.
            for (TelephoneType type : telephone.getTypes()) {
                if (type.getValue().contains("work")) {
                    view.tvPhoneWork.setText("Tel: " + telephone.getText() + " - Type: " + type.getValue());
                    view.tvPhoneWork.setVisibility(View.VISIBLE);
                    workPhone = telephone.getText();
                    // When the number is held as a tel URI, its number replaces the text that was
                    // just shown and stored.
                    if (telephone.getUri()!=null) {
                        view.tvPhoneWork.setText("Tel: " + telephone.getUri().getNumber() + " - Type: " + type.getValue());
                        workPhone = telephone.getUri().getNumber();
                    }
                }
                if (type.getValue().contains("home")) {
                    view.tvPhonePrivate.setText("Tel: " + telephone.getText() + " - Type: " + type.getValue());
                    view.tvPhonePrivate.setVisibility(View.VISIBLE);
                    privatePhone = telephone.getText();
                    if (telephone.getUri()!=null) {
                        view.tvPhonePrivate.setText("Tel: " + telephone.getUri().getNumber() + " - Type: " + type.getValue());
                        privatePhone = telephone.getUri().getNumber();
                    }
                }
            }
        }

        // get address
        List<Address> addresses = vCard.getAddresses();
        String address = null;
        for (Address add : addresses) {
            // Addresses whose type list is null are skipped entirely and never reach
            // postalAddress.
            if (add.getTypes() != null) {
                for (AddressType type : add.getTypes()) {
                    if (type.getValue().contains("work")) {
                        view.tvAddress.setText("Address: " + add.getLabel() + " - Type: " + type.getValue());
                        view.tvAddress.setVisibility(View.VISIBLE);
                    } else {
                        // TextUtils.equals against null is true only for a null label, so the
                        // label is shown only when present.
                        if (!TextUtils.equals(add.getLabel(), null)) {
                            view.tvAddress.setText("Address: " + add.getLabel() + " - Type: " + type.getValue());
                        }

                        address = add.getStreetAddressFull() + ", " + add.getStreetAddresses() +
                                ", " + add.getLocalities() +
                                ", " + add.getRegions() +
                                ", " + add.getCountries();
                        view.tvAddress.setText("Address: " + address);
                        view.tvAddress.setVisibility(View.VISIBLE);
                    }
                }

                // After the type loop, the joined parts overwrite whatever text the loop set, so
                // the shown address is always this joined form. Each part is appended with ", "
                // between them, and the last address processed becomes postalAddress.
                address = add.getStreetAddressFull() + ", " + add.getStreetAddresses() +
                        ", " + add.getLocalities() +
                        ", " + add.getRegions() +
                        ", " + add.getCountries();
                view.tvAddress.setVisibility(View.VISIBLE);
                view.tvAddress.setText("Address: " + address);
                postalAddress = address;
            }
        }

        // get email
        List<Email> emails = vCard.getEmails();
        // The loop variable shadows the field, hence this.email; the last address listed wins.
        for (Email email : emails) {
            view.tvEmail.setText("Email: " + email.getValue());
            view.tvEmail.setVisibility(View.VISIBLE);
            this.email = email.getValue();
        }

        // get website
        List<Url> urls = vCard.getUrls();
        // As with emails, the last URL listed is the one shown and stored.
        for (Url url : urls) {
            view.tvWebsite.setText("Website: " + url.getValue());
            view.tvWebsite.setVisibility(View.VISIBLE);
            website = url.getValue();
        }

        view.tvContent.setText(name);
        fullName = name;
        return view;
    }

    /**
     * An inner view that inflates the vCard layout into itself and has Butter Knife fill the
     * annotated fields.
     */
    public class ContentView extends RelativeLayout {
        @BindView(R.id.k6)
        TextView tvContent;
        @BindView(R.id.kb)
        TextView tvFullName;
        @BindView(R.id.kq)
        TextView tvPhoneWork;
        @BindView(R.id.kp)
        TextView tvPhonePrivate;
        @BindView(R.id.k8)
        TextView tvEmail;
        @BindView(R.id.l_)
        TextView tvWebsite;
        @BindView(R.id.jx)
        TextView tvAddress;
        @BindView(R.id.l6)
        TextView tvTitle;
        @BindString(R.string.bt)
        String sDash;

        public ContentView(Context context) {
            super(context);
            // The layout must be inflated into this view before binding, because binding looks the
            // ids up among its children.
            inflate(context, R.layout.c2, this);
            ButterKnife.bind(this);
        }
    }


}
