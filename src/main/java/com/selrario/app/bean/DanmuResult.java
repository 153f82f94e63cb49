package com.selrario.app.bean;

import java.util.List;

/**
 * Pairs a list of DanmuInfo entries with one RoomInfo. Neither field is annotated or initialised,
 * so both start out null until set.
 */
public class DanmuResult {

    private List<DanmuInfo> dmlist;
    private RoomInfo room;

    public RoomInfo getRoom() {
        return room;
    }

    public void setRoom(RoomInfo room) {
        this.room = room;
    }

    public List<DanmuInfo> getDmlist() {
        return dmlist;
    }

    public void setDmlist(List<DanmuInfo> dmlist) {
        this.dmlist = dmlist;
    }
}
