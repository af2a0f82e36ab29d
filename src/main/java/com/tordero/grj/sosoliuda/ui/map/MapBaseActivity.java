/*
 * Base activity that records each HttpSubscriber it starts so they can be cancelled together.
 * subscribe starts the observable first and then records the subscriber, and the list is created
 * on the first add.
 */
package com.tordero.grj.sosoliuda.ui.map;

import android.support.v7.app.AppCompatActivity;

import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MapBaseActivity extends AppCompatActivity {
    protected List<HttpSubscriber> subscriptions;

    public void subscribe(Observable observable,HttpSubscriber subscriber)
    {
        observable.subscribe(subscriber);
        addSubscriptions(subscriber);
    }
    public void addSubscriptions(HttpSubscriber subscriber) {
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(subscriber);
    }

    /**
     * Walks the list, dismissing each live subscriber's dialog before unsubscribing it; entries
     * stay in the list, and ones already unsubscribed are skipped.
     */
    public void unSubscribes() {
        if (subscriptions == null || subscriptions.size() <= 0) {
            return;
        }
        for (int index = 0; index < subscriptions.size(); index++) {
            if (!subscriptions.get(index).isUnsubscribed()) {
                LogUtils.e("unSubscribes", "unsubscribe");
                subscriptions.get(index).setDialogDismiss();
                subscriptions.get(index).unsubscribe();
            }
        }
    }
}
