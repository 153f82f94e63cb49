/*
 * Holds the androidver string, bound by Gson to the key of the same name.
 */
package com.selrario.app.bean;

public class VersionNum {

    private String androidver;

    public String getAndroidver() {
        return androidver;
    }

    public void setAndroidver(String androidver) {
        this.androidver = androidver;
    }

    /**
     * Delegates to Object.toString, so it prints the class name and hash code, not androidver.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
