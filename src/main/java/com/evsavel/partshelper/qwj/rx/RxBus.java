/*
 * Process-wide event bus built on one serialized PublishProcessor. post pushes any object into it,
 * and toObservable returns the stream filtered to one class. Subscribers only get events posted
 * after they subscribe, because a PublishProcessor replays nothing.
 */
package com.evsavel.partshelper.qwj.rx;

import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.subscribers.SerializedSubscriber;

public class RxBus {

    /**
     * volatile makes the double-checked locking in getDefault publish a fully built instance to
     * other threads.
     */
    private static volatile RxBus sRxBus;

    private final FlowableProcessor<Object> mBus;

    private RxBus() {
        // toSerialized method made bus thread safe
        mBus = PublishProcessor.create().toSerialized();
    }

    public static RxBus getDefault() {
        if (sRxBus == null) {
            synchronized (RxBus.class) {
                if (sRxBus == null) {
                    sRxBus = new RxBus();
                }
            }
        }
        return sRxBus;
    }

    public void post(Object event) {
        Subscriber<Object> subscriber = new SerializedSubscriber<>(mBus);
        subscriber.onNext(event);
    }

    public <T> Flowable<T> toObservable(Class<T> eventType) {
        // ofType drops events that are not instances of eventType. Instances of its subclasses
        // still pass through.
        return mBus.ofType(eventType);
    }

    public boolean hasSubscribers() {
        return mBus.hasSubscribers();
    }
}
