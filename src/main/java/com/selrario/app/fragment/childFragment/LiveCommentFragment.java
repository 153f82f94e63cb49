/*
 * Shows and pages the comments of one live item, taken from the "liveDetailInfo" parcelable
 * argument. A long press opens a menu to share, reply, copy or report. initViews requests the
 * first page through LiveCommentPresenter, then wires the adapter, pull-to-refresh and scroll
 * load-more to loadComments, and the presenter answers through the LiveCommentCallback methods.
 * After a reply is posted, an RxBus event goes to the key named after LiveDetailPresenter and the
 * list reloads. onDestroy unsubscribes the presenter.
 */
package com.selrario.app.fragment.childFragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selrario.app.R;
import com.selrario.app.adapter.CommentAdapter2;
import com.selrario.app.base.BaseFragment;
import com.selrario.app.bean.LiveComment;
import com.selrario.app.bean.LiveDetailInfo;
import com.selrario.app.contract.LiveCommentCallback;
import com.selrario.app.dialog.CommentDialogFragment;
import com.selrario.app.dialog.HintDialog;
import com.selrario.app.presenter.LiveCommentPresenter;
import com.selrario.app.presenter.LiveDetailPresenter;
import com.selrario.app.utils.IndexedObject;
import com.selrario.app.utils.RecyclerLoadMore;
import com.selrario.app.utils.RxBus;
import com.selrario.app.utils.ShareUtils;
import com.selrario.app.utils.ToastUtils;
import com.selrario.app.view.ListDividerDecoration;
import com.selrario.app.view.SpringFooter;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.socialize.utils.ContextUtil;

import java.util.List;

/**
 * 直播详情-评论界面
 */

public class LiveCommentFragment extends BaseFragment implements LiveCommentCallback {
    /**
     * Assigned by LiveCommentFragment_ViewBinding; null before binding and after unbind.
     */
    @BindView(R.id.rcv_vod_comment) RecyclerView rcvLiveComment;
    @BindView(R.id.sv_vod_comment) SpringView svLiveComment;
    @BindView(R.id.iv_child_nodata) ImageView ivChildNodata;
    @BindView(R.id.ll_nodata) LinearLayout llNodata;

    private LiveCommentPresenter presenter;
    /**
     * Both are set in initViews from the argument. liveId keys every load, submit and share.
     */
    private LiveDetailInfo liveDetail;
    private String liveId;
    /**
     * Created once and reused for every reply. Each reply replaces its submit listener, so the
     * latest commentId is the one replied to.
     */
    private CommentDialogFragment commentDialog;
    private CommentAdapter2 commentAdapter;
    /**
     * Starts true and is passed by value to RecyclerLoadMore in initViews. Later assignments
     * update only this field.
     */
    private boolean hasMore = true;

