/*
 * Describes one column tab, filled by Gson and passable between components as a Parcelable. The
 * Parcel constructor reads cId, tabName and image in the order writeToParcel writes them.
 */
package com.selrario.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Name：TabInfo
 * Dsc：栏目
 */
public class TabInfo implements Parcelable {

    @SerializedName("cid")
    private String cId;
    @SerializedName("cname")
    private String tabName;
    @SerializedName("cimg")
    private String image;

    /**
     * This public no-argument constructor lets code create an empty tab and then fill it with
     * setTabName.
     */
    public TabInfo() {
    }

    protected TabInfo(Parcel in) {
        cId = in.readString();
        tabName = in.readString();
        image = in.readString();
    }

    public static final Creator<TabInfo> CREATOR = new Creator<TabInfo>() {
        @Override
        public TabInfo createFromParcel(Parcel in) {
            return new TabInfo(in);
        }

        @Override
        public TabInfo[] newArray(int size) {
            return new TabInfo[size];
        }
    };

    public String getcId() {
        return cId;
    }

    public String getTabName() {
        return tabName;
    }

    /**
     * tabName is the only field that can change after construction.
     */
    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order identical to the one in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cId);
        dest.writeString(tabName);
        dest.writeString(image);
    }
}
