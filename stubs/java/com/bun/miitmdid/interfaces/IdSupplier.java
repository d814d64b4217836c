// Stand-in for the MSA OAID SDK com.bun.miitmdid, which no registry serves:
// the ids the SDK hands over.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
