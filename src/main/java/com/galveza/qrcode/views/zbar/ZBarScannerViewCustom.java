/*
 * Wraps a SurfaceView and an android.hardware.Camera. startCamera opens the camera and registers
 * this view for preview frames; preview starts once the camera is open and the surface exists,
 * whichever happens second. Each frame is decoded in the preview callback with one shared
 * MultiFormatReader, limited by setFormats. The first hit latches resultSent and is posted to the
 * handler on the main looper, and every later frame is dropped until resetCamera. resetCamera also
 * releases the camera, so startCamera must be called again to resume. The flash choice survives
 * camera changes; zoom and focus act only on an open camera.
 */
package com.galveza.qrcode.views.zbar;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import unnamed.DecodedResult;

/**
 * Live camera preview that decodes each preview frame with ZXing and hands the first hit to its
 * ResultHandler on the main thread. After a hit it stays quiet until resetCamera is called.
 */
public class ZBarScannerViewCustom extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

  /** Receives a decoded code. */
  public interface ResultHandler {
    void handleResult(DecodedResult rawResult);
  }

  /** Runs once the camera is open, when its parameters (e.g. the zoom range) can be read. */
  public interface CallbackCamera {
    void onCameraOpened();
  }

  private final SurfaceView preview;
  /**
   * Carries decoded results and the open callback onto the main thread.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * One reader reused for every frame; setFormats replaces its hints, and it is reset after each
   * decode attempt.
   */
  private final MultiFormatReader reader = new MultiFormatReader();
  private Camera camera;
  /**
   * Read by setDisplayOrientation to fetch this camera's facing and mounting.
   */
  private int cameraId;
  /**
   * True between surfaceCreated and surfaceDestroyed; together with a non-null camera it decides
   * which side starts the preview.
   */
  private boolean surfaceReady;
  /**
   * Latched true by the first decoded frame; only resetCamera clears it.
   */
  private boolean resultSent;
  /**
   * The requested torch state, kept even while no camera is open so that startCamera can apply it
   * again.
   */
  private boolean flash;
  private ResultHandler resultHandler;
  private CallbackCamera callbackCamera;

  public ZBarScannerViewCustom(Context context) {
    this(context, null);
  }

  public ZBarScannerViewCustom(Context context, AttributeSet attrs) {
    super(context, attrs);
    preview = new SurfaceView(context);
    // Registering this view as the holder callback ties preview start and stop to the surface
    // lifecycle.
    preview.getHolder().addCallback(this);
    addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /**
   * Opens the camera and starts listening for preview frames. A camera that cannot be opened
   * leaves the view idle.
   */
  public void startCamera(int cameraId) {
    try {
      // Camera.open throws a RuntimeException when the camera is busy or absent; the field then
      // stays as it was and the method returns early.
      camera = Camera.open(cameraId);
    } catch (RuntimeException e) {
      e.printStackTrace();
      return;
    }
    // Stored only after a successful open, so setDisplayOrientation reads the info of the camera
    // now held.
    this.cameraId = cameraId;
    setDisplayOrientation();
    camera.setPreviewCallback(this);
    // Applies a torch that was chosen before this camera opened, for example after switching
    // cameras.
    if (flash) {
      setFlash(true);
    }
    // If the surface does not exist yet, surfaceCreated starts the preview instead.
    if (surfaceReady) {
      startPreview();
    }
    // As on a device, the open completes after this call: the callback set by then runs.
    mainHandler.post(() -> {
      if (callbackCamera != null && camera != null) {
        callbackCamera.onCameraOpened();
      }
    });
  }

  public void stopCamera() {
    if (camera != null) {
      // Clearing the callback first keeps frames from arriving for a camera that is about to be
      // released.
      camera.setPreviewCallback(null);
      camera.stopPreview();
      camera.release();
      // Null turns every setter and a second stopCamera into no-ops.
      camera = null;
    }
  }

  /** Releases any open camera and lets the next decoded frame through again. */
  public void resetCamera() {
    stopCamera();
    // Without this, onPreviewFrame would ignore every frame after the first result.
    resultSent = false;
  }

  public void setResultHandler(ResultHandler resultHandler) {
    this.resultHandler = resultHandler;
  }

  public void setFormats(List<BarcodeFormat> formats) {
    Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    // Only POSSIBLE_FORMATS is set, which replaces any earlier hints; decodeWithState then uses
    // these hints for every frame.
    hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
    reader.setHints(hints);
  }

  /** Stored, and run when the camera that startCamera opens is ready. */
  public void setCallbackCamera(CallbackCamera callbackCamera) {
    this.callbackCamera = callbackCamera;
  }

  /** Continuous focus where the camera offers it; off cancels any focus run. */
  public void setAutoFocus(boolean autoFocus) {
    if (camera == null) {
      return;
    }
    if (!autoFocus) {
      // A false value cancels any running focus, even if the focus mode was never changed.
      camera.cancelAutoFocus();
      return;
    }
    Camera.Parameters params = camera.getParameters();
    List<String> modes = params.getSupportedFocusModes();
    // A camera without continuous-picture focus keeps its current mode, and nothing is reported.
    if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
      params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
      camera.setParameters(params);
    }
  }

  /** Torch on or off. The state is kept and applied again to the next camera opened. */
  public void setFlash(boolean flash) {
    // Stored before the null check so that a later startCamera applies it.
    this.flash = flash;
    if (camera == null) {
      return;
    }
    Camera.Parameters params = camera.getParameters();
    params.setFlashMode(flash ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
    try {
      camera.setParameters(params);
    } catch (RuntimeException e) {
      // This camera has no flash unit.
      e.printStackTrace();
    }
  }

  /** The zoom is capped at the camera's maximum; a camera without zoom ignores it. */
  public void setZoom(int zoom) {
    if (camera == null) {
      return;
    }
    Camera.Parameters params = camera.getParameters();
    int max = params.getMaxZoom();
    // A maximum of 0 means the camera has no zoom, so nothing is set.
    if (max > 0) {
      // Clamps the value to 0..max: with max 30, a request of 45 sets 30 and a request of -5 sets
      // 0.
      params.setZoom(Math.min(Math.max(zoom, 0), max));
      camera.setParameters(params);
    }
  }

  /** The open camera's maximum zoom, 0 when no camera is open or it cannot zoom. */
  public int getProgressMax() {
    return camera == null ? 0 : camera.getParameters().getMaxZoom();
  }

  /** The id after the given one, wrapping over the cameras the device has. */
  public int getNextCameraId(int cameraId) {
    int count = Camera.getNumberOfCameras();
    // With 2 cameras, 0 gives 1 and 1 gives 0; with none, the id comes back unchanged instead of
    // hitting a modulo by zero.
    return count == 0 ? cameraId : (cameraId + 1) % count;
  }

  @Override
  public void onPreviewFrame(byte[] data, Camera camera) {
    // Skips frames once a result has gone out, before any handler is set, or when no buffer came
    // with the frame.
    if (resultSent || resultHandler == null || data == null) {
      return;
    }
    // The buffer holds a full frame at the preview size, and the source reads its luminance over
    // the whole width by height without cropping or mirroring.
    Camera.Size size = camera.getParameters().getPreviewSize();
    PlanarYUVLuminanceSource source =
        new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
    Result raw;
    try {
      raw = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
    } catch (ReaderException e) {
      // This frame held no code, so the method waits for the next one.
      return;
    } finally {
      // Runs after both success and failure, so state from this frame does not carry into the
      // next.
      reader.reset();
    }
    // Set before posting, so frames that arrive before the main thread handles the result are
    // dropped.
    resultSent = true;
    final DecodedResult result = new DecodedResult(raw.getText(), raw.getBarcodeFormat());
    // Captures the handler now, so a later setResultHandler call cannot redirect this result.
    final ResultHandler handler = resultHandler;
    mainHandler.post(() -> handler.handleResult(result));
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    surfaceReady = true;
    // Starts the preview only if startCamera has already succeeded; otherwise startCamera starts
    // it later.
    if (camera != null) {
      startPreview();
    }
  }

  /**
   * A size or format change triggers nothing; the orientation set at open stays in force.
   */
  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    surfaceReady = false;
    if (camera != null) {
      // The camera stays open with its callback; the next surfaceCreated restarts the preview on
      // the new surface.
      camera.stopPreview();
    }
  }

  private void startPreview() {
    try {
      // The holder must be attached before startPreview; an IOException leaves the preview off.
      camera.setPreviewDisplay(preview.getHolder());
      camera.startPreview();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /** Turns the preview upright for the screen rotation and the camera's mounting. */
  private void setDisplayOrientation() {
    // Keeps getCameraInfo away from an id beyond the cameras the device has.
    if (cameraId >= Camera.getNumberOfCameras()) {
      return;
    }
    Camera.CameraInfo info = new Camera.CameraInfo();
    Camera.getCameraInfo(cameraId, info);
    int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay().getRotation();
    // Maps the Surface rotation constant to degrees.
    int degrees = rotation == Surface.ROTATION_90 ? 90
        : rotation == Surface.ROTATION_180 ? 180 : rotation == Surface.ROTATION_270 ? 270 : 0;
    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
      // Front cameras mirror the image, so the sum is negated: orientation 270 with rotation 90
      // gives (360 - 0) % 360 = 0.
      camera.setDisplayOrientation((360 - (info.orientation + degrees) % 360) % 360);
    } else {
      // Back camera: orientation 90 at rotation 0 gives 90, and at rotation 270 gives (90 - 270 +
      // 360) % 360 = 180.
      camera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
    }
  }
}
