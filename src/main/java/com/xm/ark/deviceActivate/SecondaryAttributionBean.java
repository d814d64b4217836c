package com.xm.ark.deviceActivate;

import java.io.Serializable;

/**
 * Secondary attribution details of an activated device.
 */
public class SecondaryAttributionBean implements Serializable {
}
