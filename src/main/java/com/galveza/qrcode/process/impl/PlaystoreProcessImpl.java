package com.galveza.qrcode.process.impl;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveza.qrcode.R;

import unnamed.ActionItem;
import unnamed.ContentProcessor;

public class PlaystoreProcessImpl implements ContentProcessor {

    /**
     * Written by buildContentView and read when the Runnable runs; null until content with "id="
     * is seen on this instance, and not reset when later content has none.
     */
    private String packageId;

    @Override
    public ActionItem createActionItem(final Context context, final String content) {
        View contentView = buildContentView(context, content);
        String title = context.getResources().getString(R.string.title_playstore);
        String subTitle = context.getResources().getString(R.string.subtitle_playstore);
        int iconId = R.drawable.ic_playstore;
        Runnable processRunnable = new Runnable() {

            @Override
            public void run() {
                // A link without an id opens as it is.
                Uri uri = Uri.parse(packageId != null ? "market://details?id=" + packageId : content);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the opened screen out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it in a new task each time.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    context.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // Only an ActivityNotFoundException from the first start leads to this web
                    // fallback.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageId)));
                }
            }
        };

        return new ActionItem(content, title, subTitle, iconId, contentView, processRunnable);
    }

    @SuppressLint("SetTextI18n")
    private View buildContentView(Context context, String content) {
        Log.e("PlaystoreProcessImpl", "generateContentView: " + content);
        ContentView contentView = new ContentView(context);

        contentView.tvTitle.setText("Google Play Store");
        contentView.tvContent.setText(content);

        // Both the check and the split ignore case, so "ID=" gives the package id too.
        if (content.toLowerCase().contains("id=")) {
            String[] prefixes = content.split("(?i)id=");
            if (prefixes.length > 1) {
                packageId = prefixes[1];
            }
        }
        return contentView;
    }

    public class ContentView extends RelativeLayout {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_content)
        TextView tvContent;

        public ContentView(Context context) {
            super(context);
            inflate(context, R.layout.view_playstore_content, this);
            ButterKnife.bind(this);
        }
    }

}
