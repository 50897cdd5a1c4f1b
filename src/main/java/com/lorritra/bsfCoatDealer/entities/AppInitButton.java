package com.lorritra.bsfCoatDealer.entities;

/**
 * Body of PUT /winApi/init/update: the user's menu (comma-joined names) with the ids /winApi/init gave.
 */
public class AppInitButton {
    private String buttons;
    private String id;
    private String roles;
    private String userId;

    public AppInitButton(String buttons, String id, String roles, String userId) {
        this.buttons = buttons;
        this.id = id;
        this.roles = roles;
        this.userId = userId;
    }
}
