package com.lorritra.common.model;

import android.content.Context;

import javax.inject.Inject;

/**
 * The same helper as com.lorritra.common.model.dao.DataBaseHelper, under the name that
 * DataBaseHelper_Factory of this package builds.
 */
public class DataBaseHelper extends com.lorritra.common.model.dao.DataBaseHelper {

    @Inject
    public DataBaseHelper(Context context) {
        super(context);
    }
}
