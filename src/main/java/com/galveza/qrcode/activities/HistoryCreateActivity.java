/*
 * Shows the list of created QR entries kept in Hawk storage under one key, lets the user filter it
 * by text, open an entry in a dialog and from there an edit screen, and wipe the whole list.
 * historyModels holds the stored list, while the adapter may show a filtered copy of it; searches
 * filter the stored list, and closing the search restores it from storage. Edits come back through
 * onActivityResult, which writes the entry back to storage and sets editReturned so the next
 * onResume does not reload over it. Views are bound before setupViews, and setupViews creates the
 * adapter before any reload runs.
 */
package com.galveza.qrcode.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galveza.qrcode.R;
import com.galveza.qrcode.adapters.HistoryCreateAdapter;
import com.galveza.qrcode.dialogs.ClearDataDialog;
import com.galveza.qrcode.dialogs.EditQRDialog;
import com.galveza.qrcode.models.HistoryCreateModel;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import unnamed.AdListener;
import unnamed.AdManager;

public class HistoryCreateActivity extends AppCompatActivity {
    @BindView(R.id.dw)
    ImageView ivIconToolbarLeft;
    @BindView(R.id.km)
    TextView tvNameToolbar;
    @BindView(R.id.dx)
    ImageView ivIconToolbarRight;
    @BindView(R.id.h5)
    RelativeLayout rlIconToolbarLeft;
    @BindView(R.id.h6)
    RelativeLayout rlIconToolbarRight;
    @BindView(R.id.ic)
    MaterialSearchBar searchHistoryCreate;
    @BindView(R.id.gp)
    RelativeLayout rlClearHistory;
    @BindView(R.id.hh)
    RelativeLayout rlSearch;
    @BindView(R.id.hr)
    RecyclerView rvHistory;
    @BindView(R.id.h_)
    RelativeLayout rlNoDataHistory;

