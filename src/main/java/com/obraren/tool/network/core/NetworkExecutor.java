/*
 * Contract for sending a ReportInfo request and delivering the result to an IResponse.
 */
package com.obraren.tool.network.core;

import com.obraren.tool.network.response.IResponse;

import unnamed.ReportInfo;

public interface NetworkExecutor {
    <T> NetworkExecutor request(ReportInfo reportInfo, IResponse<T> response);
}
