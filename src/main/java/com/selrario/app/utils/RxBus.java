/*
 * Lets components exchange events through per-tag lists of PublishSubjects held in a lazily
 * created singleton. register adds a new subject under a tag and returns it. dispatch pushes an
 * object to every subject under a tag, and unregister removes one subject and drops tags left
 * empty.
 */
package com.selrario.app.utils;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;

public class RxBus {
    private static RxBus instance;
    private ConcurrentHashMap<Object, List<rx.subjects.Subject>> subjects = new ConcurrentHashMap<>();


    public synchronized static RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus() {
    }

    /**
     * 注册事件源
     */
    public synchronized <T> Observable<T> register(@NonNull Object tag, @NonNull Class<T> clazz) {
        List<rx.subjects.Subject> subjectList = subjects.get(tag);
        if (subjectList == null) {
            subjectList = new CopyOnWriteArrayList<>();
            subjects.put(tag, subjectList);
        }
        rx.subjects.PublishSubject<T> subject = rx.subjects.PublishSubject.create();
        subjectList.add(subject);
        return subject;
    }

    /**
     * 取消监听
     */
    public synchronized void unregister(@NonNull Object tag, @NonNull Observable flowable) {
        List<rx.subjects.Subject> subjectList = subjects.get(tag);
        if (subjectList != null) {
            subjectList.remove(flowable);
            if (subjectList.size() == 0) {
                subjects.remove(tag);
            }
        }
    }

    /**
     * 发送消息
     */
    public void post(@NonNull Object object) {
        // The tag is the fully qualified class name string. register(Foo.class.getName(),
        // Foo.class) receives post(new Foo()), while registering with Foo.class itself as the tag
        // would not.
        dispatch(object.getClass().getName(), object);
    }

    /**
     * 发送信息
     */
    public void dispatch(@NonNull Object id, @NonNull Object o) {
        // Not synchronized, but CopyOnWriteArrayList allows iteration while others register.
        // onNext runs on the caller's thread, and only observers already subscribed to a subject
        // see the event.
        List<rx.subjects.Subject> subjectList = subjects.get(id);
        if (subjectList != null && subjectList.size() > 0) {
            for (rx.subjects.Subject subject : subjectList) {
                subject.onNext(o);
            }
        }
    }

}
