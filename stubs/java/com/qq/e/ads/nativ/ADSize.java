// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: com.qq.e.ads.nativ.ADSize (size of an express ad, in dp).
package com.qq.e.ads.nativ;

public final class ADSize {
    public static final int AUTO_HEIGHT = -2;

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
