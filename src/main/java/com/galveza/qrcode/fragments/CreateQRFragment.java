/*
 * Shows a three-column grid of QR code kinds, each an icon with a label read from string
 * resources, and reacts to taps on them. ButterKnife binds the views and strings in onCreateView,
 * then setupItems fills the model list and registers this fragment as the adapter's
 * QRModelListener, so a tap arrives in onModelAction with the chosen model and its grid position.
 * Premium users go on to CreateQRActivity with both values as extras, and others are shown an
 * offer. An interstitial is preloaded when the grid is built and, where ads are allowed, shown and
 * reloaded after each tap, always under the same placement key.
 */
package com.galveza.qrcode.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galveza.qrcode.R;
import com.galveza.qrcode.activities.CreateQRActivity;
import com.galveza.qrcode.activities.HistoryCreateActivity;
import com.galveza.qrcode.adapters.CreateQRAdapter;
import com.galveza.qrcode.models.QRModel;

import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.OfferPresenter;
import unnamed.PremiumChecker;
import unnamed.QRModelListener;

public class CreateQRFragment extends Fragment implements QRModelListener {

    @BindView(R.id.hs)
    RecyclerView rvQrCode;
    @BindView(R.id.h0)
    RelativeLayout rlHistoryCreate;
    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView to release the bound
     * views.
     */
    Unbinder unbinder;
    /**
     * Tile labels, filled from resources at bind time; setupItems reads them, so it must run only
     * after ButterKnife.bind.
     */
    @BindString(R.string.fr)
    String sTextQR;
    @BindString(R.string.fv)
    String sUrlQR;
    @BindString(R.string.fb)
    String sEmailQR;
    @BindString(R.string.fp)
    String sTelephoneQR;
    @BindString(R.string.f_)
    String sContactQR;
    @BindString(R.string.f8)
    String sBizcardQR;
    @BindString(R.string.fx)
    String sVCardQR;
    @BindString(R.string.fn)
    String sSMSQR;
    @BindString(R.string.fj)
    String sMapQR;
    @BindString(R.string.fk)
    String sPlayStoreQR;
    @BindString(R.string.fh)
    String sItuneQR;
    @BindString(R.string.fz)
    String sYoutubeQR;
    @BindString(R.string.fd)
    String sFacebookQR;
    @BindString(R.string.ft)
    String sTwitterQR;
    @BindString(R.string.ff)
    String sInstagramQR;

    /**
     * The list handed to the adapter lives as long as the fragment, not the view, which is why
     * setupItems clears it before adding.
     */
    private ArrayList<QRModel> models = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ap, container, false);
        // Binding must come first because setupItems reads rvQrCode and the label strings that
        // this call assigns.
        this.unbinder = ButterKnife.bind(this, view);

        setupItems();
        return view;
    }

    private void setupItems() {
        // The view can be recreated for the same fragment instance
        models.clear();

        // The order of these adds fixes both the grid order and the position passed to
        // onModelAction: text is 0, URL 1 and so on up to map at 7. Eight tiles in three columns
        // give rows of 3, 3 and 2.
        models.add(new QRModel(R.drawable.by, sTextQR));
        models.add(new QRModel(R.drawable.bh, sUrlQR));
        models.add(new QRModel(R.drawable.bb, sEmailQR));
        models.add(new QRModel(R.drawable.b9, sTelephoneQR));
        models.add(new QRModel(R.drawable.ba, sContactQR));
        models.add(new QRModel(R.drawable.bi, sVCardQR));
        models.add(new QRModel(R.drawable.bf, sSMSQR));
        models.add(new QRModel(R.drawable.be, sMapQR));

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rvQrCode.setLayoutManager(manager);
        rvQrCode.setHasFixedSize(true);

        CreateQRAdapter adapter = new CreateQRAdapter(getActivity(), models);
        rvQrCode.setAdapter(adapter);

        // Registering this fragment routes every tile tap into onModelAction.
        adapter.setListener(this);

        // Loads an ad ahead of the first tap; the key must match the one shown and reloaded in
        // onModelAction.
        AdManager.loadInterstitial(getContext(), "_it_create_click_item");
    }

    @Override
    public void onModelAction(QRModel model, int position) {
        // Only premium users may create codes; others are shown the offer
        if (PremiumChecker.isPremium(getContext())) {
            Intent intent = new Intent(getActivity(), CreateQRActivity.class);
            // putExtra only accepts the model because QRModel is Parcelable or Serializable.
            intent.putExtra("KEY_QR_MODEL", model);
            intent.putExtra("KEY_POSITION_CREATE", position);
            startActivity(intent);
        } else {
            // The offer gets noOp as its callback, so this fragment takes no further step from it.
            new OfferPresenter(getActivity(), () -> noOp()).show("offer_from_create");
        }

        // Runs after either branch, for premium and non-premium users alike; loading again
        // straight after showing readies an ad for the next tap.
        if (AdManager.canShowAds(getContext())) {
            AdManager.showInterstitial(getContext(), "_it_create_click_item");
            AdManager.loadInterstitial(getContext(), "_it_create_click_item");
        }
    }
    private static void noOp() { }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the fragment holds no bound views; calling unbind a second time would throw.
        this.unbinder.unbind();
    }

    @OnClick(R.id.h0)
    public void onViewClicked() {
        // Bound to the history row through the generated binding's click listener.
        startActivity(new Intent(getActivity(), HistoryCreateActivity.class));
    }
}
