/*
 * Reads a JSON array of privacy config entries from an asset and finds the first entry whose
 * categoryIn equals the category given at construction. It formats that entry's categoryOut and
 * content into one string and stores it in a key-value store. Nothing is stored when the read
 * returns null, when no entry matches, or when parsing or storing throws.
 */
package com.xm.ark.privacyAgreement;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.privacyAgreement.bean.PrivacyConfigBean;

import java.util.Iterator;
import java.util.List;

import unnamed.EventTracker;

public final class PrivacyConfigLoader implements Runnable {
    public final String category;

    @Override
    public final void run() {
        String  category = this.category;

        String readAssetToString = ResourceUtils.readAssets2String(StringDecryptor.decrypt(""));
        // A null read skips parsing entirely, and run returns with nothing stored.
        if (readAssetToString != null) {
            try {
                List<PrivacyConfigBean> parseArray = JSON.parseArray(readAssetToString, PrivacyConfigBean.class);
                Iterator iterator = parseArray.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        PrivacyConfigBean privacyConfigBean = (PrivacyConfigBean) next;
                        // Null entries are skipped. The category must be non-null, because equals
                        // is called on it, and the break keeps only the first match.
                        if (privacyConfigBean != null && category.equals(privacyConfigBean.categoryIn)) {
                            String format = String.format(StringDecryptor.decrypt(""), privacyConfigBean.categoryOut, privacyConfigBean.content);
                            EventTracker.getKeyValueStore(StringDecryptor.decrypt(""))
                                    .encode(StringDecryptor.decrypt(""), format);
                            break;
                        }
                    } else {
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public PrivacyConfigLoader(String str) {
        this.category = str;
    }
}
