/*
 * Holds a shared, constant set of three lookup keys, each filled in once by StringDecryptor when
 * the interface is first initialised.
 */
package com.xm.ark.adcore.global;

import com.quavafen.callshow.StringDecryptor;

import java.util.HashSet;
import java.util.Set;

public interface IProcess {

    Set<String> lookupKeys = new HashSet<String>() {
        {
            add(StringDecryptor.decrypt(""));
            add(StringDecryptor.decrypt(""));
            add(StringDecryptor.decrypt(""));
        }
    };
}
