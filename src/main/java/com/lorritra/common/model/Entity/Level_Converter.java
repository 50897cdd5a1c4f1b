/*
 * Lets greenDAO store a list of warehouse entries in one String column by serializing it to JSON
 * with Gson and parsing it back on read.
 */
package com.lorritra.common.model.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class Level_Converter implements PropertyConverter<List<WarehouseBean.WarehouseListBean>, String> {

    @Override
    public List<WarehouseBean.WarehouseListBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The anonymous subclass keeps the generic element type, so Gson builds WarehouseListBean
        // objects rather than generic maps.
        TypeToken<List<WarehouseBean.WarehouseListBean>> token = new TypeToken<List<WarehouseBean.WarehouseListBean>>() {
        };
        return new Gson().fromJson(databaseValue, token.getType());
    }

    @Override
    public String convertToDatabaseValue(List<WarehouseBean.WarehouseListBean> entityProperty) {
        // Empty lists are stored as null, so they read back as null, not as an empty list.
        if (entityProperty == null || entityProperty.size()==0) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
