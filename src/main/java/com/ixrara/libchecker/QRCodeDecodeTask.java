/*
 * Decodes a QR code from an image the user picked and hands it back to the scan activity. The
 * image is loaded and parsed in doInBackground, then onSuccess or onFail runs with the outcome.
 */
package com.ixrara.libchecker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belrevio.everylinks.ui.scan.ScanQRCodeActivity;
import com.king.zxing.util.CodeUtils;

import java.io.IOException;

public final class QRCodeDecodeTask extends ThreadUtils.SimpleTask<String> {
    public final ScanQRCodeActivity activity;
    public final Intent intent;

    public QRCodeDecodeTask(ScanQRCodeActivity activity, Intent intent) {
        super();
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public String doInBackground() throws IOException {
        // The image URI comes from the intent's data. A load failure throws IOException and ends
        // in onFail.
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), this.intent.getData());
        // Every barcode format, with zxing-lite's fallbacks (other binarizer, inverted colours). Null
        // when nothing was found.
        return CodeUtils.parseCode(bitmap);
    }

    @Override
    public void onSuccess(String result) {
        if (result != null) {
            boolean z = false;
            // Only text that starts with everylink is returned, with result code 995 under the
            // extra key result. A null or any other result leaves the activity open and shows no
            // message.
            if (result.startsWith("everylink")) {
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
    public void onFail(Throwable t) {
        ToastUtils.showShort("识别二维码失败");
    }
}
