package com.obraren.tool.network.response;

/** The answer to a request: its data, or the server's (or the network's) error code and message. */
public interface IResponse<T> {
    void onSuccess(T data);

    void onFailure(String code, String msg);
}
