package com.ixrara.libchecker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.belrevio.everylinks.ui.scan.ScanQRCodeActivity;

import java.io.IOException;
import java.util.Map;

/**
 * Decodes a QR code from the image at the intent's URI off the main thread and hands matching text
 * back to the scan activity.
 */
public final class QRCodeDecodeTask extends TaskRunner.BackgroundTask {
    public final ScanQRCodeActivity activity;
    public final Intent intent;

    public QRCodeDecodeTask(ScanQRCodeActivity activity, Intent intent) {
        super();
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public Object doInBackground() throws IOException {
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), this.intent.getData());
        Map<DecodeHint, Object> map = BarcodeHints.allFormatHints;
        String resultText = null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, e.g. a 1000x800 image needs 800000 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        PixelSource bitmapBinary = new RgbPixelSource(width, height, pixels);
        MultiFormatDecoder reader = new MultiFormatDecoder();
        try {
            try {
                reader.setHints(map);
                DecodeResult result = RequestLoader.loadWithFallback(reader, bitmapBinary);
                // Retry with inverted colours when nothing was found
                if (result == null) {
                    result = RequestLoader.loadWithFallback(reader, bitmapBinary.invert());
                }
                if (result != null) {
                    resultText = result.text;
                }
                return resultText;
            } catch (Exception e) {
                String message = e.getMessage();
                Log.w(CoroutineBuilders.logTag(), String.valueOf(message));
                return null;
            }
        } finally {
            // Runs after either return, so the reader is reset even when decoding fails.
            reader.reset();
        }
    }

    @Override
    public void onSuccess(Object o) {
        String result = (String) o;
        if (result != null) {
            boolean z = false;
            // Only text starting with "everylink" is returned to the caller, with result code 995
            // and the text in the "result" extra. Any other text leaves the activity open.
            if (StringPredicates.startsWith(result, "everylink", false)) {
                z = true;
            }
            if (z) {
                Activity hostActivity = this.activity;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", result);
                hostActivity.setResult(995, resultIntent);
                this.activity.finish();
                return;
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.c("识别二维码失败");
    }
}
