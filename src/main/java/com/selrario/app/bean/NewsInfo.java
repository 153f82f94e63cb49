/*
 * Gson target for one news list item. Its keys nid, nname, nimg, nhit, ntime and ndescription are
 * the same ones NewsDetailInfo reads for the full article.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：NewsInfo
 * Dsc：资讯
 */
public class NewsInfo {

    @SerializedName("nid")
    private String newsId;
    @SerializedName("nname")
    private String newsName;
    @SerializedName("nimg")
    private String newsImg;
    /**
     * ncolumnname gives the column the item belongs to.
     */
    @SerializedName("ncolumnname")
    private String columnName;
    /**
     * nhit and ntime keep the server's key names and their raw string values.
     */
    @SerializedName("nhit")
    private String nhit;
    @SerializedName("ntime")
    private String ntime;
    @SerializedName("ndescription")
    private String description;

    public String getNewsId() {
        return newsId;
    }

    public String getNewsName() {
        return newsName;
    }

    public String getNewsImg() {
        return newsImg;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getNhit() {
        return nhit;
    }

    public String getNtime() {
        return ntime;
    }

    public String getDescription() {
        return description;
    }
}
