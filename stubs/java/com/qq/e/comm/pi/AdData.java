// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: com.qq.e.comm.pi.AdData (the data of a loaded express ad).
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
