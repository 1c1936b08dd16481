/*
 * Wraps a scanned link in an ActionItem whose panel shows the content string as is and whose
 * button opens it as a URI through the system chooser. createActionItem builds the view before
 * reading the title and label from resources. The Runnable runs only when the action is triggered,
 * and any launch failure is caught and printed.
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

public class FacebookProcessImpl implements ContentProcessor {
    @Override
    public ActionItem createActionItem(final Context context, final String content) {
        View contentView = buildContentView(context, content);
        String title = context.getResources().getString(R.string.fc);
        String buttonText = context.getResources().getString(R.string.dj);

        Runnable doAction = new Runnable() {

            @Override
            public void run() {
                try {
                    // The full content string becomes the URI with no splitting or decoding, and
                    // the chooser lets the user pick which app opens it.
                    Uri uri = Uri.parse(content);
                    Intent netIntent = new Intent(Intent.ACTION_VIEW, uri);
                    Intent i = Intent.createChooser(netIntent, "Choose One");
                    context.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        return new ActionItem(content, title, buttonText, R.drawable.bc, contentView, doAction);
    }

    private View buildContentView(Context context, String content) {
        ContentView contentView = new ContentView(context);
        // The link is displayed exactly as scanned, with no trimming or formatting.
        contentView.tvUrl.setText(content);
        return contentView;
    }

    public class ContentView extends RelativeLayout {

        @BindView(R.id.l8)
        TextView tvUrl;

        public ContentView(Context context) {
            super(context);
            inflate(context, R.layout.bs, this);
            ButterKnife.bind(this);
        }
    }
}
