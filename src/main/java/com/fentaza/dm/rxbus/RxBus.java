package com.fentaza.dm.rxbus;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus of the SDK: events are posted under a string key, and register(key, type) gives the
 * posts of that key whose payload is of that type.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Subject<Event> bus = PublishSubject.<Event>create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public <T> Observable<T> register(final String key, final Class<T> type) {
        return bus.filter(new Predicate<Event>() {
            @Override
            public boolean test(Event event) {
                return key.equals(event.key) && type.isInstance(event.payload);
            }
        }).map(new Function<Event, T>() {
            @Override
            public T apply(Event event) {
                return type.cast(event.payload);
            }
        });
    }

    public void post(String key, Object payload) {
        bus.onNext(new Event(key, payload));
    }

    private static class Event {
        final String key;
        final Object payload;

        Event(String key, Object payload) {
            this.key = key;
            this.payload = payload;
        }
    }
}
