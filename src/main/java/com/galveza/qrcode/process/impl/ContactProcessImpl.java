/*
 * Parses a semicolon-separated contact string into a view showing name, address, email and phone,
 * and offers a button that opens a contacts app's new-contact screen with those values prefilled.
 * Inside createActionItem, buildContentView runs first and writes each parsed part both into the
 * view and into the four instance fields. The Runnable reads those fields later, when the action
 * fires. A field is only overwritten when the content holds a matching part, so otherwise it keeps
 * the value it already had.
 */
package com.galveza.qrcode.process.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveza.qrcode.R;

import unnamed.ActionItem;
import unnamed.ContentProcessor;

public class ContactProcessImpl implements ContentProcessor {
	/**
	 * These start as empty strings, so the insert intent receives "" rather than null for any part
	 * the content never supplied.
	 */
	private String  name="";
    private String address="";
    private String email="";
    private String  telephone="";
    @Override
    public ActionItem createActionItem(final Context context, final String content) {
        View contentView = buildContentView(context, content);
        String title = context.getResources().getString(R.string.f9);
        String buttonText = context.getResources().getString(R.string.eq);

        Runnable doAction = new Runnable() {

            @Override
            public void run() {
                try {
                    // ACTION_INSERT with the raw-contact directory type asks a contacts app to
                    // open its new-contact editor; the extras below only prefill it.
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    intent.setType("vnd.android.cursor.dir/raw_contact");
                    // Both email and phone are tagged as work entries.
                    intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email)
                            .putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE,
                                    ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                            .putExtra(ContactsContract.Intents.Insert.PHONE, telephone)
                            .putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                                    ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                            .putExtra(ContactsContract.Intents.Insert.NAME, name)
                            .putExtra(ContactsContract.Intents.Insert.POSTAL, address);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        return new ActionItem(content, title, buttonText, R.drawable.ba, contentView, doAction);
    }
    @SuppressLint("SetTextI18n")
    private View buildContentView(Context context, String content) {
        ContentView contentView = new ContentView(context);
        String[] dField = content.split(";");
        for (String aDField : dField) {
            // This test uses contains rather than startsWith and ignores case. Each colon piece
            // overwrites name in turn, so the last one wins: "MECARD:N:Ann" gives "Ann".
            if ((aDField.toLowerCase()).contains("mecard")) {
                String deta[] = aDField.split(":");
                for (String deta1 : deta) {name =deta1 ;
                    contentView.tvContent.setText(name);
                }

            }

            if ((aDField.toLowerCase()).startsWith("adr")) {
                contentView.tvAddress.setVisibility(View.VISIBLE);
                contentView.tvAddress.setText(aDField);
                String deta[] = aDField.split(":");
                // Only the text between the first and second colon is kept. With no colon, the
                // label shows the raw part and address is left unchanged.
                if (deta.length > 1) {
                    aDField = "Address: " + deta[1];
                    address=deta[1];
                    contentView.tvAddress.setText(aDField);
                }
            }

            // Each matching branch replaces aDField with labelled text such as "Address: x", and
            // no later prefix test in this loop matches that text, so a part fills at most one
            // field.
            if ((aDField.toLowerCase()).startsWith("email")) {
                contentView.tvEmail.setVisibility(View.VISIBLE);
                contentView.tvEmail.setText(aDField);
                String deta[] = aDField.split(":");
                if (deta.length > 1) {
                    aDField = "Email: " + deta[1];
                    email=deta[1];
                    contentView.tvEmail.setText(aDField);
                }
            }

            if ((aDField.toLowerCase()).startsWith("tel")) {
                contentView.tvTel.setVisibility(View.VISIBLE);
                contentView.tvTel.setText(aDField);
                String deta[] = aDField.split(":");
                // Same pattern as the address branch: "TEL:123" shows "Telephone: 123" and sets
                // telephone to "123".
                if (deta.length > 1) {
                    aDField = "Telephone: " + deta[1];
                    telephone=deta[1];
                    contentView.tvTel.setText(aDField);
                }
            }
        }
        return contentView;
    }

    public class ContentView extends RelativeLayout {

        @BindView(R.id.k6)
        TextView tvContent;
        @BindView(R.id.jx)
        TextView tvAddress;
        @BindView(R.id.kz)
        TextView tvTel;
        @BindView(R.id.k8)
        TextView tvEmail;

        public ContentView(Context context) {
            super(context);
            inflate(context, R.layout.bq, this);
            ButterKnife.bind(this);
        }
    }
}
