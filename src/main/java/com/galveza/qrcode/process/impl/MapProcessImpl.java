/*
 * Turns scanned map content into an ActionItem whose view shows coordinates or the link and whose
 * action opens the location in another app. createActionItem builds the view first; for "geo:"
 * content that step parses latitude and longitude into fields, which the Runnable reads only when
 * it later runs, to build a normalized geo URI. Any other content is opened unchanged through a
 * chooser. Exceptions from starting an activity are caught and printed inside the Runnable.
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

import java.util.Locale;

import unnamed.ActionItem;
import unnamed.ContentProcessor;

public class MapProcessImpl implements ContentProcessor {

    /**
     * Set only while building the view for "geo:" content, and overwritten by each createActionItem
     * call on the same instance.
     */
    private float latitude;
    private float longitude;

    @Override
    public ActionItem createActionItem(final Context context, final String content) {
        // Must come before the Runnable runs, since for "geo:" content this is what sets latitude
        // and longitude.
        View contentView = buildContentView(context, content);
        String title = context.getResources().getString(R.string.title_map);
        String subTitle = context.getResources().getString(R.string.subtitle_map);
        int iconId = R.drawable.ic_map;
        Runnable processRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    if (content.startsWith("geo:")) {
                        // Locale.ENGLISH keeps the decimal separator a dot whatever the device
                        // locale. "%f" prints six decimals, so "geo:12.5,-3.25" opens as
                        // "geo:12.500000,-3.250000". A query such as "?q=..." or "?z=14" is kept.
                        String query = content.contains("?") ? content.substring(content.indexOf('?')) : "";
                        String uri = String.format(Locale.ENGLISH, "geo:%f,%f", latitude, longitude) + query;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        context.startActivity(intent);
                    } else {
                        // Non-geo content, such as a maps.google.com or google.com/maps link, is
                        // passed as scanned to a chooser for ACTION_VIEW.
                        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(content)), "Choose One");
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        return new ActionItem(content, title, subTitle, iconId, contentView, processRunnable);
    }

    /**
     * Picks the text by prefix and, for "geo:" content, stores the parsed numbers. Content that
     * matches no prefix, or a maps.google.com link without "q=" or with nothing after it, leaves
     * the text as the layout has it.
     */
    @SuppressLint("SetTextI18n")
    private View buildContentView(Context context, String content) {
        ContentView contentView = new ContentView(context);

        if (content.startsWith("https://maps.google.com/")) {
            if (content.toLowerCase().contains("q=")) {
                String[] prefixes = content.split("q=");
                if (prefixes.length > 1) {
                    String s = prefixes[1];
                    // A value containing "null" in any case is shown as the whole link rather than
                    // as coordinates.
                    if (s.toLowerCase().contains("null")) {
                        contentView.tvContent.setText(content);
                    } else {
                        // The first comma part is the latitude and the second the longitude;
                        // "12.5" alone shows "Latitude: 12.5".
                        String[] pairs = s.split(",");
                        for (int i = 0; i < pairs.length; i++) {
                            String value = pairs[0];
                            contentView.tvContent.setText("Latitude: " + value);
                            if (pairs.length > 1) {
                                value = pairs[1];
                                contentView.tvContent.setText("Latitude: " + pairs[0] + ", " + "Longitude: " + value);
                            }
                        }
                    }
                }
            }
        } else if (content.startsWith("geo:")) {
            String[] prefixes = content.split(":");
            if (prefixes.length > 1) {
                // A parameter such as ";u=35" or a query such as "?z=14" follows the two numbers.
                String[] pairs = prefixes[1].split("[;?]")[0].split(",");
                if (pairs.length > 1) {
                    // A non-numeric part throws NumberFormatException out of createActionItem. With
                    // three parts, such as an altitude, only the first two are kept.
                    latitude = Float.parseFloat(pairs[0]);
                    longitude = Float.parseFloat(pairs[1]);
                    // The parsed floats are printed, not the scanned text, so "12.50" shows as
                    // "12.5".
                    contentView.tvContent.setText("Latitude: " + latitude + "\n" + "Longitude: " + longitude);
                }
            }
        } else if (content.startsWith("https://www.google.com/maps/") || content.startsWith("https://google.com/maps/")) {
            contentView.tvContent.setText(content);
        }

        return contentView;
    }

    /**
     * Inflates view_map_content into itself, and ButterKnife.bind(this) sets tvContent through the
     * matching view binding before buildContentView writes to it.
     */
    public class ContentView extends RelativeLayout {

        @BindView(R.id.tv_content)
        TextView tvContent;

        public ContentView(Context context) {
            super(context);
            inflate(context, R.layout.view_map_content, this);
            ButterKnife.bind(this);
        }
    }

}
