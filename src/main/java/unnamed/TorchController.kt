/*
 * Switches the device flashlight on and off from one process-wide object, using the legacy Camera
 * API below Android M and CameraManager torch mode from M onward. initContext must run before
 * turnOnTorch, and before turnOffTorch once the torch is on, because both read the lateinit
 * context or manager and otherwise throw UninitializedPropertyAccessException. The torchEnabled
 * flag turns repeated on calls, or repeated off calls, into no-ops.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build


@SuppressLint("StaticFieldLeak")
object TorchController {
    private lateinit var mContext: Context
    private lateinit var manager: CameraManager
    private var torchEnabled: Boolean = false
    /**
     * Holds the opened legacy camera from turn-on until turn-off below Android M; it stays null on
     * M and later.
     */
    private var mCamera: Camera? = null

    /**
     * 关闭手电筒
     */
    @JvmStatic
    fun turnOffTorch() {
        // 如果手电筒未打开则return
        if (!torchEnabled) return

        // This must take the same branch that turnOnTorch took, because mCamera is only filled on
        // the legacy path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 使用旧版相机API关闭闪光灯并释放相机
            mCamera?.let {
                it.stopPreview()
                it.release()
            }
            mCamera = null
        } else {
            try {
                // The camera id "0" is hard-coded, so the torch belongs to whichever camera the
                // system lists as "0".
                manager.setTorchMode("0", false)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }
        torchEnabled = false
    }

    /**
     * 开启手电筒
     */
    @JvmStatic
    fun turnOnTorch() {
        // 如果手电筒已经打开则return
        if (torchEnabled) return

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            val packageManager = mContext.packageManager
            val features = packageManager.systemAvailableFeatures
            for (f in features) {
                // Scans every available system feature and opens the camera only when the flash
                // feature appears in the list.
                if (PackageManager.FEATURE_CAMERA_FLASH == f.name) { // 判断设备是否支持闪光灯
                    // 使用旧版相机API打开闪光灯
                    val camera = Camera.open() ?: return
                    // Reached only when Camera.open returned a camera; a null result has already
                    // returned from turnOnTorch, leaving torchEnabled false so a later call tries
                    // again.
                    val parameters = camera.parameters
                    parameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                    camera.parameters = parameters
                    camera.startPreview()
                    // The camera is kept so that turnOffTorch can stop its preview and release it.
                    mCamera = camera
                }
            }
        } else {
            try {
                manager.setTorchMode("0", true)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
        // Set after either branch, including when no listed feature is the flash or setTorchMode
        // threw; only a null from Camera.open skips it.
        torchEnabled = true
    }

    /**
     * 初始化相关[mContext]  [manager]
     */
    @JvmStatic
    fun initContext(context: Context) {
        // Later calls replace both fields, so the context passed most recently is the one held.
        mContext = context
        manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }
}
