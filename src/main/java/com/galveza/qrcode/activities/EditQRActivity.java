/*
 * Runs the screen that edits a saved QR entry. The intent supplies a HistoryCreateModel and its
 * position in the history list. The model's type decides which creator builds the edit view with
 * createHistoryAction, and that view is added to the container. Pressing update runs the view's
 * action and sets RESULT_OK, with the model's type under "KEY_POSITION_CLICK". The activity does
 * not finish itself, so the result is only delivered when it later closes. The toolbar icons go
 * back or open the trigger-ad screen.
 */
package com.galveza.qrcode.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galveza.qrcode.R;
import com.galveza.qrcode.models.HistoryCreateModel;

import unnamed.CreatorFactory;
import unnamed.ViewAction;

public class EditQRActivity extends AppCompatActivity  {

    @BindView(R.id.dw)
    ImageView ivIconToolbarLeft;
    @BindView(R.id.h5)
    RelativeLayout rlIconToolbarLeft;
    @BindView(R.id.km)
    TextView tvNameToolbar;
    @BindView(R.id.dx)
    ImageView ivIconToolbarRight;
    @BindView(R.id.h6)
    RelativeLayout rlIconToolbarRight;
    @BindView(R.id.da)
    ImageView ivIcon;
    @BindView(R.id.l6)
    TextView tvTitle;
    @BindView(R.id.gt)
    RelativeLayout rlContainerEditQr;
    @BindView(R.id.ar)
    TextView btnUpdateQr;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a5);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        Glide.with(this).load(R.drawable.dz).into(ivIconToolbarLeft);
        Glide.with(this).load(R.drawable.ey).into(ivIconToolbarRight);
        Intent intent = this.getIntent();
        // The caller must supply this extra. If it is absent, the model is null and the next uses
        // of it throw.
        HistoryCreateModel historyCreateModel = (HistoryCreateModel) intent.getSerializableExtra("KEY_HISTORY_MODEL");
        // A missing extra gives 0.
        int positionClickHistory = intent.getIntExtra("KEY_POSITION_HISTORY_CLICK", 0);
        // The creator is chosen by the model's positionClick, its type. It is read before
        // createHistoryAction writes the position in the history list into the model.
        int positionClick = historyCreateModel.getPositionClick();
        ViewAction viewAction = CreatorFactory.getCreator(positionClick).createHistoryAction(this, historyCreateModel, positionClickHistory);
        Glide.with(this).load(historyCreateModel.getIconQR()).into(ivIcon);
        tvTitle.setText(historyCreateModel.getTitleQR());
        rlContainerEditQr.addView(viewAction.getView());
        // The lambda captures the local viewAction and positionClick, so no fields are needed.
        btnUpdateQr.setOnClickListener(view -> onUpdateClicked(viewAction, positionClick, view));
    }

    private void onUpdateClicked(ViewAction action, int positionClick, View view) {
        action.getAction().run();
        Intent intent = new Intent();
        // The result carries the QR type, not the index in the history list.
        intent.putExtra("KEY_POSITION_CLICK", positionClick);
        setResult(RESULT_OK, intent);
    }

    /**
     * Same toolbar handling as the create screen: h5 goes back and h6 opens AdsTriggerActivity.
     */
    @OnClick({R.id.h5, R.id.h6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.h5:
                onBackPressed();
                break;
            case R.id.h6:
                Intent intent = new Intent(this, AdsTriggerActivity.class);
                startActivity(intent);
                break;
        }
    }

}
