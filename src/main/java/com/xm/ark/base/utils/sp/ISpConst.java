/*
 * Groups constant names and keys under Other and Web; each value comes from
 * StringDecryptor.decrypt when its interface is initialised.
 */
package com.xm.ark.base.utils.sp;

import com.quavafen.callshow.StringDecryptor;

public interface ISpConst {
    interface Other {
        String NAME_COMMON = StringDecryptor.decrypt("");

        interface KEY {
            String KEY_APP_FIRST_LAUNCH_TIME = StringDecryptor.decrypt("");
        }
    }

    interface Web {
        String NAME = StringDecryptor.decrypt("");

        interface KEY {
            String WEB_KEY_VALUE = StringDecryptor.decrypt("");
        }
    }
}
