package com.xm.ark.debugtools.model;

import java.io.Serializable;

/**
 * The setting behind one row of a debug page: its title, and in the sub-interfaces its value and change action.
 */
public interface IDebugModelItemSetting extends Serializable {
    String showTitle();
}
