/*
 * Shows the stored scan history from Hawk with a search filter, a clear action and a native ad.
 * Setup runs in onCreateView when the page is visible, otherwise in setUserVisibleHint once it
 * becomes visible, and builds the adapter and the search listeners. Typing or confirming a search
 * filters the in-memory history by a case-insensitive substring of each scan result, and closing
 * the search restores the stored list. Tapping a row opens ResultActivity under request code 4;
 * the returned scan replaces its entry and the list is saved. The clear row opens ClearDataDialog,
 * whose confirm empties history and also deletes stored favorites.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galveza.qrcode.R;
import com.galveza.qrcode.activities.ResultActivity;
import com.galveza.qrcode.adapters.HistoryAdapter;
import com.galveza.qrcode.dialogs.ClearDataDialog;
import com.galveza.qrcode.models.ScanModel;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import unnamed.AdListener;
import unnamed.AdManager;

public class HistoryFragment extends Fragment {


    @BindView(R.id.hr)
    RecyclerView rvHistory;
    @BindView(R.id.go)
    RelativeLayout rlClear;
    @BindView(R.id.i8)
    MaterialSearchBar searchBarQr;
    @BindView(R.id.h_)
    RelativeLayout rlNoDataHistory;

    private HistoryAdapter adapter;

    /**
     * Always the full list; filter reads from it while the adapter may be showing a filtered copy.
     */
    private ArrayList<ScanModel> history;
    /**
     * Kept so clearHistory can dismiss the dialog that onViewClicked opened.
     */
    private ClearDataDialog clearDialog;
    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ar, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        if (getUserVisibleHint()) {
            loadAd();
            setupViews();
            refreshData();
        }


        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists there is nothing to set up yet: onCreateView does it then.
        if (isVisibleToUser && rvHistory != null) {
            loadAd();
            setupViews();
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // history is null until setupViews has run, so this also ensures adapter exists.
        if (this.history != null) {
            refreshData();
        }
    }


    private void refreshData() {
        // Reloading replaces any filtered view currently shown with the full stored list.
        history = Hawk.get("KEY_ARRAY_HISTORY", new ArrayList<>());
        adapter.setScans(history);
        if (history.size() > 0 && history != null) {
            rlNoDataHistory.setVisibility(View.GONE);
        } else {
            rlNoDataHistory.setVisibility(View.VISIBLE);
        }
    }

    private void loadAd() {
        AdManager.loadNativeAd(getActivity(), "_ad_list", new AdListener() {
            @Override
            public void onAdError() {
                super.onAdError();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setupViews() {
        history = Hawk.get("KEY_ARRAY_HISTORY", new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvHistory.setLayoutManager(manager);
        rvHistory.setHasFixedSize(true);

        // Each keystroke re-filters; an empty query matches every item because contains("") is
        // true, so the full history shows again.
        searchBarQr.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchBarQr.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {
            @Override
            public void onSearchStateChanged(boolean enabled) {
                // Closing the search restores the full stored history
                if (!enabled) {

                    history = Hawk.get("KEY_ARRAY_HISTORY", new ArrayList<>());
                    adapter.setScans(history);
                }
            }

            @Override
            public void onSearchConfirmed(CharSequence text) {
                // A confirmed search applies the same filter as typing.
                filter(text.toString());
            }

            @Override
            public void onButtonClicked(int buttonCode) {

            }
        });


        adapter = new HistoryAdapter(getActivity(), history);
        rvHistory.setAdapter(adapter);
        adapter.setListener(model -> openResult(model));


    }

    private void openResult(ScanModel model) {
        Intent intent = new Intent(getActivity(), ResultActivity.class);
        model.setCallback(true);

        intent.putExtra("KEY_SCAN", model);
        // Only history is passed here, unlike the favorites screen, which also sends the favorites
        // list.
        intent.putExtra("KEY_ARRAY_HISTORY", history);
        // Request code 4 must match the check in onActivityResult.
        startActivityForResult(intent, 4);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void filter(String text) {
        ArrayList<ScanModel> filteredList = new ArrayList<>();
        for (ScanModel item : history) {
            // Both sides are lowercased, so the query "ABC" matches a result "xabcx".
            if (item.getResultScan().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        adapter.setScans(filteredList);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            // The reply carries one edited scan; indexOf finds its old entry through ScanModel's
            // equals.
            ScanModel scanModel = (ScanModel) data.getSerializableExtra("KEY_HISTORY");
            if (history != null) {
                int index = history.indexOf(scanModel);
                adapter.replaceScan(history, index, scanModel);

                // Storing history afterwards persists any change replaceScan made to that list.
                Hawk.put("KEY_ARRAY_HISTORY", history);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }


    @OnClick(R.id.go)
    public void onViewClicked() {
        // A new dialog is created on each click and kept in clearDialog so clearHistory can
        // dismiss it.
        clearDialog = new ClearDataDialog(getActivity());
        clearDialog.show();

        clearDialog.setClearListener(() -> clearHistory());
    }

    private void clearHistory() {
        // The list is emptied in place and then saved empty; refreshData then reads it back and
        // shows the empty-state layout.
        history.clear();
        adapter.setScans(history);

        // Clearing history also removes the stored favorites.
        Hawk.delete("KEY_ARRAY_FAVORITE");

        Hawk.put("KEY_ARRAY_HISTORY", history);

        clearDialog.dismiss();
        refreshData();
    }
}
