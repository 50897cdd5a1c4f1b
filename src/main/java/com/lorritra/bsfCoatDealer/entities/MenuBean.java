package com.lorritra.bsfCoatDealer.entities;

import com.lorritra.common.base.baseadapter.entity.MultiItemEntity;

/**
 * A menu cell (icon, name, operate code) or a section title. states: 0 = in my apps, 1 = can be
 * added, 2 = already added. The item type tells the multi-item adapter which layout to use:
 * 1 for a title, 2 for a menu entry (MoreMenuAdapter registers those two).
 */
public class MenuBean implements MultiItemEntity {
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_MENU = 2;

    private int menu;
    private String name;
    private String operateType;
    private int states;
    private String noHandlerCount;
    private boolean title;
    private boolean edit;

    public MenuBean() {
    }

    public MenuBean(int menu, String name, String operateType, int states) {
        this.menu = menu;
        this.name = name;
        this.operateType = operateType;
        this.states = states;
    }

    public MenuBean(int menu, String name, String operateType, int states, String noHandlerCount) {
        this(menu, name, operateType, states);
        this.noHandlerCount = noHandlerCount;
    }

    @Override
    public int getItemType() {
        return title ? TYPE_TITLE : TYPE_MENU;
    }

    public int getMenu() {
        return menu;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperateType() {
        return operateType;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public String getNoHandlerCount() {
        return noHandlerCount;
    }

    public void setNoHandlerCount(String noHandlerCount) {
        this.noHandlerCount = noHandlerCount;
    }

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
