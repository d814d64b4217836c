// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: the SDK's resource class com.qq.e.R.
// In a merged app every library R names the app's one merged resource table, so the SDK's app_name is the app's.
package com.qq.e;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int app_name = com.dimenandroid.server.ctscontro.R.string.app_name;
    }
}
