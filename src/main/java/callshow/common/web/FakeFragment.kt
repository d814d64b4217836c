package callshow.common.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.quavafen.callmodule.R

/** A main-page tab that shows a web page. */
class FakeFragment : Fragment() {

    private var webView: WebView? = null

    /** Shows [url]: at once when the page is on screen, else when its view is made. */
    fun loadUrl(url: String?) {
        val args = arguments
        if (args == null) arguments = bundleOf(KEY_URL to url) else args.putString(KEY_URL, url)
        if (!url.isNullOrEmpty()) webView?.loadUrl(url)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.common_fragment_web, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val web = view.findViewById<WebView>(R.id.common_web_view)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = WebViewClient()
        webView = web
        val url = arguments?.getString(KEY_URL)
        if (!url.isNullOrEmpty()) web.loadUrl(url)
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_URL = "common_web_url"
    }
}
