/*
 * Carries one permission for BaseActivity.checkPermissions: permission is checked and requested,
 * while name and description make up its line in the dialog.
 */
package com.draromex.utillib.entity;

/**
 * One runtime permission with the name and reason shown to the user before it is requested.
 */
public class MyPermission {

    /**
     * The platform permission string passed to checkSelfPermission and to the request launcher.
     */
    public final String permission;

    public final String name;

    public final String description;

    public MyPermission(String permission, String name, String description) {
        this.permission = permission;
        this.name = name;
        this.description = description;
    }

}
