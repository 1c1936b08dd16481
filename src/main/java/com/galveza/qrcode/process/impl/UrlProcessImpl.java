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

public class UrlProcessImpl implements ContentProcessor {

    @Override
    public ActionItem createActionItem(final Context context, String content) {
        View contentView = buildContentView(context, content);
        String title = context.getResources().getString(R.string.title_url);
        String subTitle = context.getResources().getString(R.string.subtitle_url);
        int iconId = R.drawable.ic_url;

        content = content.startsWith("www.") ? "https://" + content : content;

        // The Runnable can capture only an effectively final local, and content is reassigned
        // above, so its final value is copied here.
        final String url = content;
        Runnable processRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                            "Choose One");
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // The item carries the completed URL, not the scanned text.
        return new ActionItem(url, title, subTitle, iconId, contentView, processRunnable);
    }

    private View buildContentView(Context context, String content) {
        ContentView contentView = new ContentView(context);
        contentView.tvUrl.setText(content);
        return contentView;
    }

    public class ContentView extends RelativeLayout {

        @BindView(R.id.tv_url)
        TextView tvUrl;

        public ContentView(Context context) {
            super(context);
            inflate(context, R.layout.view_url_content, this);
            ButterKnife.bind(this);
        }
    }

}
