// Stand-in for the accessibility permission-fix kit com.imusic.ringshow.accessibilitysuper, which no registry serves:
// one permission the kit fixes, named by the kit's permission id.
package com.imusic.ringshow.accessibilitysuper.model;

public class PermissionItem {
    private final int id;

    public PermissionItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
