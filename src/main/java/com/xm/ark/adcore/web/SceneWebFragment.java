/*
 * Hosts a SceneSdkWebView in a fragment and loads the URL given through setUrl, with entrance and
 * source values from a SceneAdPath merged into its query. initData sets up the JavaScript
 * interface, passes the path on and loads the built URL. After that, the fragment's lifecycle and
 * visibility hint either resume the web view or call onLoginChanged on it, and onDestroy destroys
 * it. Back presses are answered by the web view whenever it exists.
 */
package com.xm.ark.adcore.web;

import android.net.Uri;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.R;
import com.xm.ark.adcore.base.views.base.BaseFragment;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.statistics.support.ScenePage;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringHelper;

public class SceneWebFragment extends BaseFragment implements ScenePage {

    private SceneSdkWebView webView;
    private SceneAdPath adPath;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.sceneadsdk_sign_fuli_fragment;
    }

    @Override
    protected void initView() {
        // If the layout has no such view, webView stays null and every later null check skips it.
        webView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);
    }

    @Override
    protected void initData() {
        if (webView != null) {
            webView.initJavascriptInterface();
            SceneAdPath adPath = this.adPath != null ? this.adPath : null;
            webView.setAdPath(adPath);
            String urlParam = buildUrlWithParams(url, adPath);
            webView.loadUrl(urlParam, true);
        }
    }

    /**
     * Merges two parameters into url. Each key whose query value is missing or empty is appended
     * through Uri.Builder. Each key already present with a value is rewritten in place with
     * replaceAll, which treats the built pattern as a regular expression. For example, if url
     * already has the first key with a value but not the second, the first value is replaced in
     * the text by the entrance value and only the source parameter is appended.
     */
    private String buildUrlWithParams(String url, SceneAdPath adPath) {
        // A null or empty url is returned as it is, so no parameters are ever added to it.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // A missing path is replaced by a new SceneAdPath so the getters below can be called. Its
        // values are whatever a default instance returns.
        if (adPath == null) {
            adPath = new SceneAdPath();
        }
        Map<String, String> sourceParams = new HashMap<>();
        sourceParams.put(StringDecryptor.decrypt(""), adPath.getActivityEntrance());
        sourceParams.put(StringDecryptor.decrypt(""), adPath.getActivitySource());
        Uri uri = Uri.parse(url);
        // Kept apart so appending happens after every in-place rewrite. HashMap order means the
        // appended parameters come in no fixed order.
        Map<String, String> appendParams = new HashMap<>();
        for (Map.Entry<String, String> entry : sourceParams.entrySet()) {
            String key = entry.getKey();
            String oldUrlParam = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(oldUrlParam)) {
                appendParams.put(key, entry.getValue());
            } else {
                String oldStringFormat =
                        StringDecryptor.decrypt("") + key + StringDecryptor.decrypt("");
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
                    url = url.replaceAll(oldStringFormat, StringHelper.newBuilderWithString(key).append(StringDecryptor.decrypt("")).append(entry.getValue()).toString());
                }
            }
        }
        // Parsed again because the rewrites may have changed url. Uri.Builder encodes the appended
        // values.
        if (appendParams.size() > 0) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : appendParams.entrySet()) {
                String key = entry.getKey();
                String valueParam = entry.getValue();
                builder.appendQueryParameter(key, valueParam);
            }
            url = builder.toString();
        }
        return url;
    }

    /**
     * url and adPath are read only in initData, so they must be set before it runs; later changes
     * do not reload the page.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null) {
            // When a web view is present its answer is returned, and the base fragment is never
            // asked.
            return webView.isBackPressEnabled();
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Set to null after destroy, so the pause, resume and visibility callbacks, which all
            // check for null, leave it alone.
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onLoginChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumed only when the fragment is also visible to the user, so a hidden page stays as it
        // is.
        if (getUserVisibleHint() && webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes are ignored until mIsInitData is true. After that, showing the page
        // resumes the view and hiding it calls onLoginChanged, the same pair used by onResume and
        // onPause.
        if (mIsInitData) {
            if (webView != null) {
                if (isVisibleToUser) {
                    webView.onResume();
                } else {
                    webView.onLoginChanged();
                }
            }
        }
    }
}
