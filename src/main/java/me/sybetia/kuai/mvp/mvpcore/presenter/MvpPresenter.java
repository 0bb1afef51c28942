/*
 * Two requests a presenter offers: a first load and a further load.
 */
package me.sybetia.kuai.mvp.mvpcore.presenter;

public interface MvpPresenter {

    void requestServiceData();

    void requestMoreData();
}
