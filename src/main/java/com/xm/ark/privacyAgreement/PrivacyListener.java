/*
 * Callback contract with an accept event and a selection carrying an int type.
 */
package com.xm.ark.privacyAgreement;

public interface PrivacyListener {
    void onAccept();

    void onSelect(int type);
}
