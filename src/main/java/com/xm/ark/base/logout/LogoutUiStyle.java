package com.xm.ark.base.logout;

/**
 * Wording of the logout page: account deletion (default) or clearing personal info.
 */
public enum LogoutUiStyle {
    Default,
    InfoClear
}
