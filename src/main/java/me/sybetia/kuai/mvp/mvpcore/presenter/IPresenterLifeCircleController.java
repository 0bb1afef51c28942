/*
 * Hooks a presenter gets when its view attaches or detaches.
 */
package me.sybetia.kuai.mvp.mvpcore.presenter;

import rx.Subscriber;

public interface IPresenterLifeCircleController {

    void onViewAttached(Subscriber subscriber);

    void onViewDetached();
}
