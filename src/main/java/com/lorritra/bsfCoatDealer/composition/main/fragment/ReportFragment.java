package com.lorritra.bsfCoatDealer.composition.main.fragment;

import com.lorritra.common.base.BaseFragment;
import com.lorritra.common.model.Entity.EventBean;

/**
 * Report tab. MainActivity only declares it and hides it; it is never created or shown.
 */
public class ReportFragment extends BaseFragment {

    @Override
    protected void getEventBean(EventBean eventBean) {
    }
}