    /**
     * Full stored list; filtering never changes it, only what the adapter shows.
     */
    private ArrayList<HistoryCreateModel> historyModels;
    private HistoryCreateAdapter adapter;
    private EditQRDialog editDialog;
    /**
     * Index of the tapped entry in historyModels, or -1 if indexOf finds no equal entry; it is
     * passed on to the edit screen.
     */
    private int clickedPosition;
    // Set when an edit has been returned; the next onResume then skips the reload
    private boolean editReturned = false;
    private ClearDataDialog clearDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a6);
        // Binding must come before setupViews, which uses the bound views.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from storage on every resume so newly saved entries appear. After an edit result
        // has been applied this is skipped once, so the replaced entry stays in view.
        if (historyModels != null && !editReturned) {
            loadHistory();
            loadAd();
        }
        // Cleared every time, so each returned edit skips exactly one reload, and the ad request
        // is skipped along with it.
        editReturned = false;
    }

    private void loadAd()
    {
        AdManager.requestAd(this,"_ad_create_history", new AdListener() {
            @Override
            public void onAdFailed() {
                super.onAdFailed();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Redraws every row once the ad reports loaded.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void loadHistory() {
        // Rereads the list from storage, falling back to an empty list, and so also drops any
        // search filter the adapter was showing.
        historyModels = Hawk.get("KEY_ARRAY_HISTORY_CREATE", new ArrayList<>());
        adapter.setModels(historyModels);
        // The empty-data panel is visible only when the stored list has no entries.
        if (historyModels.size() > 0 && historyModels != null) {
            rlNoDataHistory.setVisibility(View.GONE);
        } else {
            rlNoDataHistory.setVisibility(View.VISIBLE);
        }
    }

    private void setupViews() {
        Glide.with(this).load(R.drawable.dz).into(ivIconToolbarLeft);
        Glide.with(this).load(R.drawable.ey).into(ivIconToolbarRight);
        tvNameToolbar.setText(R.string.bo);
        // Loaded here too, so the adapter created below starts with data before the first
        // onResume.
        historyModels = Hawk.get("KEY_ARRAY_HISTORY_CREATE", new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvHistory.setLayoutManager(layoutManager);
        rvHistory.setHasFixedSize(true);

        // Filters on each keystroke rather than only when the search is confirmed.
        searchHistoryCreate.addTextChangeListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterHistory(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchHistoryCreate.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {
            @Override
            public void onSearchStateChanged(boolean enabled) {
                // When the search bar closes, the unfiltered list is reloaded from storage and
                // shown again.
                if (!enabled) {
                    historyModels = Hawk.get("KEY_ARRAY_HISTORY_CREATE", new ArrayList<>());
                    adapter.setModels(historyModels);
                }
            }

            @Override
            public void onSearchConfirmed(CharSequence text) {
                filterHistory(text.toString());
            }

            @Override
            public void onButtonClicked(int buttonCode) {

            }
        });

        // The adapter is created here, before any onResume, because loadHistory and filterHistory
        // both use it.
        adapter = new HistoryCreateAdapter(this, historyModels);
        rvHistory.setAdapter(adapter);
        adapter.setListener(model -> {
            showEditDialog(model);
        });
    }

    private void showEditDialog(HistoryCreateModel model) {
        editDialog = new EditQRDialog(this);
        // indexOf matches by equals, so with duplicate entries the index of the first match is
        // used.
        clickedPosition = historyModels.indexOf(model);
        editDialog.showQr(model,false,null);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        editDialog.show();
        // Tapping edit in the dialog opens the edit screen for the same entry that was tapped in
        // the list.
        editDialog.setEditListener(() -> {
            openEditActivity(model);
        });
    }

    private void openEditActivity(HistoryCreateModel model) {
        Intent intent = new Intent(this, EditQRActivity.class);
        intent.putExtra("KEY_HISTORY_MODEL", model);
        intent.putExtra("KEY_POSITION_HISTORY_CLICK", clickedPosition);
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    /**
     * Case-insensitive substring match on the QR input text over the full stored list; for example
     * "WiFi" matches "my wifi pass", and an empty query keeps every entry.
     */
    private void filterHistory(String text) {
        ArrayList<HistoryCreateModel> filtered = new ArrayList<>();
        for (HistoryCreateModel history : historyModels) {
            String content = history.getInputCreateQR();
            if (content.toLowerCase().contains(text.toLowerCase())) {
                filtered.add(history);
            }
        }
        adapter.setModels(filtered);
    }

    /**
     * The left toolbar container goes back and the right one opens the ad trigger screen.
     */
    @OnClick({R.id.h5, R.id.h6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.h5:
                onBackPressed();
                break;
            case R.id.h6:
                startActivity(new Intent(this, AdsTriggerActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancelled edit, leaves the list and storage untouched, and
        // the next resume reloads as usual.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            editReturned = true;
            // The position and edited model are read from storage, not from the returned intent;
            // missing values fall back to 0 and a new empty model.
            int pos = Hawk.get("KEY_POSITION_HISTORY_CLICK", 0);
            HistoryCreateModel model = Hawk.get("KEY_ITEM_EDIT", new HistoryCreateModel());
            adapter.replaceModel(historyModels, pos, model);
            // The click position from the returned intent is set on the same object just passed to
            // replaceModel.
            model.setPositionClick(data.getIntExtra("KEY_POSITION_CLICK", 0));
            // Saving here keeps storage in line with the list on screen, since the next onResume
            // will skip its reload.
            Hawk.put("KEY_ARRAY_HISTORY_CREATE", historyModels);
        }
    }

    @OnClick(R.id.gp)
    public void onClickClear() {
        clearDialog = new ClearDataDialog(this);
        clearDialog.show();
        // The list is wiped only when the dialog reports a confirm through this listener.
        clearDialog.setClearListener(() -> {
            clearHistory();
        });
    }

    private void clearHistory() {
        // Cleared in place, so the adapter and storage get the same emptied list; loadHistory then
        // rereads it and shows the empty-data panel.
        historyModels.clear();
        adapter.setModels(historyModels);
        Hawk.put("KEY_ARRAY_HISTORY_CREATE", historyModels);
        clearDialog.dismiss();
        loadHistory();
    }
}
