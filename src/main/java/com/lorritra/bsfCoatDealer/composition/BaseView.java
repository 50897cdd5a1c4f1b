/*
 * Lets a view receive the presenter of type T that drives it.
 */
package com.lorritra.bsfCoatDealer.composition;

public interface BaseView<T> {

    void setPresenter(T presenter);
}
