package com.lorritra.common.base.baseadapter.entity;

/**
 * An item of a multi-type list: the type picks the row layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
