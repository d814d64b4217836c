/*
 * Empty generic base for item factories, tied to one setting type.
 */
package com.xm.ark.debugtools.model.subitem;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

public abstract class DebugModelItemFactory<T extends IDebugModelItemSetting> {
}
