/*
 * Shows a confirmation dialog with no title, a transparent background and a no and a yes button.
 * The no button only dismisses. The yes button calls the SaveDataListener's onSaveData and leaves
 * dismissing to it, so setListener has to be called before yes can be pressed.
 */
package com.galveza.qrcode.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveza.qrcode.R;

import unnamed.SaveDataListener;

public class SaveDataDialog extends Dialog {
    @BindView(R.id.k4)
    TextView tvClearData;
    @BindView(R.id.ak)
    TextView btnNoClear;
    @BindView(R.id.as)
    TextView btnYesClear;
    private SaveDataListener listener;

    public SaveDataDialog(@NonNull Context context) {
        super(context);
        setup();
    }

    private void setup() {
        // The title feature must be requested before setContentView, and binding must follow
        // setContentView so the views exist.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.bg);
        ButterKnife.bind(this);
    }

    public void setListener(SaveDataListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.ak, R.id.as})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ak:
                dismiss();
                break;
            case R.id.as:
                listener.onSaveData();
                break;
        }
    }
}
