/*
 * Wraps scanned Twitter content into an ActionItem whose view shows the content unchanged and
 * whose action opens it as an ACTION_VIEW URI through a chooser, so the user picks the app that
 * handles the link; exceptions from starting it are caught and printed.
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

public class TwitterProcessImpl implements ContentProcessor {

    @Override
    public ActionItem createActionItem(final Context context, final String content) {
        View contentView = buildContentView(context, content);
        String title = context.getResources().getString(R.string.title_twitter);
        String subTitle = context.getResources().getString(R.string.subtitle_twitter);
        int iconId = R.drawable.ic_twitter;
        Runnable processRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(content)), "Choose One");
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        return new ActionItem(content, title, subTitle, iconId, contentView, processRunnable);
    }

    private View buildContentView(Context context, String content) {
        ContentView contentView = new ContentView(context);
        // The view shows exactly the string the action will open.
        contentView.tvUrl.setText(content);

        return contentView;
    }

    /**
     * Inflates view_twitter_content and binds tvUrl.
     */
    public class ContentView extends RelativeLayout {

        @BindView(R.id.tv_url)
        TextView tvUrl;

        public ContentView(Context context) {
            super(context);
            inflate(context, R.layout.view_twitter_content, this);
            ButterKnife.bind(this);
        }
    }

}
