package com.xm.ark.deviceActivate;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Package names whose presence on the device marks it (the black list), for the live and the test environment.
 */
@Keep
public class BlackPkgBean {
    public List<String> pkgNames;
    public List<String> pkgNamesTest;
}
