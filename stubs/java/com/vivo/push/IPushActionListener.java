// Stand-in for the vivo push SDK com.vivo.push, which no registry serves:
// the callback told the state of a push request (0 = success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
