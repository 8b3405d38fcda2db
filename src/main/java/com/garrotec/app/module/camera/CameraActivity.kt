/*
 * onCreate checks the camera permission and asks for it when it is missing. openCamera then
 * creates the target file uri and starts the capture, and the capture callback sets the result and
 * finishes. photoUri is shared by openCamera, the capture callback and the saved state.
 */
package com.garrotec.app.module.camera

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

/**
 * Takes a product photo with the device camera and hands its uri back as the "path" extra with
 * result code 1 (PatentSearchActivity decodes the picture from it). Cancelling or a refused
 * camera permission closes the screen with no result.
 */
class CameraActivity : AppCompatActivity() {

    private lateinit var photoUri: Uri

    /**
     * saved is true only when the camera app reports success. On any other result the screen
     * closes without setResult, so the caller gets RESULT_CANCELED.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved == true) {
            setResult(1, Intent().putExtra("path", photoUri.toString()))
        }
        finish()
    }

    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) openCamera() else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, for example while the camera app is open, only photoUri is restored
        // and nothing is launched again; the pending capture result still arrives through the
        // registered launcher.
        if (savedInstanceState != null) {
            savedInstanceState.getString("photo_uri")?.let { photoUri = Uri.parse(it) }
            return
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::photoUri.isInitialized) outState.putString("photo_uri", photoUri.toString())
    }

    private fun openCamera() {
        // One fixed file in cacheDir, so each photo overwrites the last; the authority must match
        // the FileProvider declared for the app.
        val file = File(cacheDir, "camera_photo.jpg")
        photoUri = FileProvider.getUriForFile(this, "com.garrotec.app.provider", file)
        try {
            takePicture.launch(photoUri)
        } catch (e: ActivityNotFoundException) {
            finish()
        }
    }
}
