/*
 * Network response handler that ignores both failure and success.
 */
package com.quavafen.callmodule.vm

import com.obraren.tool.network.response.IResponse

class NoOpResponse internal constructor() : IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {

    }

    override fun onSuccess(t: Any?) {

    }
}
