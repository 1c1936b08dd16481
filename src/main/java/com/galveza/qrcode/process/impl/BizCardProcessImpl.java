/*
 * Turns scanned text into an ActionItem whose panel shows the raw content and whose button offers
 * to share that text. createActionItem builds the view first and then reads the title and button
 * label from resources. It wraps the share step in a Runnable that runs only when the item's
 * action is triggered. Any failure while starting the chooser is printed and swallowed.
 */
package com.galveza.qrcode.process.impl;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveza.qrcode.R;

import unnamed.ActionItem;
import unnamed.ContentProcessor;

public class BizCardProcessImpl implements ContentProcessor {

    @Override
    public ActionItem createActionItem(final Context context, final String content) {
        View contentView = buildContentView(context, content);
        String title = context.getResources().getString(R.string.f7);
        String buttonText = context.getResources().getString(R.string.f0);

        Runnable doAction = new Runnable() {

            @Override
            public void run() {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                    // The whole content string is sent unchanged as plain text, and the system
                    // chooser lets the user pick the receiving app.
                    context.startActivity(Intent.createChooser(shareIntent, "Choose One"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        return new ActionItem(content, title, buttonText, R.drawable.b8, contentView, doAction);
    }

    private View buildContentView(Context context, String content) {
        ContentView contentView = new ContentView(context);
        // Only tvContent is filled here; the address, phone and email fields are left as the
        // inflated layout defines them.
        contentView.tvContent.setText(content);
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
            inflate(context, R.layout.bp, this);
            ButterKnife.bind(this);
        }
    }
}
