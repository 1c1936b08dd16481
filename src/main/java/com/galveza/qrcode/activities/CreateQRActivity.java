/*
 * Runs the screen that creates one kind of QR code. The kind is chosen by the position extra, and
 * the intent's QRModel supplies the icon and title. setupQrView asks CreatorFactory for that
 * position's ViewAction, puts its view into the container and attaches the create button to its
 * action. Position 7 first needs both location permissions. Until setup runs, the permission panel
 * stays visible. ensureLocationPermission asks for any missing permission, and
 * onRequestPermissionsResult either sets up the view or records a permanent denial. If denied for
 * good, onResume relabels the button so that it opens the app settings, and onActivityResult
 * checks again on return.
 */
package com.galveza.qrcode.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galveza.qrcode.R;
import com.galveza.qrcode.models.QRModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.CreatorFactory;
import unnamed.ViewAction;

public class CreateQRActivity extends AppCompatActivity {

    @BindString(R.string.bn)
    String sCreateQR;
    @BindString(R.string.ah)
    String sAllowPermission;
    @BindString(R.string.c8)
    String sGoToSettings;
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
    @BindView(R.id.gs)
    RelativeLayout rlContainerCreateQr;
    @BindView(R.id.da)
    ImageView ivIcon;
    @BindView(R.id.l6)
    TextView tvTitle;
    @BindView(R.id.ag)
    TextView btnCreateQr;
    @BindView(R.id.i4)
    ScrollView scrollContainerCreateQr;
    @BindView(R.id.ko)
    TextView tvPermission;
    @BindView(R.id.ac)
    TextView btnAllow;
    @BindView(R.id.hd)
    RelativeLayout rlPermissionMap;
    /**
     * Null until setupQrView runs. Only setupQrView attaches the create button's listener, so that
     * listener never runs while this is null.
     */
    private ViewAction qrGenerator;
    /**
     * Set only in onRequestPermissionsResult and never reset in this class. updatePermissionButton
     * reads it on each resume.
     */
    private boolean permissionPermanentlyDenied = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        Glide.with(this).load(R.drawable.dz).into(ivIconToolbarLeft);
        Glide.with(this).load(R.drawable.ey).into(ivIconToolbarRight);
        tvNameToolbar.setText(sCreateQR);
        scrollContainerCreateQr.requestDisallowInterceptTouchEvent(true);
        initFromIntent();
    }


    private void initFromIntent() {
        int position;
        QRModel qrModel;
        Intent intent = getIntent();
        // A missing extra gives 0, so the non-location path is taken.
        position = intent.getIntExtra("KEY_POSITION_CREATE", 0);
        // The caller must supply this extra. If it is absent, qrModel is null and the next line
        // throws.
        qrModel = (QRModel) intent.getSerializableExtra("KEY_QR_MODEL");
        Glide.with(this).load(qrModel.getIconQR()).into(ivIcon);
        tvTitle.setText(qrModel.getNameQR());

        // Position 7 is the location QR type, which needs the location permission first
        if (position == 7) {
            if (ensureLocationPermission()) {
                setupQrView(position);
            }
        } else {
            setupQrView(position);
        }

    }

    private void setupQrView(int position) {
        // Each call builds a new ViewAction and adds another view to the container.
        qrGenerator = CreatorFactory.getCreator(position).createAction(this, position);
        // Hides the permission panel once there is a QR view to show instead.
        rlPermissionMap.setVisibility(View.GONE);
        rlContainerCreateQr.addView(qrGenerator.getView());
        btnCreateQr.setOnClickListener(view -> onCreateQrClicked(view));
    }

    private void onCreateQrClicked(View view) {
        qrGenerator.getAction().run();
    }

    @OnClick({R.id.h5, R.id.h6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.h5:
                onBackPressed();
                break;
            case R.id.h6:
                // The right toolbar icon opens the trigger-ad screen on top of this one.
                Intent intent = new Intent(this, AdsTriggerActivity.class);
                startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.ac)
    public void onClickPermission() {
        handlePermissionClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePermissionButton();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void handlePermissionClick() {
        // The branch follows the button's label. Only updatePermissionButton sets that label, so
        // it reflects the flag as of the last resume.
        if (!TextUtils.equals(btnAllow.getText().toString(), sGoToSettings)) {
            ensureLocationPermission();
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            // Request code 10 is the one onActivityResult checks when the user comes back from
            // settings.
            startActivityForResult(intent, 10);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private boolean ensureLocationPermission() {
        // Returns true only when both permissions are already granted. Otherwise it asks for the
        // missing ones under code 20 and returns false, and the answer arrives later in
        // onRequestPermissionsResult. For example, if fine is denied and coarse is granted, only
        // FINE is requested.
        int fineLocationPermissionCheck = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationPermissionCheck = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (fineLocationPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (coarseLocationPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    20);
        } else {
            return true;
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        switch (requestCode) {
            case 20: {
                // Both entries start as granted. A permission left out of this request (already
                // granted) then counts as granted when the results are merged in.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                // An empty result array means the request was cancelled. Nothing changes, so the
                // panel stays visible.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("CreateQRActivity", "Permission granted");
                        setupQrView(7);
                    } else {
                        Log.e("CreateQRActivity", "Some permissions are not granted ask again ");
                        // After a denial, if neither permission needs a rationale any more, the
                        // denial is treated as permanent.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            // Denied with "never ask again": the button will point to the app settings
                            Log.e("CreateQRActivity", "onRequestPermissionsResult: NEVER");
                            permissionPermanentlyDenied = true;
                        }
                    }
                }
            }
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                // On return from settings the permissions are checked again. If still missing,
                // this call requests them once more.
                if (ensureLocationPermission()) {
                    Log.e("CreateQRActivity", "onActivityResult: ALLOW");
                    setupQrView(7);
                } else {
                    Log.e("CreateQRActivity", "onActivityResult: DENIED");
                }
                break;
        }
    }

    private void updatePermissionButton() {
        // Resets the label each time, so it only shows the settings text while the flag is set.
        btnAllow.setText(sAllowPermission);
        if (permissionPermanentlyDenied) {
            btnAllow.setText(sGoToSettings);
        }
    }

}
