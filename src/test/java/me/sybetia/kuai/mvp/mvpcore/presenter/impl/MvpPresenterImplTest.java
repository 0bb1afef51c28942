/*
 * Checks that each new request stops delivery to the previous subscriber, and that detaching
 * unsubscribes the attached view while later requests still deliver. Two PublishSubjects act as
 * the first-load and load-more sources. Each createSubscriber call stores its new TestSubscriber
 * in mLast, so a test can compare the newest subscriber with an older one.
 */
package me.sybetia.kuai.mvp.mvpcore.presenter.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import rx.observers.TestSubscriber;
import rx.subjects.PublishSubject;

public class MvpPresenterImplTest {

    private final PublishSubject<String> mOrigin = PublishSubject.create();

    private final PublishSubject<String> mMore = PublishSubject.create();

    private TestSubscriber<String> mLast;

    /**
     * Counts onStartRequestData calls, and one request of each kind is expected to make two.
     */
    private int mStarts;

    private final MvpPresenterImpl<String> mPresenter = new MvpPresenterImpl<String>() {
        @Override
        protected void onStartRequestData() {
            mStarts++;
        }

        @Override
        protected void callModelMethodRequestMoreData() {
            mMore.subscribe(mSubscriber);
        }

        @Override
        protected void callModelMethodRequestOriginData() {
            mOrigin.subscribe(mSubscriber);
        }

        @Override
        protected void createSubscriber() {
            // Assigned to both fields so the presenter uses it and the test can inspect it.
            mSubscriber = mLast = new TestSubscriber<>();
        }
    };

    @Test
    public void firstLoadCancelsOlderRequest() {
        mPresenter.requestMoreData();
        TestSubscriber<String> older = mLast;
        mPresenter.requestServiceData();
        // A value sent to the superseded source after the new request must not reach older.
        mMore.onNext("late");
        mOrigin.onNext("a");
        older.assertNoValues();
        assertEquals(2, mStarts);
        mLast.assertValue("a");
    }

    @Test
    public void loadMoreCancelsOlderRequest() {
        mPresenter.requestServiceData();
        TestSubscriber<String> older = mLast;
        mPresenter.requestMoreData();
        mOrigin.onNext("late");
        mMore.onNext("b");
        older.assertNoValues();
        mLast.assertValue("b");
    }

    @Test
    public void detachUnsubscribesAndLaterRequestDelivers() {
        // Detaching with nothing attached comes first, and the test fails if that throws.
        mPresenter.onViewDetached();
        TestSubscriber<String> view = new TestSubscriber<>();
        mPresenter.onViewAttached(view);
        mPresenter.onViewDetached();
        view.assertUnsubscribed();
        mPresenter.requestServiceData();
        mOrigin.onNext("a");
        mLast.assertValue("a");
    }
}
