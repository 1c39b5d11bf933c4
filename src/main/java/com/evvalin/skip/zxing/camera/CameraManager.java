package com.evvalin.skip.zxing.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera's preview for scanning: opens it onto a surface and hands over single preview
 * frames (NV21, luminance first) on request.
 */
@SuppressWarnings("deprecation")
public class CameraManager {

    public interface FrameCallback {
        void onFrame(byte[] data, int width, int height);
    }

    private Camera camera;

    /** Opens the camera and starts the preview on the surface; false when no camera can be had. */
    public boolean open(SurfaceHolder holder) {
        if (camera != null) return true;
        try {
            camera = Camera.open();
            if (camera == null) return false;
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            return true;
        } catch (IOException | RuntimeException e) {
            close();
            return false;
        }
    }

    public boolean isOpen() {
        return camera != null;
    }

    /** The next preview frame goes to the callback, once. */
    public void requestFrame(FrameCallback callback) {
        if (camera == null) return;
        camera.setOneShotPreviewCallback((data, cam) -> {
            Camera.Size size = cam.getParameters().getPreviewSize();
            callback.onFrame(data, size.width, size.height);
        });
    }

    public void close() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
