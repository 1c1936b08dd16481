/*
 * Runs a camera barcode scanner page that starts the camera when the page becomes visible or
 * resumes and stops it on hide, pause or view teardown. It also handles flash, a zoom panel and
 * camera switching. Every decoded text, whether it comes from a live frame through handleResult or
 * from a gallery image through onActivityResult, ends in showScanResult. That method opens
 * ResultActivity with the scan and the history loaded from Hawk, or NotFoundActivity on null, then
 * vibrates or beeps according to preferences read in onResume. Zoom is kept per camera in two
 * fields, and backCamera decides which field the seek bar writes and which level is restored after
 * a camera starts.
 */
package com.galveza.qrcode.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galveza.qrcode.R;
import com.galveza.qrcode.activities.NotFoundActivity;
import com.galveza.qrcode.activities.ResultActivity;
import com.galveza.qrcode.models.ScanModel;
import com.galveza.qrcode.views.zbar.ZBarScannerViewCustom;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import unnamed.BitmapDecoder;
import unnamed.DecodedResult;
import unnamed.ProcessFactory;
import unnamed.ScanFormats;
import unnamed.TimeUtils;

public class ScanFragment extends Fragment implements ZBarScannerViewCustom.ResultHandler {
    /**
     * Ties the chooser started in openGallery to the check in onActivityResult.
     */
    private static final int REQUEST_OPEN_GALLERY = 0x03;

    /**
     * cameraId and backCamera must agree, and backCamera is only updated right after a camera is
     * started.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean backCamera = true;
    private boolean flashOn = false;
    /**
     * Panel visibility and zoom level are tracked separately for each camera, so switching cameras
     * restores each one's own state; a zoom level of 0 means no zoom.
     */
    private boolean zoomPanelShownBack = false;
    private boolean zoomPanelShownFront = false;
    private int zoomLevelBack = 0;
    private int zoomLevelFront = 0;
    /**
     * Snapshot of the stored history, reloaded whenever the page is shown or resumed, and passed
     * to ResultActivity as an extra.
     */
    private ArrayList<ScanModel> scanHistory;
    Unbinder unbinder;
    private boolean vibrateOnScan;
    private boolean soundOnScan;
    private Vibrator vibrator;
    /**
     * Last visibility hint, replayed by onResume so the camera restarts only if this page was
     * visible.
     */
    private boolean mUserVisible;
    @BindView(R.id.ln)
    ZBarScannerViewCustom zbScanner;
    @BindView(R.id.hx)
    SeekBar sbZoom;
    @BindView(R.id.ho)
    RelativeLayout rlZoom;
    @BindView(R.id.dj)
    ImageView ivIconFlash;
    @BindView(R.id.dz)
    ImageView ivIconZoom;
    @BindView(R.id.dk)
    ImageView ivIconGallery;
    @BindView(R.id.dc)
    ImageView ivIconCamera;
    @BindView(R.id.h2)
    RelativeLayout rlIconFlash;
    @BindView(R.id.h7)
    RelativeLayout rlIconZoom;
    @BindView(R.id.h3)
    RelativeLayout rlIconGallery;
    @BindView(R.id.h1)
    RelativeLayout rlIconCamera;

