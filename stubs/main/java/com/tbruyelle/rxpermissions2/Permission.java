/*
 * Stand-in for RxPermissions' Permission (library com.tbruyelle.rxpermissions2, not served here):
 * the answer for one or more permissions.
 */
package com.tbruyelle.rxpermissions2;

public class Permission {
    /** The permission names, joined by ", " when several are combined. */
    public final String name;
    /** True when every permission is granted. */
    public final boolean granted;
    /** True when a permission is denied and the system would show a rationale for it. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
