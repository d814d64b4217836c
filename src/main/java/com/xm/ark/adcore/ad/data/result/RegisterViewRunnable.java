/*
 * Runnable that registers a stored view with a native ad when it runs. It passes the stored
 * container and a list holding only that view to the ad's registerView.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.quavafen.callshow.StringDecryptor;

import java.util.ArrayList;
import java.util.Objects;

public final class RegisterViewRunnable implements Runnable {

    public final NativeAd adObject;
    public final View view;
    public final ViewGroup group;

    @Override
    public final void run() {
        NativeAd adObject2 = this.adObject;
        View view2 = this.view;
        ViewGroup viewGroup = this.group;
        // A null ad fails here with a NullPointerException before any list is built.
        Objects.requireNonNull(adObject2);
        // registerView takes a list, so the single view is wrapped in a raw list with one element.
        ArrayList arrayList = new ArrayList();
        arrayList.add(view2);
        adObject2.registerView(viewGroup, arrayList);
        StringDecryptor.decrypt("XlddGNOEitSLu8u9ntC7o9C3mdOagt+4rNuHt3JSelxEU1NBFldWQmNSQlFAVnxRR1cFGhbfrLfeporQnqbetoHWt6bVjL3Vo4jQvpbfj7rFtJzdgYLeiIHQsqDTgLXWibDciqHbmY/Tg4XVjJ3JjJjeoorciIkWwo+sGFdXb19BXUhBZllEUlVDHUVIR3VNRWBMSV9Tf1ZYXFNBflFQQkJBT9+st96mitORvNmEuteAvdSym9aPh9Oisteojsi2hd+st92vuNGvitOqutuZvNeOl9a5l96whdSPrMiPtN2Oiw==");
    }

    public RegisterViewRunnable(NativeAd nativeAd, View view, ViewGroup viewGroup) {
        this.adObject = nativeAd;
        this.view = view;
        this.group = viewGroup;
    }
}
