package com.obraren.tool.network.core;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The server's answer envelope; its data is what the caller asked for. The data comes under the app's data key
 * (hidden in the code, used as written) or under "data".
 */
public class ResponseBean<T> {
    @JSONField(alternateNames = {"SVJCWQ=="})
    public T data;
}
