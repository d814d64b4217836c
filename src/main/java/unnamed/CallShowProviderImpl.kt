/*
 * Provides app-level services to callers that look them up by an ARouter route path: it forwards a
 * debug flag, answers a debug query, loads the splash ad for an activity and supplies a channel
 * name. bindActivity needs a ComponentActivity, because it gets the MainAdViewModel scoped to that
 * activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import callshow.common.aroute.provider.IAppProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.callshow.StringDecryptor
import com.quavafen.callshow.application.part.ActivityLifecycle
import com.quavafen.callshow.main.ad.MainAdViewModel

@Route(path = "/app/callShowAppProvider")
class CallShowProviderImpl : IAppProvider {

    /**
     * The provider needs no setup, so the context is ignored and may be null.
     */
    override fun init(context: Context?) {}

    /**
     * Forwards the flag to ActivityLifecycle; the provider keeps no debug state of its own, so
     * isDebug does not reflect this call.
     */
    override fun setDebug(debug: Boolean) {
        ActivityLifecycle.setDebug(debug)
        for (i in 0 until 10) {
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Returns false in every case, whatever was passed to setDebug.
     */
    override fun isDebug(): Boolean {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return false
    }

    override fun bindActivity(activity: Activity) {
        // The cast throws ClassCastException for an Activity that is not a ComponentActivity; the
        // ViewModel is scoped to the activity, so repeated binds of the same activity reuse one
        // MainAdViewModel.
        ViewModelProvider(activity as ComponentActivity)[MainAdViewModel::class.java].loadSplashAd(activity)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun getChannel(): String {
        // The channel text is stored encoded and is decoded by StringDecryptor on each call.
        val channel = StringDecryptor.decrypt("HAEOCAQE")
        for (i in 0 until 10) {
        }
        return channel
    }
}
