package com.xm.ark.privacyAgreement.bean;

import androidx.annotation.Keep;

/**
 * One entry of the privacy config asset: the category it applies to (in), the category it reports (out) and its text.
 */
@Keep
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
