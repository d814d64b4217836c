package com.xm.ark.base.net;

import java.io.Serializable;

/**
 * Marker base of the beans parsed from server responses.
 */
public class BaseModel implements Serializable {
}
