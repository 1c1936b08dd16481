/*
 * Turns a list of scans into a list with date headings and one ad slot, and shows it in a
 * RecyclerView. rebuildItems flattens the scans into items, a mixed list of String headings,
 * ScanModel rows and at most one AdsModel. getItemViewType maps each entry's class to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back
 * using the same class test. Tapping a scan row goes to the FavoriteClickListener set through
 * setListener, and setItems or replaceItems rebuild the list and redraw everything.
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
import unnamed.FavoriteClickListener;
import unnamed.TimeFormatter;

public class FavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * These are the view type codes; getItemViewType and onCreateViewHolder must agree on them, and
   * any unrecognized type falls through to the item layout.
   */
  private final int itemType = 1;
  private final int headerType = 0;
  private final int adsType = 2;

  private Context context;
  private ArrayList<ScanModel> scans;
  /**
   * The display list derived from scans; adapter positions index this list, never scans directly.
   */
  private ArrayList<Object> items;
  private FavoriteClickListener listener;
  /**
   * Keyed by the exact type string a scan reports, not matched as a prefix: getTypeScan must
   * return one of these keys to get a specific icon, otherwise the generic drawable is used.
   * Several keys share a drawable.
   */
  private Map<String, Integer> iconByPrefix = new HashMap<String, Integer>() {{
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
  }};

  public FavoritesAdapter(Context context, ArrayList<ScanModel> items) {
    this.context = context;
    this.scans = items;
    this.items = new ArrayList<>();
    // Built here once so getItemCount is correct before the first layout.
    rebuildItems(items);
  }

  private void rebuildItems(ArrayList<ScanModel> scans) {
    // Cleared first so a null or empty input leaves an empty list instead of stale rows.
    items.clear();

    if (scans == null || scans.size() == 0) {
      items.clear();
      return;
    }

    // Starts as null so the first scan opens a heading, since TextUtils.equals treats a non-null
    // date as different from null.
    String day = null;

    for (ScanModel scanModel : scans) {
      String date = TimeFormatter.formatDate(scanModel.getTimeScan());
      // A heading is added whenever the formatted date differs from the previous scan's date, so a
      // date gets a single heading only if its scans are adjacent; scans on days A, A, B become A,
      // scan, scan, B, scan.
      if (!TextUtils.equals(date, day)) {
        day = date;
        items.add(day);
      }
      items.add(scanModel);
    }
    // The ad goes at index 4, which needs at least four entries, and with fewer no ad is added.
    // One heading and three scans get the ad appended at the end. For heading, s1, s2, s3, s4 the
    // result is heading, s1, s2, s3, ad, s4.
    if (items.size() >= 3 + 1) items.add(3 + 1, new AdsModel());
  }

  public void setListener(FavoriteClickListener listener) {
    this.listener = listener;
  }

  public void setItems(ArrayList<ScanModel> items) {
    // The new list replaces the stored one and the whole display list is rebuilt;
    // notifyDataSetChanged redraws every row because no per-item changes are computed.
    scans = items;
    rebuildItems(scans);
    notifyDataSetChanged();
  }

  public void replaceItems(ArrayList<ScanModel> items) {
    // Takes the same steps as setItems.
    scans = items;
    rebuildItems(scans);
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view;
    if (viewType == headerType) {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bi, parent, false);
      return new HeaderViewHolder(view);
    } else if (viewType == adsType) {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bh, parent, false);
      return new AdsViewHolder(view);
    } else {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bk, parent, false);
      return new ItemViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    final Object item = items.get(position);

    // This class test must match getItemViewType, otherwise the cast to the holder type fails.
    if (item instanceof String) {
      HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
      headerViewHolder.tvHeader.setText(item.toString());
    } else if (item instanceof ScanModel) {
      ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
      itemViewHolder.tvNameScanner.setText(((ScanModel) item).getResultScan());
      itemViewHolder.tvTimeScanner.setText(TimeFormatter.formatTime(((ScanModel) item).getTimeScan()));

      // Rows are recycled, so the marker is hidden explicitly for non-favorites; INVISIBLE keeps
      // the marker's space in the layout.
      if (((ScanModel) item).isFavorites()) {
        itemViewHolder.ivFavoritesItem.setVisibility(View.VISIBLE);
        Glide.with(context).load(R.drawable.e6).into(itemViewHolder.ivFavoritesItem);
      } else {
        itemViewHolder.ivFavoritesItem.setVisibility(View.INVISIBLE);
      }

      String type = ((ScanModel) item).getTypeScan();
      // An exact-key lookup: a type of "tel:" picks its own drawable, and any type not among the
      // keys gets R.drawable.by.
      if (iconByPrefix.containsKey(type)) {
        Glide.with(context).load(iconByPrefix.get(type)).into(itemViewHolder.ivIconQr);
      } else {
        Glide.with(context).load(R.drawable.by).into(itemViewHolder.ivIconQr);
      }

      itemViewHolder.itemView.setOnClickListener(view -> onItemClick(item, view));
    } else if (item instanceof AdsModel) {
      AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
      // The ad is requested only when AdManager reports the _ad_list placement as enabled;
      // otherwise the container is left as it was inflated.
      if (AdManager.isAdEnabled(context, "_ad_list")) AdManager.loadAdInto(context, "_ad_list", adsViewHolder.rlAdsContainer, R.layout.aw);
    }

  }

  private void onItemClick(Object item, View view) {
    // The listener must be set beforehand. item is a ScanModel here because only scan rows get
    // this click handler.
    listener.onClickItemFavorite((ScanModel) item);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    Object item = items.get(position);

    if (item instanceof String) {
      return headerType;
    } else if (item instanceof ScanModel) {
      return itemType;
    } else if (item instanceof AdsModel) {
      return adsType;
    }

    // Lists built by rebuildItems hold only the three handled classes, so this return is not
    // reached for them; onCreateViewHolder would treat -1 as an item row.
    return -1;
  }

  public class HeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.kc)
    TextView tvHeader;

    public HeaderViewHolder(View itemView) {
      super(itemView);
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
