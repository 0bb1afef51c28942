/*
 * Base presenter that runs each data request as one cycle: cancel any earlier subscribers, have
 * the subclass build mSubscriber and call the model, then record that subscriber in a shared
 * CompositeSubscription. Detaching the view later cancels every subscriber recorded since the last
 * detach.
 */
package me.sybetia.kuai.mvp.mvpcore.presenter.impl;

import me.sybetia.kuai.mvp.mvpcore.presenter.IPresenterLifeCircleController;
import me.sybetia.kuai.mvp.mvpcore.presenter.MvpPresenter;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * presenter层
 * <p/>
 * function:负责更新view界面显示 model获取的数据
 * 
 */
public abstract class MvpPresenterImpl<T> implements MvpPresenter, IPresenterLifeCircleController {

    /**
     *  屏幕上数据订阅者
     */
    protected Subscriber<T> mSubscriber;

    /**
     * 管理所有订阅者
     */
    private  CompositeSubscription mCompositeSubscription;

    /**first request.
     *
     */

    @Override
    public void requestServiceData() {
        onStartRequestData();
        // Unsubscribing first stops an older request from still updating the view once a refresh
        // starts.
        onViewDetached();
        // Subclasses must assign mSubscriber here, because onViewAttached registers that field
        // afterwards.
        createSubscriber();
        callModelMethodRequestOriginData();
        onViewAttached(mSubscriber);
    }

    /**
     * 加载更多
     */
    @Override
    public void requestMoreData() {
        onStartRequestData();
        onViewDetached();
        createSubscriber();
        callModelMethodRequestMoreData();
        onViewAttached(mSubscriber);
    }


    /**
     * 开始请求网络数据 通知UI显示更新最新数据的状态
     */
    protected abstract void onStartRequestData();

    protected abstract void callModelMethodRequestMoreData();

    protected abstract void callModelMethodRequestOriginData();

    protected abstract void createSubscriber();

    @Override
    public void onViewAttached(Subscriber subscriber) {
        //管理所有的订阅者
        if (mCompositeSubscription == null) {
            // Built lazily, since onViewDetached drops it and an unsubscribed composite would
            // cancel anything added later.
            mCompositeSubscription = new CompositeSubscription();
        }

        mCompositeSubscription.add(subscriber);

    }

    @Override
    public void onViewDetached() {
        if ((mCompositeSubscription != null) && (!mCompositeSubscription.isUnsubscribed())) {

            mCompositeSubscription.unsubscribe();
            // Clearing the field makes the next attach create a fresh composite.
            mCompositeSubscription = null;
        }
    }
}
