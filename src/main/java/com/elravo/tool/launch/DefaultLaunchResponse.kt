/*
 * Fallback callback that LaunchReporter.reportEvent uses when its caller passes none; it takes no
 * action on success or failure.
 */
package com.elravo.tool.launch

import com.obraren.tool.network.response.IResponse

class DefaultLaunchResponse internal constructor() : IResponse<Any?> {
    override fun onSuccess(o: Any?) {
        if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch")
            }
    }

    override fun onFailure(code: String, msg: String) {
        if (0x4000000L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
    }
}
