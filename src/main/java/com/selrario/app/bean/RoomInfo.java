/*
 * Keeps three room values parsed by Gson from the keys rs, dn and zan into roomPeople, maxDanmuNum
 * and roomZan. All are strings, so a caller converts them before comparing or adding.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

public class RoomInfo {

    @SerializedName("rs")
    private String roomPeople;
    @SerializedName("dn")
    private String maxDanmuNum;
    @SerializedName("zan")
    private String roomZan;

    public String getRoomZan() {
        return roomZan;
    }

    public void setRoomZan(String roomZan) {
        this.roomZan = roomZan;
    }

    public String getRoomPeople() {
        return roomPeople;
    }

    public void setRoomPeople(String roomPeople) {
        this.roomPeople = roomPeople;
    }

    public String getMaxDanmuNum() {
        return maxDanmuNum;
    }

    public void setMaxDanmuNum(String maxDanmuNum) {
        this.maxDanmuNum = maxDanmuNum;
    }
}
