/*
 * Holds a shared constant key whose text is decoded when the interface initializes.
 */
package com.xm.ark.model;

import com.quavafen.callshow.StringDecryptor;

public interface IBusinessConsts {
    String KEY_BACK_ROUTE = StringDecryptor.decrypt("T1JVU2lBV0VHUw==");
}
