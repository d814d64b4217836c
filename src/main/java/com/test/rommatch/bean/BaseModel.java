package com.test.rommatch.bean;

import java.io.Serializable;

/** Base of the models parsed from the permission-match JSON (JsonParseTask). */
public class BaseModel implements Serializable {
}
