/*
 * Contract for objects that report an integer item type.
 */
package com.obraren.tool.ui.recylerview;

public abstract interface ItemTypeProvider {
    int getItemType();
}
