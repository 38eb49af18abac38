/*
 * Groups RxJava Disposables by a string tag in one shared instance, so all subscriptions made
 * under a tag can be disposed together. RxObserver registers each subscription here under its key,
 * and clear(tag) disposes them and forgets the tag.
 */
package com.symevia.environmentmonitor.retrofit.retrofit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RxManager {

    private static RxManager rxManager;
    private Map<String, CompositeDisposable> map;

    private RxManager() {
        map = new HashMap<>();
    }

    public static RxManager getInstance() {
        if (rxManager == null) {
            rxManager = new RxManager();
        }
        return rxManager;
    }

    public void add(String tag, Disposable d) {
        // A repeated tag adds to the existing CompositeDisposable; a new tag gets a fresh one.
        if (map.keySet().contains(tag)) {
            map.get(tag).add(d);
        } else {
            CompositeDisposable compositeDisposable = new CompositeDisposable();
            compositeDisposable.add(d);
            map.put(tag, compositeDisposable);
        }

    }

    public void clear(String tag) {
        if (map.keySet().contains(tag)) {
            // Disposing through the composite cancels every subscription under the tag; removing
            // the entry makes the next add for this tag start a new composite. An unknown tag does
            // nothing.
            map.get(tag).clear();
            map.remove(tag);
        }
    }

}
