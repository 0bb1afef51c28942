/*
 * Presenter whose model pages a four-item array two at a time and prints each item; main runs a
 * first load, a further load, then a detach.
 */
import java.util.Arrays;

import me.sybetia.kuai.mvp.mvpcore.presenter.impl.MvpPresenterImpl;

import rx.Observable;
import rx.observers.Subscribers;

// Its model serves an in-memory list, two items a page.
public class Example extends MvpPresenterImpl<String> {

    private final String[] mItems = {"a", "b", "c", "d"};

    private int mPage;

    @Override
    protected void onStartRequestData() {
        System.out.println("loading");
    }

    @Override
    protected void callModelMethodRequestMoreData() {
        // The start index uses the old page and the end index the incremented one, so page 0
        // yields a,b and page 1 yields c,d.
        Observable.from(Arrays.copyOfRange(mItems, mPage * 2, ++mPage * 2)).subscribe(mSubscriber);
    }

    @Override
    protected void callModelMethodRequestOriginData() {
        // Reset the page so a first load restarts at a,b.
        mPage = 0;
        callModelMethodRequestMoreData();
    }

    @Override
    protected void createSubscriber() {
        mSubscriber = Subscribers.create(System.out::println);
    }

    public static void main(String[] args) {
        Example presenter = new Example();
        presenter.requestServiceData();
        presenter.requestMoreData();
        presenter.onViewDetached();
    }
}
