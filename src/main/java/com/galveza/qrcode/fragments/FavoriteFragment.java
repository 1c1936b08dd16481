/*
 * Lists the scans saved as favorites in Hawk storage and opens ResultActivity for a tapped one.
 * Setup (native ad, list, data) needs both a view and visibility: onCreateView runs it if the page
 * is already visible, otherwise setUserVisibleHint runs it when the page is shown. onResume
 * reloads once favorites has been loaded. ResultActivity receives both stored lists, and a
 * RESULT_OK reply under request code 5 brings back the favorites list, which replaces the adapter
 * items and is written back to Hawk.
 */
package com.galveza.qrcode.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galveza.qrcode.R;
import com.galveza.qrcode.activities.ResultActivity;
import com.galveza.qrcode.adapters.FavoritesAdapter;
import com.galveza.qrcode.models.ScanModel;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import unnamed.AdListener;
import unnamed.AdManager;

public class FavoriteFragment extends Fragment {


    @BindView(R.id.hq)
    RecyclerView rvFavorites;
    @BindView(R.id.h9)
    RelativeLayout rlNoDataFavorites;
    Unbinder unbinder;
    private FavoritesAdapter adapter;
    /**
     * Read together with favorites only so it can be handed on to ResultActivity.
     */
    private ArrayList<ScanModel> favorites;
    private ArrayList<ScanModel> history;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aq, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        // A page not yet shown skips setup here; setUserVisibleHint repeats it when the user
        // reaches the page.
        if (getUserVisibleHint()) {
            loadAd();
            setupRecyclerView();
            refreshData();
        }

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists there is nothing to set up yet: onCreateView does it then.
        if (isVisibleToUser && rvFavorites != null) {
            loadAd();
            setupRecyclerView();
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // favorites stays null until setupRecyclerView has run, so this also ensures adapter
        // exists before refreshData uses it.
        if (this.favorites != null) {
            refreshData();
        }
    }

    private void refreshData() {
        // The empty-list default covers a missing key, for example before anything has been saved.
        favorites = Hawk.get("KEY_ARRAY_FAVORITE", new ArrayList<>());
        history = Hawk.get("KEY_ARRAY_HISTORY", new ArrayList<>());
        adapter.setItems(favorites);
        // With zero stored favorites the empty-state layout is made visible; with one or more it
        // is hidden.
        if (favorites.size() > 0 && favorites != null) {
            rlNoDataFavorites.setVisibility(View.GONE);
        } else {
            rlNoDataFavorites.setVisibility(View.VISIBLE);
        }
    }

    private void loadAd() {
        AdManager.loadNativeAd(getActivity(), "_ad_list", new AdListener() {
            @Override
            public void onAdError() {
                super.onAdError();
                Log.e("FavoriteFragment", "onAdError: _ad_list");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Redraws all rows once the ad has loaded.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setupRecyclerView() {
        favorites = Hawk.get("KEY_ARRAY_FAVORITE", new ArrayList<>());
        history = Hawk.get("KEY_ARRAY_HISTORY", new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvFavorites.setLayoutManager(manager);
        rvFavorites.setHasFixedSize(true);


        adapter = new FavoritesAdapter(getActivity(), favorites);
        rvFavorites.setAdapter(adapter);

        // Each tap on a row goes to openResult with that row's model.
        adapter.setListener(model -> openResult(model));


    }

    private void openResult(ScanModel model) {
        Intent intent = new Intent(getActivity(), ResultActivity.class);
        model.setCallback(true);


        intent.putExtra("KEY_SCAN", model);
        intent.putExtra("KEY_ARRAY_HISTORY", history);
        intent.putExtra("KEY_ARRAY_FAVORITE", favorites);
        // Request code 5 is the one onActivityResult checks before reading the reply.
        startActivityForResult(intent, 5);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ResultActivity returns the possibly changed favorites list
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            // The returned list replaces both the adapter's items and the stored favorites, so
            // changes made in ResultActivity persist.
            favorites = (ArrayList<ScanModel>) data.getSerializableExtra("KEY_ARRAY_FAVORITE");
            adapter.replaceItems(favorites);
            Hawk.put("KEY_ARRAY_FAVORITE", favorites);

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }
}
