package com.obraren.tool.network.core;

/** The server's answer envelope; its data is what the caller asked for. */
public class ResponseBean<T> {
    public T data;
}
