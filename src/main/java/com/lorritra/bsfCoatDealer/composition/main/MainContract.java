/*
 * Pairs the screen's View, which MainActivity implements to show and hide progress dialogs, with
 * Presenter operations; MainActivity calls destory() when destroyed.
 */
package com.lorritra.bsfCoatDealer.composition.main;

import java.util.Map;

public interface MainContract {
    interface View {

        void showProgressDialogView();

        void hiddenProgressDialogView();
    }

    interface Presenter {
        Map getData();

        void saveData();

        void getText();

        void destory();
    }


}
