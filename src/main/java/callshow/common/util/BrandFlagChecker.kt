package callshow.common.util

import android.os.Build

/** Phone brand checks for the brands with their own system push and permission pages. */
object BrandFlagChecker {

    private val HEYTAP_BRANDS = setOf("oppo", "oneplus", "realme")

    /** OPPO, OnePlus and realme phones: their system (ColorOS) serves HeyTap push. */
    @JvmStatic
    fun isMatched(): Boolean = brandIn(HEYTAP_BRANDS)

    @JvmStatic
    fun isOppo(): Boolean = brandIn(setOf("oppo"))

    private fun brandIn(brands: Set<String>): Boolean {
        val brand = Build.BRAND?.lowercase() ?: ""
        val manufacturer = Build.MANUFACTURER?.lowercase() ?: ""
        return brand in brands || manufacturer in brands
    }
}
