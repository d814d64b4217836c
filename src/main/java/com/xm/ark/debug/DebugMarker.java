/*
 * Package-private class with only an empty constructor and no members.
 */
package com.xm.ark.debug;

class DebugMarker {
    DebugMarker() {
    }
}
