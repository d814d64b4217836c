package com.xm.ark.base.beans.sign;

import java.io.Serializable;

/**
 * Answer of the sign-in double-reward request.
 */
public class SignInDoubleBean implements Serializable {
}
