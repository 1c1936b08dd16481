/*
 * Builds an ActionItem for a scanned phone number: the view shows the part after the scheme, and
 * the action passes the whole scanned string as the URI of an ACTION_DIAL intent offered through a
 * chooser, printing any exception.
 */
package com.galveza.qrcode.process.impl;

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

public class PhoneProcessImpl implements ContentProcessor {

    @Override
    public ActionItem createActionItem(final Context context, final String content) {
        View contentView = buildContentView(context, content);
        String title = context.getResources().getString(R.string.title_phone);
        String subTitle = context.getResources().getString(R.string.subtitle_phone);
        int iconId = R.drawable.ic_phone;
        Runnable processRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    // ACTION_DIAL opens a dialer with the number filled in and places no call by
                    // itself; "tel:+15550100" is passed unchanged.
                    Intent intent = Intent.createChooser(new Intent(Intent.ACTION_DIAL, Uri.parse(content)), "Choose One");
                    context.startActivity(intent);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        };

        return new ActionItem(content, title, subTitle, iconId, contentView, processRunnable);
    }

    private View buildContentView(Context context, String content) {
        ContentView contentView = new ContentView(context);

        // Only the text between the first and second colon is shown: "tel:+15550100" shows
        // "+15550100", and content without a colon leaves the text unset.
        String[] prefixes = content.split(":");
        if (prefixes.length > 1) {
            contentView.tvTelephone.setText(prefixes[1]);
        }
        return contentView;
    }

    /**
     * Inflates view_phone_content and binds tvTelephone before buildContentView writes to it.
     */
    public class ContentView extends RelativeLayout {

        @BindView(R.id.tv_telephone)
        TextView tvTelephone;

        public ContentView(Context context) {
            super(context);
            inflate(context, R.layout.view_phone_content, this);
            ButterKnife.bind(this);
        }
    }
}
