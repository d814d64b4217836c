/*
 * Holds one Application reference in a final field. Because the class implements AdMarker, that
 * reference can be passed anywhere an AdMarker is expected.
 */
package com.quavafen.callshow.application.part;

import android.app.Application;

import com.xm.ark.adcore.core.AdMarker;

public final class ApplicationHolder implements AdMarker {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
