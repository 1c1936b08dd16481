/*
 * Feeds a RecyclerView with a flat list built from scan records. buildItems turns the scans into
 * date header strings, the scans themselves and one ad marker. The view type, holder creation and
 * binding all dispatch on the runtime class of each entry in items. setScans and replaceScan swap
 * in a list, rebuild items and redraw every row. Scan rows show the result text, the formatted
 * time, a favorites mark and an icon from iconsByPrefix, and they send clicks to the listener.
 */
package com.galveza.qrcode.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galveza.qrcode.R;
import com.galveza.qrcode.models.AdsModel;
import com.galveza.qrcode.models.ScanModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AdManager;
import unnamed.HistoryClickListener;
import unnamed.TimeFormatter;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Keeps the last list handed in so it can be rebuilt. The RecyclerView never reads it
     * directly.
     */
    private ArrayList<ScanModel> scans;
    /**
     * Holds String headers, ScanModel rows and AdsModel markers. Adapter positions index this
     * list, not scans.
     */
    private ArrayList<Object> items;
    private HistoryClickListener listener;
    /**
     * These are finals set from constants, so they can serve as case labels in onCreateViewHolder.
     * getItemViewType must return exactly these values.
     */
    private final int viewTypeHeader = 0;
    private final int viewTypeItem = 1;
    private final int viewTypeAds = 2;
    /**
     * Maps a scan type string to an icon drawable, and several keys share one icon.
     * onBindViewHolder checks these keys with containsKey, so a type must equal a key as a whole
     * string. Keys are not matched as prefixes.
     */
    private Map<String, Integer> iconsByPrefix = new HashMap<String, Integer>() {
        {
            put("mailto:", R.drawable.bb);
            put("tel:", R.drawable.b9);
            put("MECARD", R.drawable.ba);
            put("BIZCARD", R.drawable.b8);
            put("BEGIN:VCARD", R.drawable.bi);
            put("smsto:", R.drawable.bf);
            put("facetime-audio:", R.drawable.bf);
            put("facetime:", R.drawable.bf);
            put("https://maps.google.com/", R.drawable.be);
            put("https://play.google.com/store/", R.drawable.b_);
            put("https://itunes.apple.com/us/app/", R.drawable.b7);
            put("https://geo.itunes.apple.com/us/book/", R.drawable.b7);
            put("https://geo.itunes.apple.com/us/album/", R.drawable.b7);
            put("https://www.youtube.com/", R.drawable.bj);
            put("https://www.facebook.com/", R.drawable.bc);
            put("https://twitter.com/", R.drawable.bg);
            put("https://www.instagram.com/", R.drawable.bd);
            put("http://", R.drawable.bh);
            put("https://", R.drawable.bh);
            put("www.", R.drawable.bh);
        }
    };

    /**
     * Builds items right away so getItemCount is correct before the first layout. The scans list
     * is stored by reference.
     */
    public HistoryAdapter(Context context, ArrayList<ScanModel> scans) {
        this.context = context;
        this.scans = scans;
        this.items = new ArrayList<>();

        buildItems(scans);
    }

    // Groups scans under date headers and places an ad at position 2
    private void buildItems(ArrayList<ScanModel> histories) {
        // Each rebuild starts from an empty list. For null or empty input, items stays empty and
        // the list shows no rows.
        items.clear();
        if (histories == null || histories.size() == 0) {
            items.clear();
        } else {
            String lastDate = null;
            for (ScanModel history : histories) {
                String currentDate = TimeFormatter.formatDate(history.getTimeScan());

                // A header is added only when the date differs from the previous scan's date. For
                // one header per day, the input must already be grouped by date. A date that comes
                // back later gets a second header.
                if (!TextUtils.equals(currentDate, lastDate)) {
                    items.add(currentDate);
                    lastDate = currentDate;
                }
                items.add(history);
            }
            // Example: scans on days A, A, B give [A, s1, s2, B, s3], and the ad goes in at index
            // 2, giving [A, s1, ad, s2, B, s3]. A single scan gives [A, s1], and the ad is
            // appended at the end. Any non-empty input yields at least one header and one scan, so
            // this check always passes here.
            if (items.size() >= 2) {
                items.add(2, new AdsModel());
            }
        }
    }

    public void setListener(HistoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds items from the new list. notifyDataSetChanged then redraws every row, with no
     * per-row animation.
     */
    public void setScans(ArrayList<ScanModel> group) {
        this.scans = group;
        buildItems(this.scans);
        notifyDataSetChanged();
    }

    /**
     * position indexes group, the scan list, not the adapter position, which also counts headers
     * and the ad. An out-of-range value makes ArrayList.set throw. The caller's list is changed in
     * place before the rebuild.
     */
    public void replaceScan(ArrayList<ScanModel> group, int position, ScanModel history) {
        this.scans = group;
        this.scans.set(position, history);
        buildItems(this.scans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType. Any value other than header or ads, including -1,
        // gets a scan row holder.
        switch (viewType) {
            case viewTypeHeader:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bi, parent, false);
                return new HistoryAdapter.HeaderViewHolder(headerView);
            case viewTypeAds:
                View adsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bh, parent, false);
                return new HistoryAdapter.AdsViewHolder(adsView);
            default:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bk, parent, false);
                return new HistoryAdapter.ItemViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This reads the same entry getItemViewType saw for this position. The casts below hold
        // only if items has not changed since then without a notify.
        Object item = items.get(position);

        if (item instanceof String) {
            HistoryAdapter.HeaderViewHolder header = (HistoryAdapter.HeaderViewHolder) holder;
            header.tvHeader.setText(item.toString());
        } else if (item instanceof ScanModel) {
            HistoryAdapter.ItemViewHolder itemHolder = (HistoryAdapter.ItemViewHolder) holder;
            itemHolder.tvNameScanner.setText(((ScanModel) item).getResultScan());
            itemHolder.tvTimeScanner.setText(TimeFormatter.formatTime(((ScanModel) item).getTimeScan()));

            // Both branches set visibility because holders are recycled, and a row may have shown
            // a different scan before. INVISIBLE keeps the icon's space, so the text lines up
            // across rows.
            if (((ScanModel) item).isFavorites()) {
                itemHolder.ivFavoritesItem.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.e6).into(itemHolder.ivFavoritesItem);
            } else {
                itemHolder.ivFavoritesItem.setVisibility(View.INVISIBLE);
            }

            String typeScan = ((ScanModel) item).getTypeScan();
            boolean isContainsQR = false;

            // Example: the type "tel:" gets its mapped icon, but "tel:123" matches no key and gets
            // the default icon below.
            if (iconsByPrefix.containsKey(typeScan)) {
                isContainsQR = true;
            }
            if (isContainsQR) {
                Glide.with(context).load(iconsByPrefix.get(typeScan)).into(itemHolder.ivIconQr);
            } else {
                Glide.with(context).load(R.drawable.by).into(itemHolder.ivIconQr);
            }

            // A new listener is attached on every bind, so a recycled row reports its current
            // entry. A click fails if setListener was never called.
            itemHolder.itemView.setOnClickListener((View v) -> {
                onItemClicked(item, v);
            });
        } else if (item instanceof AdsModel) {
            HistoryAdapter.AdsViewHolder itemHolder = (HistoryAdapter.AdsViewHolder) holder;
            // The native ad is shown only when AdManager reports the "_ad_list" placement enabled.
            // Otherwise the container is left as it was.
            if (AdManager.isAdEnabled(context, "_ad_list")) {
                AdManager.showNativeAd(
                        context,
                        "_ad_list",
                        itemHolder.rlAdsContainer,
                        R.layout.aw
                );
            }
        }
    }

    private void onItemClicked(Object item, View view) {
        // The cast holds because only scan rows attach the listener that calls this method.
        listener.onClickItemHistory((ScanModel) item);
    }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // The checks must match the branches in onBindViewHolder. -1 comes back only for an entry
        // of some other class, and buildItems never adds one.
        if (item instanceof String) return viewTypeHeader;
        else if (item instanceof ScanModel) return viewTypeItem;
        else if (item instanceof AdsModel) return viewTypeAds;
        return -1;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.kc)
        TextView tvHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Fills tvHeader through the matching HistoryAdapter$HeaderViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon_qr)
        ImageView ivIconQr;

        @BindView(R.id.kl)
        TextView tvNameScanner;

        @BindView(R.id.l5)
        TextView tvTimeScanner;

        @BindView(R.id.d_)
        ImageView ivFavoritesItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binds all four row views, and it throws if the layout lacks any of them.
            ButterKnife.bind(this, itemView);
        }
    }

    public class AdsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gf)
        RelativeLayout rlAdsContainer;

        public AdsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the container that the native ad is drawn into.
            ButterKnife.bind(this, itemView);
        }
    }
}
