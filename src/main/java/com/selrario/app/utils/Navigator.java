/*
 * Static helpers that build an explicit intent for one screen, attach the extras that screen
 * reads, and start it. openIndexForResult, openEduCommentEdit, openCropper, openPersonalSetting,
 * openChangeInfo and openOrderDetailWithPrice use startActivityForResult with request codes 1000,
 * 3, 2, 1001, 1001 and 1002, which the caller's onActivityResult has to match. Those methods and
 * openLiveDetail cast the context to Activity, so they throw ClassCastException for any other
 * context. Extra keys are plain strings that must stay in step with what the target activities
 * read.
 */
package com.selrario.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.activity.ChangeInfoActivity;
import com.selrario.app.activity.ClassCommentActivity;
import com.selrario.app.activity.ClassDetailActivity;
import com.selrario.app.activity.CropperActivity;
import com.selrario.app.activity.EduCommentEditActivity;
import com.selrario.app.activity.FamousActivity;
import com.selrario.app.activity.FamousMoreActivity;
import com.selrario.app.activity.FamousWorkActivity;
import com.selrario.app.activity.FeedBackActivity;
import com.selrario.app.activity.FollowFansActivity;
import com.selrario.app.activity.GuideActivity;
import com.selrario.app.activity.IndexActivity;
import com.selrario.app.activity.IntroduceDetailActivity;
import com.selrario.app.activity.LiveDetailActivity;
import com.selrario.app.activity.LiveRecordDetailActivity;
import com.selrario.app.activity.MineClassActivity;
import com.selrario.app.activity.MineCollectActivity;
import com.selrario.app.activity.MineReplyActivity;
import com.selrario.app.activity.MineWebActivity;
import com.selrario.app.activity.NewsCommentsActivity;
import com.selrario.app.activity.NewsDetailActivity;
import com.selrario.app.activity.OrderActivity;
import com.selrario.app.activity.OrderDetailActivity;
import com.selrario.app.activity.PersonalSettingActivity;
import com.selrario.app.activity.RecommentActivity;
import com.selrario.app.activity.SearchActivity;
import com.selrario.app.activity.SettingActivity;
import com.selrario.app.activity.VideoMoreActivity;
import com.selrario.app.activity.VipActivity;
import com.selrario.app.activity.VodDetailActivity;
import com.selrario.app.activity.WebActivity;
import com.selrario.app.bean.ClassDetailInfo;
import com.selrario.app.bean.IndexRecommend;
import com.selrario.app.bean.LiveDetailInfo;
import com.selrario.app.bean.NewsDetailInfo;
import com.selrario.app.bean.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class Navigator {
    public static void startMainActivity(Context context, boolean isUpdate) {
        Intent intent = new Intent(context, MainActivity.class);
        // The same isUpdate key is used by openGuide.
        intent.putExtra("isUpdate", isUpdate);
        context.startActivity(intent);
    }

    /**
     * LoginChecker.checkLogin arrives here when no user id is stored; the result comes back under
     * request code 1000.
     */
    public static void openIndexForResult(Context context) {
        ((Activity) context).startActivityForResult(new Intent(context, IndexActivity.class), 1000);
    }

    public static void openSearch(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    public static void openNewsDetail(Context context, String newsId) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("newsId", newsId);
        context.startActivity(intent);
    }

    public static void openVideoMore(Context context, boolean isLive, List<TabInfo> infoList) {
        Intent intent = new Intent(context, VideoMoreActivity.class);
        intent.putExtra("isLive", isLive);
        // The list must really be an ArrayList, or this raw cast throws. Its TabInfo elements are
        // written as Parcelables.
        intent.putParcelableArrayListExtra("infoList", (ArrayList) infoList);
        context.startActivity(intent);
    }

    public static void openVideoMoreAt(Context context, boolean isLive, List<TabInfo> infoList, int position) {
        Intent intent = new Intent(context, VideoMoreActivity.class);
        intent.putExtra("isLive", isLive);
        // Carries the same extras as openVideoMore plus an int position.
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("infoList", (ArrayList) infoList);
        context.startActivity(intent);
    }

    public static void openVodDetail(Context context, String vodId) {
        Intent intent = new Intent(context, VodDetailActivity.class);
        intent.putExtra("vodId", vodId);
        context.startActivity(intent);
    }

    public static void openLiveRecordDetail(Context context, String liveId) {
        Intent intent = new Intent(context, LiveRecordDetailActivity.class);
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }

    public static void openLiveDetail(Context context, LiveDetailInfo liveDetailInfo) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("liveDetailInfo", liveDetailInfo);
        // overridePendingTransition is called right after startActivity so the custom in/out
        // animations replace the default transition; this needs an Activity context.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    public static void openNewsComments(Context context, NewsDetailInfo newsDetailInfo) {
        Intent intent = new Intent(context, NewsCommentsActivity.class);
        intent.putExtra("newsDetailInfo", newsDetailInfo);
        context.startActivity(intent);
    }

    public static void openClassDetail(Context context, String classId, boolean isPlay) {
        Intent intent = new Intent(context, ClassDetailActivity.class);
        intent.putExtra("classId", classId);
        // Two extras, a String id and a boolean flag, which the target reads under these exact
        // keys.
        intent.putExtra("isPlay", isPlay);
        context.startActivity(intent);
    }

    public static void openEduCommentEdit(Context context, String classId, String type, String replyId) {
        // Three String extras are passed unchanged; the result returns under request code 3.
        Intent intent = new Intent(context, EduCommentEditActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("type", type);
        intent.putExtra("replyId", replyId);
        ((Activity) context).startActivityForResult(intent, 3);
    }

    public static void openClassComment(Context context, ClassDetailInfo classDetailInfo) {
        Intent intent = new Intent(context, ClassCommentActivity.class);
        intent.putExtra("classDetailInfo", classDetailInfo);
        context.startActivity(intent);
    }

    public static void openWeb(Context context, String title, String isShare, String urlString, boolean isContent) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("isShare", isShare);
        // The URL goes under the key "url". isShare is a String while isContent is a boolean, so
        // the target must read each with the matching getter.
        intent.putExtra("url", urlString);
        intent.putExtra("isContent", isContent);
        context.startActivity(intent);
    }

    public static void openFollowFans(Context context, String type) {
        Intent intent = new Intent(context, FollowFansActivity.class);
        // type is a String here; openChangeInfo and openOrder pass an int under the same key name.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void openSettings(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    public static void openFamous(Context context, String teacherId) {
        Intent intent = new Intent(context, FamousActivity.class);
        // The teacher id travels under the key famousId, not teacherId.
        intent.putExtra("famousId", teacherId);
        context.startActivity(intent);
    }

    public static void openFamousMore(Context context, String teacherId, String isVideo) {
        Intent intent = new Intent(context, FamousMoreActivity.class);
        intent.putExtra("famousId", teacherId);
        // The isVideo argument is stored under the key "type".
        intent.putExtra("type", isVideo);
        context.startActivity(intent);
    }

    public static void openIntroduceDetail(Context context, String type, String loadId) {
        Intent intent = new Intent(context, IntroduceDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("loadId", loadId);
        context.startActivity(intent);
    }

    public static void openFamousWork(Context context, String worksId) {
        Intent intent = new Intent(context, FamousWorkActivity.class);
        intent.putExtra("worksId", worksId);
        context.startActivity(intent);
    }

    public static void openCropper(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CropperActivity.class);
        // Every extra in the bundle is copied onto the intent; the result returns under request
        // code 2.
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, 2);
    }

    /**
     * Request code 1001 is shared with openChangeInfo, so the caller cannot tell the two results
     * apart by code alone.
     */
    public static void openPersonalSetting(Context context) {
        ((Activity) context).startActivityForResult(new Intent(context, PersonalSettingActivity.class), 1001);
    }

    public static void openChangeInfo(Context context, int type) {
        Intent intent = new Intent(context, ChangeInfoActivity.class);
        // type is an int extra here, so the target must read it with getIntExtra.
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 1001);
    }

    public static void openMineWeb(Context context, String type) {
        Intent intent = new Intent(context, MineWebActivity.class);
        // This type is a String, unlike the int type in openChangeInfo and openOrder.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void openMineClass(Context context) {
        context.startActivity(new Intent(context, MineClassActivity.class));
    }

    public static void openMineReply(Context context) {
        context.startActivity(new Intent(context, MineReplyActivity.class));
    }

    public static void openFeedBack(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    public static void openMineCollect(Context context) {
        context.startActivity(new Intent(context, MineCollectActivity.class));
    }

    public static void openVip(Context context) {
        context.startActivity(new Intent(context, VipActivity.class));
    }

    public static void openOrder(Context context, int type) {
        Intent intent = new Intent(context, OrderActivity.class);
        // type is an int extra here as well.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void openRecommend(Context context, IndexRecommend indexRecommend) {
        Intent intent = new Intent(context, RecommentActivity.class);
        // The recommendation object is passed whole as a single extra.
        intent.putExtra("indexRecommend", indexRecommend);
        context.startActivity(intent);
    }

    public static void openOrderDetail(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public static void openOrderDetailWithPrice(Context context, boolean isOrder, String type, String typeId, String titleName, String price, String score, String coupon) {
        // Targets the same activity as openOrderDetail but sends pricing extras instead of
        // orderId. price, score and coupon are passed as unparsed strings, and the result returns
        // under request code 1002.
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("isOrder", isOrder);
        intent.putExtra("type", type);
        intent.putExtra("typeId", typeId);
        intent.putExtra("titleName", titleName);
        intent.putExtra("price", price);
        intent.putExtra("score", score);
        intent.putExtra("coupon", coupon);
        ((Activity) context).startActivityForResult(intent, 1002);
    }

    public static void openGuide(Context context, boolean isUpdate) {
        Intent intent = new Intent(context, GuideActivity.class);
        // The isUpdate key is shared with startMainActivity.
        intent.putExtra("isUpdate", isUpdate);
        context.startActivity(intent);
    }
}
