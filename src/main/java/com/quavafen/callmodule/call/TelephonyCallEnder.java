/*
 * Ends the current call through the internal ITelephony interface. A static lookup method found by
 * reflection returns the raw binder, which is wrapped as ITelephony and asked to end the call; its
 * boolean result is returned unchanged.
 */
package com.quavafen.callmodule.call;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.internal.telephony.ITelephony;
import com.quavafen.callshow.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TelephonyCallEnder implements CallEnder {
    @Override
    public boolean endCall(Context context) {
        try {
            // look up a static method by reflection
            Method method = Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode(""), String.class);

            if (method == null)
                return false;

            // obtain the raw binder
            IBinder binder = (IBinder) method.invoke(null, StringDecoder.decode(""));

            // Invoking with a null receiver works only because the looked-up method is static; a
            // null binder is reported as false.
            if (binder == null)
                return false;

            // wrap the binder as ITelephony
            ITelephony telephony = ITelephony.Stub.asInterface(binder);

            if (telephony == null)
                return false;

            // call ITelephony endCall
            return telephony.endCall();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception: every failure path above is logged and reported as the
        // call not ended.
        return false;
    }
}
