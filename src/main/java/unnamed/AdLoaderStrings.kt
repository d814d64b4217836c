@file:JvmName("AdLoaderStrings")

package unnamed

import com.quavafen.callshow.StringDecryptor
import com.xm.ark.adcore.ad.loader.AdLoader
import com.xm.ark.adcore.core.AdWorker

// The string helper of StringHelper.kt that needs the ad loader: kept apart so the string helpers build without it.

fun decryptAndGetTargetWorker(first: String, second: String, loader: AdLoader, third: String): AdWorker? {
    StringDecryptor.decrypt(first)
    StringDecryptor.decrypt(second)
    loader.positionId
    StringDecryptor.decrypt(third)
    return loader.targetWorker
}
