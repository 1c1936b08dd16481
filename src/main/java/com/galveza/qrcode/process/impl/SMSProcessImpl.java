/*
 * Builds an ActionItem for SMS and FaceTime content. buildContentView splits the content on
 * colons, fills the views and records the number, email address, message and channel in fields,
 * which the Runnable reads only when it later runs. With sendBySms true the Runnable opens an
 * "sms:" URI for the number with the message in the "sms_body" extra; otherwise it opens a
 * "mailto:" URI for the email address. Both go through a chooser, and any exception is printed.
 */
package com.galveza.qrcode.process.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveza.qrcode.R;

import java.net.URLDecoder;

import unnamed.ActionItem;
import unnamed.ContentProcessor;

public class SMSProcessImpl implements ContentProcessor {

    /**
     * These fields keep values from earlier createActionItem calls on the same instance unless the
     * current parse overwrites them.
     */
    private String phoneNumber = "";
    private String emailAddress = "";
    private String messageBody = "";
    /**
     * Picks the Runnable's branch: a FaceTime target with "@" makes it false, and an SMS number or
     * a FaceTime number makes it true.
     */
    private boolean sendBySms = true;

    @Override
    public ActionItem createActionItem(final Context context, final String content) {
        View contentView = buildContentView(context, content);
        String title = context.getResources().getString(R.string.title_sms);
        String subTitle = context.getResources().getString(R.string.subtitle_sms);
        int iconId = R.drawable.ic_sms;
        Runnable processRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    if (sendBySms) {
                        // phoneNumber starts as "", so if nothing was parsed the URI is just
                        // "sms:".
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + phoneNumber));
                        // Messaging apps read the "sms_body" extra as prefilled text, which keeps
                        // the message out of the URI.
                        intent.putExtra("sms_body", messageBody);
                        Intent chooser = Intent.createChooser(intent, "Choose One");
                        context.startActivity(chooser);
                    } else {
                        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + emailAddress)), "Choose One");
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        return new ActionItem(content, title, subTitle, iconId, contentView, processRunnable);
    }

    @SuppressLint("SetTextI18n")
    private View buildContentView(Context context, String content) {
        ContentView contentView = new ContentView(context);

        // Content without a colon leaves every view and field as it was.
        if (content.toLowerCase().contains(":")) {
            // "smsto:+15550100:Hello" splits into scheme, number and body. Colons inside the body
            // stay in it.
            String[] prefixes = content.split(":", 3);

            // Piece 0 is the scheme, where a match is expected; the message block below is inside
            // the loop, so it runs once per piece and sets the same values each time.
            for (int i = 0; i < prefixes.length; i++) {
                // Case is ignored, so "SMSTO:" and "sms:" both make piece 1 the number and select
                // SMS.
                if (prefixes[i].toLowerCase().contains("sms") || prefixes[i].toLowerCase().contains("smsto")) {
                    if (prefixes.length > 1) {
                        contentView.tvContent.setText(prefixes[1]);
                        phoneNumber = prefixes[1];
                        sendBySms = true;
                    }
                } else if (prefixes[i].toLowerCase().startsWith("facetime-audio")) {
                    // The "facetime-audio" test must stay before the plain "facetime" one, since
                    // every "facetime-audio" piece also starts with "facetime" and would be
                    // labelled as video.
                    contentView.tvContent.setText("FaceTime Audio");
                    if (prefixes.length > 1) {
                        // Checking the info whether it is phone number or email address
                        if (prefixes[1].toLowerCase().contains("@")) {
                            // An address switches the action to "mailto:" and shows it in the
                            // email view, which is made visible here.
                            sendBySms = false;
                            emailAddress = prefixes[1];
                            contentView.tvFacetimeEmail.setVisibility(View.VISIBLE);
                            contentView.tvFacetimeEmail.setText(emailAddress);
                        } else {
                            // Anything without "@" is taken as a number and sent with "sms:"; the
                            // number view is made visible to show it.
                            sendBySms = true;
                            phoneNumber = prefixes[1];
                            contentView.tvFacetimeNumber.setVisibility(View.VISIBLE);
                            contentView.tvFacetimeNumber.setText(phoneNumber);
                        }
                    }
                } else if (prefixes[i].toLowerCase().startsWith("facetime")) {
                    // Reached for "facetime:" content; the target is handled as in the audio
                    // branch above.
                    contentView.tvContent.setText("FaceTime Video");
                    if (prefixes.length > 1) {
                        if (prefixes[1].toLowerCase().contains("@")) {
                            sendBySms = false;
                            emailAddress = prefixes[1];
                            contentView.tvFacetimeEmail.setVisibility(View.VISIBLE);
                            contentView.tvFacetimeEmail.setText(emailAddress);
                        } else {
                            sendBySms = true;
                            phoneNumber = prefixes[1];
                            contentView.tvFacetimeNumber.setVisibility(View.VISIBLE);
                            contentView.tvFacetimeNumber.setText(phoneNumber);
                        }
                    }
                }

                // For SMS's message body
                if (prefixes.length > 2) {
                    try {
                        contentView.tvMessage.setVisibility(View.VISIBLE);
                        // A body containing "%" is kept raw, and a "+" is kept as scanned, as the
                        // create form writes the message, so the decoder never meets a malformed
                        // escape.
                        if (prefixes[2].contains("%")) {
                            contentView.tvMessage.setText("Message: " + prefixes[2]);
                            messageBody = prefixes[2];
                        } else {
                            String msg = URLDecoder.decode(prefixes[2].replace("+", "%2B"), "utf-8");
                            contentView.tvMessage.setText("Message: " + msg);
                            messageBody = msg;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return contentView;
    }

    /**
     * Inflates view_sms_content and binds all four TextViews; buildContentView makes the message
     * and FaceTime views visible only when it has text for them.
     */
    public class ContentView extends RelativeLayout {

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_message)
        TextView tvMessage;

        @BindView(R.id.tv_facetime_number)
        TextView tvFacetimeNumber;

        @BindView(R.id.tv_facetime_email)
        TextView tvFacetimeEmail;

        public ContentView(Context context) {
            super(context);
            inflate(context, R.layout.view_sms_content, this);
            ButterKnife.bind(this);
        }
    }

}