    /**
     * initViews reads the info back under the same key, so it must not be null.
     */
    public static LiveCommentFragment newInstance(LiveDetailInfo info) {
        LiveCommentFragment fragment = new LiveCommentFragment();
        Bundle args = new Bundle();
        args.putParcelable("liveDetailInfo", info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_vod_comment;
    }

    /**
     * The first page is requested before the adapter and layout manager are attached.
     */
    @Override protected void initViews() {
        liveDetail = getArguments().getParcelable("liveDetailInfo");
        liveId = liveDetail.getLiveId();

        presenter = new LiveCommentPresenter(context2, this);
        presenter.loadComments(true, liveId);
        commentDialog = new CommentDialogFragment().newInstance("comment");
        commentAdapter = new CommentAdapter2(context2);
        rcvLiveComment.setAdapter(commentAdapter);
        svLiveComment.setHeader(new SpringHeader(context2));
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvLiveComment.setLayoutManager(layoutManager);
        rcvLiveComment.addItemDecoration(
                new ListDividerDecoration(context2, LinearLayoutManager.VERTICAL, 1, R.color.dfdfdf));

        svLiveComment.setListener(new SpringView.OnFreshListener() {
            @Override public void onRefresh() {// header
                presenter.loadComments(true, liveId);
            }

            // Empty because paging is driven by RecyclerLoadMore below.
            @Override public void onLoadmore() {// footer
            }
        });

        // Passes true for a linear layout. Its listener loads the next page with isRefresh false.
        new RecyclerLoadMore(context2, rcvLiveComment, hasMore, true).setOnLoadMoreListener(
                new RecyclerLoadMore.OnLoadMoreListener() {
                    @Override public void onLoadMore() {
                        presenter.loadComments(false, liveId);
                    }
                });
        // A long press opens the action menu, a plain click does nothing, and a like is forwarded
        // by commentId.
        commentAdapter.setListener(new CommentAdapter2.OnCommentActionListener() {
            @Override public void onItemLongClick(String content, final String commentId, final String reportId) {
                showCommentMenu(content, commentId, reportId);
            }

            @Override public void onItemClick(String commentId) { }

            @Override public void onCommentLike(String commentId) {
                presenter.likeComment(commentId);
            }
        });
    }

    /**
     * The dialog is shown before its listener is set. Share sends the live item itself, not the
     * comment text. Reply targets commentId, while report sends reportId together with the stored
     * user id.
     */
    private void showCommentMenu(final String content, final String commentId, final String reportId) {
        HintDialog hintDialog = new HintDialog(context2);
        hintDialog.show();
        hintDialog.setListener(new HintDialog.HintActionListener() {
            @Override
            public void onShare() {
                ShareUtils.share(context2, "live",liveId,liveDetail.getLiveImg(),liveDetail.getLiveName(),liveDetail.getDescription(),getView());
            }

            @Override
            public void onReply() {
                commentDialog.show(getFragmentManager(), "comment");
                commentDialog.setOnSubmitListener(new CommentDialogFragment.SubmitListener() {
                    @Override public void onSubmit(String content) {
                        // Requires appHelper.getUserInfo() to return a user here, since its id is read
                        // without a check.
                        presenter.submitComment(liveId, content,
                                appHelper.getUserInfo().getUserId(), commentId);
                    }
                });
            }

            @Override
            public void onCopy() {
                // Only the comment text passed to this menu is copied.
                ClipboardManager c = (ClipboardManager) context2.getSystemService(Context.CLIPBOARD_SERVICE);
                c.setText(content);
                ToastUtils.show(context2, getString(R.string.copy_success));
            }

            @Override
            public void onReport() {
                presenter.reportComment(appHelper.getString("userId", null), reportId);
            }
        });
    }

    /**
     * Sends IndexedObject(1, null) under LiveDetailPresenter's class name, then reloads from the
     * first page so the new reply appears.
     */
    @Override public void onReplyPosted() {
        RxBus.getInstance().dispatch(LiveDetailPresenter.class.getName(),new IndexedObject(1,null));
        presenter.loadComments(true, liveId);
    }

    /**
     * Any load start from the presenter becomes a full first-page reload.
     */
    @Override public void onLoadStart() {
        presenter.loadComments(true, liveId);
    }

    /**
     * The footer is set on every failure, and the no-data image appears only when the adapter
     * holds no comments. The index lies between 1 and 5, as in the random drawable choice of
     * CollectResultFragment.
     */
    @Override public void onCommentsLoadFailed() {
        svLiveComment.onFinishFreshAndLoad();
        svLiveComment.setFooter(new SpringFooter(context2));
        if (commentAdapter != null && commentAdapter.getItemCount() == 0) {
            llNodata.setVisibility(View.VISIBLE);
            int i = (int) (Math.random() * 5D + 1D);// 随机一张nodata的图片显示
            int drawableRes =
                    getResources().getIdentifier("nodata" + i, "drawable", ContextUtil.getPackageName());
            ivChildNodata.setImageResource(drawableRes);
        }
    }

    /**
     * On the last page, the animation is finished a second time before the footer is added.
     */
    @Override public void onCommentsLoaded(boolean isRefresh, List<LiveComment> data, boolean hasMore) {
        llNodata.setVisibility(View.GONE);
        this.hasMore = hasMore;
        svLiveComment.onFinishFreshAndLoad();
        commentAdapter.appendComments(isRefresh, data);
        if (!hasMore) {
            svLiveComment.onFinishFreshAndLoad();
            svLiveComment.setFooter(new SpringFooter(context2));
        }
    }

    /**
     * Assumes initViews has run, because presenter is used here without a null check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribeEvents();
    }
}
