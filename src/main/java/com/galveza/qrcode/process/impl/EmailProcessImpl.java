/*
 * Reads a mailto-style string, shows the address plus any subject, body, cc and bcc parameters in
 * a view, and offers a button that opens the whole string as a URI. createActionItem builds the
 * view first and then wraps the open step in a Runnable that runs later. Failures while parsing
 * and failures while launching are both printed and swallowed, so a malformed string yields a
 * partly filled view instead of an error.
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

import unnamed.ActionItem;
import unnamed.ContentProcessor;

public class EmailProcessImpl implements ContentProcessor {
    @Override
    public ActionItem createActionItem(final Context context, final String content) {
        View contentView = buildContentView(context, content);
        String title = context.getResources().getString(R.string.fa);
        String buttonText = context.getResources().getString(R.string.bc);

        Runnable doAction = new Runnable() {

            @Override
            public void run() {
                try {
                    // The unmodified content is parsed here, not the decoded address shown in the
                    // view, so the receiving app gets every query parameter.
                    Uri uri = Uri.parse(content);
                    Intent netIntent = new Intent(Intent.ACTION_VIEW, uri);
                    Intent i = Intent.createChooser(netIntent, "Choose One");
                    context.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        return new ActionItem(content, title, buttonText, R.drawable.bb, contentView, doAction);
    }

    @SuppressLint("SetTextI18n")
    private View buildContentView(Context context, String content) {

        ContentView contentView = new ContentView(context);
        String getContent = content;

        try {
            // Each part is decoded after the split, so an escaped "&" or "=" stays in its value. A
            // "+" is a space in the query, as the create form writes it, and kept in the address.
            if ((getContent.toLowerCase()).contains("?")) {
                String[] dFeald = getContent.split("\\?");
                String[] deta = dFeald[0].split(":");
                // With no colon in the part before "?", tvContent is never set on this path.
                if (deta.length > 1) {
                    getContent = Uri.decode(deta[1]);
                    contentView.tvContent.setText(getContent);
                }
                // If the string ends at "?", split drops the empty tail, so dFeald[1] throws and
                // the catch below returns the view with only the address set.
                String[] emailDetail = dFeald[1].split("&");
                for (String anEmailDetail : emailDetail) {
                    // Prefix tests ignore case. After a match the part is replaced by labelled
                    // text such as "Subject: Hi there", which none of the later prefixes match, so
                    // each part fills at most one field.
                    if ((anEmailDetail.toLowerCase()).startsWith("subject")) {
                        String subject[] = anEmailDetail.split("=");
                        // Only the text between the first and second "=" is used, and a part with
                        // nothing after "=" leaves its field untouched.
                        if (subject.length > 1) {
                            anEmailDetail = "Subject: " + Uri.decode(subject[1].replace('+', ' '));
                            contentView.tvSubject.setVisibility(View.VISIBLE);
                            contentView.tvSubject.setText(anEmailDetail);
                        }
                    }
                    if ((anEmailDetail.toLowerCase()).startsWith("body")) {
                        String body[] = anEmailDetail.split("=");
                        if (body.length > 1) {
                            anEmailDetail = "Body: " + Uri.decode(body[1].replace('+', ' '));
                            contentView.tvBody.setVisibility(View.VISIBLE);
                            contentView.tvBody.setText(anEmailDetail);
                        }
                    }
                    if ((anEmailDetail.toLowerCase()).startsWith("cc")) {
                        String cc[] = anEmailDetail.split("=");
                        if (cc.length > 1) {
                            anEmailDetail = "CC: " + Uri.decode(cc[1].replace('+', ' '));
                            contentView.tvCc.setVisibility(View.VISIBLE);
                            contentView.tvCc.setText(anEmailDetail);
                        }
                    }
                    if ((anEmailDetail.toLowerCase()).startsWith("bcc")) {
                        String bcc[] = anEmailDetail.split("=");
                        if (bcc.length > 1) {
                            anEmailDetail = "BCC: " + Uri.decode(bcc[1].replace('+', ' '));
                            contentView.tvBcc.setVisibility(View.VISIBLE);
                            contentView.tvBcc.setText(anEmailDetail);
                        }
                    }

                }
            } else {
                contentView.tvContent.setText(getContent);
                String[] deta = getContent.split(":");

                if (deta.length > 1) {
                    getContent = Uri.decode(deta[1]);
                    contentView.tvContent.setText(getContent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentView;
    }

    public class ContentView extends RelativeLayout {

        @BindView(R.id.k6)
        TextView tvContent;
        @BindView(R.id.ky)
        TextView tvSubject;
        @BindView(R.id.k3)
        TextView tvCc;
        @BindView(R.id.k1)
        TextView tvBcc;
        @BindView(R.id.k2)
        TextView tvBody;

        public ContentView(Context context) {
            super(context);
            inflate(context, R.layout.br, this);
            ButterKnife.bind(this);
        }
    }
}
