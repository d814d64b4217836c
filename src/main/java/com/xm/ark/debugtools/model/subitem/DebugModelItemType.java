package com.xm.ark.debugtools.model.subitem;

/**
 * Kinds of debug page rows, in the order the second page switches on (ordinal).
 */
public enum DebugModelItemType {
    COPY,
    EDIT,
    SWITCH,
    CHANGE,
    BUTTON
}