    @BindColor(R.color.am)
    int colorIconActive;
    @BindColor(R.color.an)
    int colorIconNotActive;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.as, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Obtained once here and used by showScanResult for scan feedback.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        return rootView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mUserVisible = isVisibleToUser;
        if (isVisibleToUser) {
            scanHistory = Hawk.get("KEY_ARRAY_HISTORY", new ArrayList<ScanModel>());
            // The hint can arrive before onCreateView or after unbind, when zbScanner is null;
            // onResume replays it once the view exists.
            if (zbScanner != null) {
                zbScanner.resetCamera();
                zbScanner.startCamera(cameraId);
                zbScanner.setResultHandler(this);
                zbScanner.setFormats(ScanFormats.getFormats());
                zbScanner.setAutoFocus(true);
                // For any id other than back or front, backCamera keeps its previous value.
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    backCamera = true;
                } else if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    backCamera = false;
                }
                // Zoom is applied from the scanner's camera callback
                zbScanner.setCallbackCamera(() -> applyZoomLevel());
            }
        } else {
            if (zbScanner != null) {
                zbScanner.setAutoFocus(false);
                zbScanner.stopCamera();
            }
        }
    }

    /** Sets the zoom range and restores the saved zoom of the current camera. */
    private void applyZoomLevel() {
        if (sbZoom != null) {
            // Unlike restoreZoom, this path applies the saved level to the scanner but does not
            // move the seek bar's progress.
            sbZoom.setMax(zbScanner.getProgressMax());
            if (backCamera) {
                zbScanner.setZoom(zoomLevelBack);
            } else {
                zbScanner.setZoom(zoomLevelFront);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        vibrateOnScan = Hawk.get("KEY_VIBRATE", true);
        soundOnScan = Hawk.get("KEY_SOUND", false);
        scanHistory = Hawk.get("KEY_ARRAY_HISTORY", new ArrayList<ScanModel>());
        // Replaying the stored hint restarts the camera when the page is visible, or stops it
        // otherwise.
        setUserVisibleHint(mUserVisible);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (zbScanner != null) {
            // Any exception from stopping the camera is printed and swallowed so the pause still
            // completes.
            try {
                zbScanner.setAutoFocus(false);
                zbScanner.stopCamera();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (zbScanner != null) {
            try {
                zbScanner.setAutoFocus(false);
                zbScanner.stopCamera();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroyView();
        // After unbind every view field is null, which is why the camera methods above guard on
        // zbScanner.
        unbinder.unbind();
    }

    @OnClick({R.id.h3, R.id.h2, R.id.h7, R.id.h1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.h3:
                openGallery();
                break;
            case R.id.h2:
                toggleFlash();
                break;
            case R.id.h7:
                // The zoom button acts on whichever camera is currently active.
                if (backCamera) {
                    toggleBackZoom();
                } else {
                    toggleFrontZoom();
                }
                break;
            case R.id.h1:
                switchCamera();
                break;
        }
    }

    private void switchCamera() {
        zbScanner.stopCamera();
        zbScanner.resetCamera();
        // The scanner chooses the next id; backCamera and the panel are then synced to it below.
        cameraId = zbScanner.getNextCameraId(cameraId);
        zbScanner.startCamera(cameraId);
        zbScanner.setResultHandler(this);
        zbScanner.setFormats(ScanFormats.getFormats());
        zbScanner.setAutoFocus(true);
        // The panel is shown or hidden as last left for the newly active camera.
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            backCamera = true;
            setZoomPanelVisible(zoomPanelShownBack);
        } else if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            backCamera = false;
            setZoomPanelVisible(zoomPanelShownFront);
        }
        // Unlike the callback set in setUserVisibleHint, this one also moves the seek bar to the
        // saved level.
        zbScanner.setCallbackCamera(() -> restoreZoom());
    }

    private void restoreZoom() {
        // Read before setMax, whose clamp of the last camera's progress reaches the listener.
        int zoomLevel = backCamera ? zoomLevelBack : zoomLevelFront;
        // Example: front saved at 0, bar at 30 and a front max of 20 means setMax clamps the bar
        // to 20 and the listener writes 20 into zoomLevelFront, but the local still holds 0, so
        // zoom and progress are set to 0.
        sbZoom.setMax(zbScanner.getProgressMax());
        zbScanner.setZoom(zoomLevel);
        // If a listener is bound, this fires it again, which stores the same level and calls
        // setZoom a second time.
        sbZoom.setProgress(zoomLevel);
    }

    private void setZoomPanelVisible(boolean zoomShown) {
        if (zoomShown) {
            rlZoom.setVisibility(View.VISIBLE);
            ivIconZoom.setColorFilter(colorIconActive);
            // Rebinding replaces any listener set earlier.
            bindZoomSeekBar();
        } else {
            rlZoom.setVisibility(View.GONE);
            ivIconZoom.setColorFilter(colorIconNotActive);
        }
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Chose One !"), REQUEST_OPEN_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or other request codes show no screen at all.
        if (requestCode == REQUEST_OPEN_GALLERY && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    // OutOfMemoryError is an Error, not an Exception, so the inner catch is
                    // needed. Both failures lead to the not-found screen.
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                        // A null from the decoder also takes the not-found path in showScanResult.
                        showScanResult(BitmapDecoder.decode(bitmap));
                    } catch (OutOfMemoryError error) {
                        error.printStackTrace();
                        showScanResult(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showScanResult(null);
                }
            }

        }
    }

    /**
     * Hiding the panel leaves the icon tinted active while the front zoom is non-zero: at level 7
     * the panel goes away and the icon stays active, while at level 0 it turns inactive.
     */
    private void toggleFrontZoom() {
        if (zoomPanelShownFront) {
            zoomPanelShownFront = false;
            rlZoom.setVisibility(View.GONE);
            ivIconZoom.setColorFilter(colorIconNotActive);
            if (zoomLevelFront != 0) {
                ivIconZoom.setColorFilter(colorIconActive);
                rlZoom.setVisibility(View.GONE);
            }
        } else {
            zoomPanelShownFront = true;
            rlZoom.setVisibility(View.VISIBLE);
            ivIconZoom.setColorFilter(colorIconActive);
            bindZoomSeekBar();
        }
    }

    /**
     * Same rule as toggleFrontZoom, applied to the back camera's panel state and zoom level.
     */
    private void toggleBackZoom() {
        if (zoomPanelShownBack) {
            zoomPanelShownBack = false;
            rlZoom.setVisibility(View.GONE);
            ivIconZoom.setColorFilter(colorIconNotActive);
            if (zoomLevelBack != 0) {
                ivIconZoom.setColorFilter(colorIconActive);
                rlZoom.setVisibility(View.GONE);
            }
        } else {
            zoomPanelShownBack = true;
            rlZoom.setVisibility(View.VISIBLE);
            ivIconZoom.setColorFilter(colorIconActive);
            bindZoomSeekBar();
        }
    }

    private void bindZoomSeekBar() {
        // The listener reads backCamera on every change, so progress always lands in the active
        // camera's field and is applied to the scanner straight away.
        sbZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so programmatic changes such as setProgress or the setMax
                // clamp are stored as well.
                if (backCamera) {
                    zoomLevelBack = progress;
                } else {
                    zoomLevelFront = progress;
                }
                zbScanner.setZoom(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * flashOn and the icon tint are kept in step with the value sent to the scanner.
     */
    private void toggleFlash() {
        if (flashOn) {
            flashOn = false;
            ivIconFlash.setColorFilter(colorIconNotActive);
            zbScanner.setFlash(false);
        } else {
            flashOn = true;
            ivIconFlash.setColorFilter(colorIconActive);
            zbScanner.setFlash(true);
        }
    }

    @Override
    public void handleResult(DecodedResult result) {
        // A null from getContents leads to the not-found screen.
        showScanResult(result.getContents());
    }

    /**
     * Dua vao du lieu la String truyen vao de phan bien truong hop, co hai truong hop,
     * xuat dc result la null ( ket qua quy ve null khong know ) hoac la ket qua.
     * Truong hop ket qua quy ve null khong khong tim thay du lieu thi se show activity not found
     * Truong hop con lai se show ra ket qua.
     */
    private void showScanResult(String rawResult) {
        // TextUtils.equals with a null second argument is true only when rawResult is null, so any
        // non-null string, empty included, goes to ResultActivity.
        if (!TextUtils.equals(rawResult, null)) {
            ScanModel result = new ScanModel();
            result.setResultScan(rawResult);
            result.setTimeScan(TimeUtils.now());
            result.setTypeScan(ProcessFactory.getPrefix(rawResult));
            // A freshly scanned result is sent with callback false.
            result.setCallback(false);
            Intent intent = new Intent(getActivity(), ResultActivity.class);
            intent.putExtra("KEY_SCAN", result);
            intent.putExtra("KEY_ARRAY_HISTORY", scanHistory);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), NotFoundActivity.class);
            startActivity(intent);
        }
        // Feedback runs after either screen is started, so a failed decode also vibrates or beeps.
        if (vibrateOnScan) {
            // VibrationEffect exists only from API 26; older devices use the millisecond overload
            // for the same 500 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(500);
            }
        }
        if (soundOnScan) {
            // A new generator is created for each beep and plays on the notification stream at
            // maximum volume.
            new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME).startTone(ToneGenerator.TONE_PROP_BEEP);
        }
    }
}
