/*
 * Handles plain text: the view shows the content, URL-decoded when it has no "%", and the action
 * copies the raw content to the clipboard and shows a short toast. After the text is set, a posted
 * Runnable checks the line count and left-aligns text that wraps to more than one line.
 */
package com.galveza.qrcode.process.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveza.qrcode.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import unnamed.ActionItem;
import unnamed.ContentProcessor;

public class TextProcessImpl implements ContentProcessor {

    @Override
    public ActionItem createActionItem(final Context context, final String content) {
        View contentView = buildContentView(context, content);
        String title = context.getResources().getString(R.string.title_text);
        String subTitle = context.getResources().getString(R.string.subtitle_text);
        int iconId = R.drawable.ic_text;
        Runnable processRunnable = new Runnable() {

            @Override
            public void run() {
                // The clipboard service is looked up each time the action runs, using the same
                // context the item was built with.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                // The content is copied as scanned, as it is shown.
                ClipData clip = ClipData.newPlainText("KEY_COPY_LINK", content);
                // This replaces whatever the clipboard held; "KEY_COPY_LINK" is only the clip's
                // label.
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Copied to clipboard!", Toast.LENGTH_SHORT).show();
            }
        };

        return new ActionItem(content, title, subTitle, iconId, contentView, processRunnable);
    }

    private View buildContentView(Context context, final String content) {
        ContentView contentView = new ContentView(context);

        String newContent = content;
        try {
            // Text with "%" is shown raw, and a "+" is kept as scanned, so "1+1=2" shows as is and
            // decoding never meets a malformed escape.
            if (newContent.contains("%")) {
                contentView.tvContent.setText(newContent);
            } else {
                String decodedContent = URLDecoder.decode(newContent.replace("+", "%2B"), "utf-8");
                contentView.tvContent.setText(decodedContent);
            }
            // A TextView's line count needs its text laid out, which has not happened while the
            // view is being built, so the check is posted to run later on the UI thread.
            contentView.tvContent.post(new Runnable() {
                @Override
                public void run() {

                    // One-line text keeps the layout's own gravity.
                    if (contentView.tvContent.getLineCount() > 1) {
                        contentView.tvContent.setGravity(Gravity.LEFT);
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this catch is not expected to run.
            e.printStackTrace();
        }
        return contentView;
    }

    /**
     * Inflates view_text_content and binds tvContent for buildContentView.
     */
    public class ContentView extends RelativeLayout {

        @BindView(R.id.tv_content)
        TextView tvContent;

        public ContentView(Context context) {
            super(context);
            inflate(context, R.layout.view_text_content, this);
            ButterKnife.bind(this);
        }
    }
}
