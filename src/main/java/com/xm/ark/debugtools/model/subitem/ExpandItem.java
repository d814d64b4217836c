package com.xm.ark.debugtools.model.subitem;

import java.io.Serializable;

/**
 * One choice of a debug "change" row: its title, its value and whether it is the selected one.
 */
public abstract class ExpandItem implements Serializable {
    public boolean isSelect;

    public abstract String showTitle();

    public abstract Object data();
}
