/*
 * Turns scanned YouTube text into an ActionItem with a preview that shows the raw text and an
 * action that opens it. createActionItem builds the view, reads the label strings and icon, and
 * wraps a Runnable that runs later. That Runnable offers the text as a URI to any app that can
 * view it. No parsing or checking of the text happens before that point.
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

public class YoutubeProcessImpl implements ContentProcessor {
    @Override
    public ActionItem createActionItem(Context context, final String content) {
        View view = buildView(context, content);
        String name = context.getResources().getString(R.string.fy);
        String subTitle = context.getResources().getString(R.string.fz);
        int drawableRes = R.drawable.bj;
        Runnable action = new Runnable() {
            @Override
            public void run() {
                try {
                    // The chooser is shown every time, even when only one app can handle the URI;
                    // Uri.parse does not check the text, so a bad URI only fails when an activity
                    // is started, and that failure is printed and swallowed.
                    Intent sendIntent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(content)), "Choose One");
                    context.startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        return new ActionItem(content, name, subTitle, drawableRes, view, action);
    }

    private View buildView(Context context, String content) {
        ContentView view = new ContentView(context);
        // The preview shows the content exactly as scanned.
        view.tvUrl.setText(content);
        return view;
    }

    public class ContentView extends RelativeLayout {
        @BindView(R.id.l8)
        TextView tvUrl;

        public ContentView(Context context) {
            super(context);
            inflate(context, R.layout.c3, this);
            ButterKnife.bind(this);
        }
    }
}
