/*
 * Turns scanned text into an ActionItem whose panel shows the content and whose button offers to
 * share it as plain text. createActionItem builds the view first, then reads the title and button
 * label from resources. It wraps the share step in a Runnable that runs only when the action is
 * triggered. Any failure while starting the chooser is printed and swallowed.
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

public class ItuneProcessImpl implements ContentProcessor {
    @Override
    public ActionItem createActionItem(final Context context, final String content) {
        View contentView = buildContentView(context, content);
        String title = context.getResources().getString(R.string.fg);
        String buttonText = context.getResources().getString(R.string.f1);

        Runnable doAction = new Runnable() {

            @Override
            public void run() {
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, content);
                    // The content is shared unchanged as plain text, and the system chooser lets
                    // the user pick the receiving app.
                    context.startActivity(Intent.createChooser(sharingIntent, "Choose One"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        return new ActionItem(content, title, buttonText, R.drawable.b7, contentView, doAction);
    }

    private View buildContentView(Context context, String content) {
        ContentView contentView = new ContentView(context);
        // Only tvContent is set here; tvTitle keeps whatever the inflated layout gives it.
        contentView.tvContent.setText(content);
        return contentView;
    }

    public class ContentView extends RelativeLayout {

        @BindView(R.id.l6)
        TextView tvTitle;
        @BindView(R.id.k6)
        TextView tvContent;

        public ContentView(Context context) {
            super(context);
            inflate(context, R.layout.bv, this);
            ButterKnife.bind(this);

        }
    }
}
