/*
 * Pairs an int index with an arbitrary payload object. Both are mutable and stored as given, so
 * callers cast the payload back themselves.
 */
package com.selrario.app.utils;

public class IndexedObject {

    private int index;

    private Object payload;

    public IndexedObject(int i, Object p) {
        index = i;
        payload = p;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

}
