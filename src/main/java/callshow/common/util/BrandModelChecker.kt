package callshow.common.util

import android.os.Build

/**
 * Whether this phone is one of the brands whose system shows a video ringtone as the call screen
 * (Huawei, Honor, Xiaomi): the app gives those phones their own button and tab styles and no
 * first-run guide.
 */
object BrandModelChecker {

    private val BRANDS = setOf("huawei", "honor", "xiaomi", "redmi")

    @JvmStatic
    fun isBrandMatched(): Boolean {
        val brand = Build.BRAND?.lowercase() ?: ""
        val manufacturer = Build.MANUFACTURER?.lowercase() ?: ""
        return brand in BRANDS || manufacturer in BRANDS
    }

    @JvmStatic
    fun useColorTabBackground(): Boolean = isBrandMatched()

    @JvmStatic
    fun useImageTabBackground(): Boolean = !isBrandMatched()

    @JvmStatic
    fun keepDefaultTabBackground(): Boolean = isBrandMatched()
}
