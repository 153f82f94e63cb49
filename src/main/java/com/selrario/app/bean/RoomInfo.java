package com.selrario.app.bean;

import com.a.a.a.c;

public class RoomInfo {

    /**
     * The people count, the danmu limit and the like count are all Strings. Parse them and check
     * for null before comparing or adding.
     */
    @c(a = "rs")
    private String roomPeople;
    @c(a = "dn")
    private String maxDanmuNum;
    @c(a = "zan")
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
