package com.evvalin.skip.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.zxing.camera.CameraManager;
import com.evvalin.skip.zxing.decoding.QrDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scans a QR code with the camera (or takes the code typed in when the camera can't read it) and
 * returns it. SCAN_QR_TYPE 10: a competition e-ticket, returned as
 * SCAN_QR_ADD_COMPETITION_CODE_RESULT.
 */
public class CaptureActivity extends BaseActivity<BasePresenter> implements SurfaceHolder.Callback {
    public static final String SCAN_QR_TYPE = "SCAN_QR_TYPE";
    /** Scanning a competition e-ticket. */
    public static final int TYPE_COMPETITION_CODE = 10;
    public static final String SCAN_QR_ADD_COMPETITION_CODE_RESULT = "SCAN_QR_ADD_COMPETITION_CODE_RESULT";
    private static final int CAMERA_PERMISSION_CODE = 31;
    /** Pause between two frames that held no code. */
    private static final long RETRY_DELAY_MS = 300;

    private final CameraManager cameraManager = new CameraManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService decoder;
    private SurfaceHolder surfaceHolder;
    private TextView capture_tip_tv;
    private EditText capture_code_input;
    private int scanType;
    private boolean delivered;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        scanType = getIntent().getIntExtra(SCAN_QR_TYPE, TYPE_COMPETITION_CODE);
        capture_tip_tv = findViewById(R.id.capture_tip_tv);
        capture_code_input = findViewById(R.id.capture_code_input);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.capture_confirm_btn).setOnClickListener(v -> {
            String code = capture_code_input.getText().toString().trim();
            if (code.isEmpty()) {
                showToast("请输入电子票号");
                return;
            }
            deliver(code);
        });
        SurfaceView preview = findViewById(R.id.capture_preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        decoder = Executors.newSingleThreadExecutor();
        if (surfaceHolder != null) startCamera();
    }

    @Override
    protected void onPause() {
        handler.removeCallbacksAndMessages(null);
        cameraManager.close();
        if (decoder != null) decoder.shutdownNow();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        cameraManager.close();
    }

    private void startCamera() {
        if (cameraManager.isOpen() || delivered) return;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
            return;
        }
        if (cameraManager.open(surfaceHolder)) {
            capture_tip_tv.setText("将电子票二维码放入框内，即可自动扫描");
            scanNextFrame();
        } else {
            capture_tip_tv.setText("无法打开相机，请手动输入电子票号");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CAMERA_PERMISSION_CODE) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (surfaceHolder != null) startCamera();
        } else {
            capture_tip_tv.setText("未获得相机权限，请手动输入电子票号");
        }
    }

    /** Reads the next preview frame off the main thread; a frame without a code asks for another. */
    private void scanNextFrame() {
        cameraManager.requestFrame((data, width, height) -> {
            if (decoder == null || decoder.isShutdown()) return;
            decoder.execute(() -> {
                String text = QrDecoder.decode(data, width, height);
                handler.post(() -> {
                    if (!cameraManager.isOpen()) return;
                    if (text != null && !text.trim().isEmpty()) {
                        deliver(text.trim());
                    } else {
                        handler.postDelayed(this::scanNextFrame, RETRY_DELAY_MS);
                    }
                });
            });
        });
    }

    private void deliver(String code) {
        if (delivered) return;
        delivered = true;
        cameraManager.close();
        Intent data = new Intent();
        if (scanType == TYPE_COMPETITION_CODE) {
            data.putExtra(SCAN_QR_ADD_COMPETITION_CODE_RESULT, code);
        }
        data.putExtra(SCAN_QR_TYPE, scanType);
        setResult(RESULT_OK, data);
        finish();
    }
}
