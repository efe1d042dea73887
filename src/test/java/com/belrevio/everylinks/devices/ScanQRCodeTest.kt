package com.belrevio.everylinks.devices

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import com.belrevio.everylinks.TestServers.waitFor
import com.belrevio.everylinks.ui.scan.ScanQRCodeActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.qrcode.QRCodeWriter
import com.king.zxing.DefaultCameraScan
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** MediaStore's getBitmap as the platform has it (Robolectric's own returns a blank picture). */
@Implements(MediaStore.Images.Media::class)
class PlatformMediaBitmap {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(cr: ContentResolver, url: Uri): Bitmap = cr.openInputStream(url)!!.use { BitmapFactory.decodeStream(it) }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlatformMediaBitmap::class])
class ScanQRCodeTest {
    private val link = "everylink://link/123456789/654321"

    /** The normal path on a phone: the camera is allowed, so the scanner starts it when it opens. */
    @Before
    fun allowTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun anAlbumImageIsDecodedAndItsLinkReturned() {
        val matrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        // the picked picture, as the gallery's provider would serve it
        val picked = Uri.parse("content://media/external/images/media/7")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(picked) { png.inputStream() }

        val scan = Robolectric.buildActivity(ScanQRCodeActivity::class.java).setup().get()
        scan.binding.textPhotoAlbum.performClick()
        val pick = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        waitFor { scan.isFinishing }
        assertEquals(995, shadowOf(scan).resultCode)
        assertEquals(link, shadowOf(scan).resultIntent.getStringExtra("result"))
    }

    @Test
    fun aTextDecodedFromTheCameraIsReturnedAsTheScanResult() {
        val scan = Robolectric.buildActivity(ScanQRCodeActivity::class.java).setup().get()
        assertTrue(scan.mCameraScan is DefaultCameraScan)
        // the camera itself is absent: what its analyzer would hand on is put where it goes
        @Suppress("UNCHECKED_CAST")
        val results = DefaultCameraScan::class.java.getDeclaredField("mResultLiveData")
            .apply { isAccessible = true }.get(scan.mCameraScan) as MutableLiveData<Result>
        results.value = Result(link, null, null, BarcodeFormat.QR_CODE)
        assertTrue(scan.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals(link, shadowOf(scan).resultIntent.getStringExtra("SCAN_RESULT"))
    }
}
