/*
 * Feeds a RecyclerView with created QR records. buildItems turns them into date header strings,
 * the records themselves and one ad marker. Holder creation and binding dispatch on the class of
 * each entry in items. setModels and replaceModel take a new list, rebuild items and redraw every
 * row. Rows show the input text, the formatted creation time and the record's own icon, and they
 * send clicks to the listener.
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
import com.galveza.qrcode.models.HistoryCreateModel;

import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.HistoryCreateClickListener;
import unnamed.TimeFormatter;

public class HistoryCreateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Keeps the last list handed in so it can be rebuilt. Adapter positions index items instead.
     */
    private ArrayList<HistoryCreateModel> models;
    /**
     * Holds String headers, HistoryCreateModel rows and AdsModel markers, in display order.
     */
    private ArrayList<Object> items;
    private HistoryCreateClickListener listener;
    /**
     * These are constant finals, so they are usable as case labels. getItemViewType must return
     * the same values.
     */
    private final int viewTypeHeader = 0;
    private final int viewTypeItem = 1;
    private final int viewTypeAds = 2;

    /**
     * Builds items at once so the first layout sees the right count. The list is stored by
     * reference.
     */
    public HistoryCreateAdapter(Context context, ArrayList<HistoryCreateModel> modelHI) {
        this.context = context;
        this.models = modelHI;
        this.items = new ArrayList<>();

        buildItems(modelHI);
    }

    // Groups created codes under date headers and places an ad at position 2
    private void buildItems(ArrayList<HistoryCreateModel> histories) {
        // Starts every rebuild from empty. Null or empty input leaves no rows at all.
        items.clear();

        if (histories == null || histories.size() == 0) {
            items.clear();
        } else {
            String lastDate = null;
            for (HistoryCreateModel history : histories) {
                String currentDate = TimeFormatter.formatDate(history.getTimeCreateQR());

                // A header is added only when a record's date differs from the one before. An
                // input that is not grouped by date gets repeated headers for the same day.
                if (!TextUtils.equals(currentDate, lastDate)) {
                    items.add(currentDate);
                    lastDate = currentDate;
                }
                items.add(history);
            }

            // Example: records on days A, B give [A, r1, B, r2], and the ad goes in at index 2,
            // giving [A, r1, ad, B, r2]. Non-empty input always has at least two entries, so the
            // ad is always added.
            if (items.size() >= 2) {
                items.add(2, new AdsModel());
            }
        }
    }

    public void setListener(HistoryCreateClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds items from the new list and redraws every row.
     */
    public void setModels(ArrayList<HistoryCreateModel> group) {
        this.models = group;
        buildItems(models);
        notifyDataSetChanged();
    }

    /**
     * position indexes group, not the adapter, whose positions also count headers and the ad. An
     * out-of-range value makes ArrayList.set throw. The caller's list is modified in place.
     */
    public void replaceModel(ArrayList<HistoryCreateModel> group, int position, HistoryCreateModel historyCreateModel) {
        this.models = group;
        this.models.set(position, historyCreateModel);
        buildItems(models);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type other than header or ads, including -1, gets a record row holder.
        switch (viewType) {
            case viewTypeHeader:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bi, parent, false);
                return new HistoryCreateAdapter.HeaderViewHolder(headerView);

            case viewTypeAds:
                View adsView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bh, parent, false);
                return new HistoryCreateAdapter.AdsViewHolder(adsView);

            default:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bk, parent, false);
                return new HistoryCreateAdapter.ItemViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on getItemViewType having seen the same entry at this position.
        Object item = items.get(position);

        if (item instanceof String) {
            HistoryCreateAdapter.HeaderViewHolder header = (HistoryCreateAdapter.HeaderViewHolder) holder;
            header.tvHeader.setText(item.toString());
        } else if (item instanceof HistoryCreateModel) {
            HistoryCreateAdapter.ItemViewHolder itemHolder = (HistoryCreateAdapter.ItemViewHolder) holder;
            itemHolder.tvNameScanner.setText(((HistoryCreateModel) item).getInputCreateQR());
            itemHolder.tvTimeScanner.setText(TimeFormatter.formatTime(((HistoryCreateModel) item).getTimeCreateQR()));

            // The icon comes from the record itself, not from a lookup table, and Glide loads
            // whatever getIconQR holds.
            Glide.with(context).load(((HistoryCreateModel) item).getIconQR()).into(itemHolder.ivIconQr);

            // Rebinding replaces the listener, so a recycled row reports its current record. A
            // click fails if setListener was never called.
            itemHolder.itemView.setOnClickListener((View v) -> {
                onItemClicked(item, v);
            });
        } else if (item instanceof AdsModel) {
            HistoryCreateAdapter.AdsViewHolder itemHolder = (HistoryCreateAdapter.AdsViewHolder) holder;
            // The ad is drawn only when AdManager reports the "_ad_create_history" placement
            // enabled. Otherwise the container keeps whatever it held.
            if (AdManager.isAdEnabled(context, "_ad_create_history")) {
                AdManager.showNativeAd(
                        context,
                        "_ad_create_history",
                        itemHolder.rlAdsContainer,
                        R.layout.aw
                );
            }
        }
    }

    private void onItemClicked(Object item, View view) {
        // The cast holds because only record rows attach the listener that calls this method.
        listener.onClickItemHistory((HistoryCreateModel) item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof String) return viewTypeHeader;
        if (item instanceof HistoryCreateModel) return viewTypeItem;
        if (item instanceof AdsModel) return viewTypeAds;
        // buildItems adds only the three checked classes, so -1 is reached only if items gets some
        // other entry.
        return -1;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.kc)
        TextView tvHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Fills tvHeader through HistoryCreateAdapter$HeaderViewHolder_ViewBinding, and it
            // throws if the row lacks the view.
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

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class AdsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gf)
        RelativeLayout rlAdsContainer;

        public AdsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
