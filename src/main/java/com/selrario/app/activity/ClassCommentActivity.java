/*
 * Shows the paged comment list for one class, passed in as the Parcelable "classDetailInfo" extra.
 * CommentPresenter3 loads pages and answers through onCommentsLoaded or onCommentsLoadFailed. The
 * first load, a pull-to-refresh, or an OK result for request code 3 asks for the first page, and
 * scrolling to the end asks for the next one. Adapter callbacks open a long-press menu for share,
 * reply, copy and report, send likes to the presenter and preview images in a popup. When a load
 * fails while the list is empty, a placeholder image is shown instead.
 */
package com.selrario.app.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.EduCommentAdapter;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.ClassDetailInfo;
import com.selrario.app.bean.EduComment;
import com.selrario.app.contract.EduCommentListCallback;
import com.selrario.app.dialog.HintDialog;
import com.selrario.app.presenter.CommentPresenter3;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.RecyclerLoadMore;
import com.selrario.app.utils.ShareUtils;
import com.selrario.app.utils.StatusBarUtils;
import com.selrario.app.utils.ToastUtils;
import com.selrario.app.view.ImagePreviewPopup;
import com.selrario.app.view.ListDividerDecoration;
import com.selrario.app.view.SpringFooter;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class ClassCommentActivity extends BaseActivity implements EduCommentListCallback {

    @BindView(R.id.rcv_comment)
    RecyclerView rcvComment;
    @BindView(R.id.sv_comment)
    SpringView svComment;
    @BindView(R.id.iv_child_nodata)
    ImageView ivChildNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private String classId;
    private boolean hasMore = true;
    private ClassDetailInfo classInfo;
    private ImagePreviewPopup replyPopup;
    private EduCommentAdapter commentAdapter;
    private CommentPresenter3 commentPresenter;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_news_comments);
        StatusBarUtils.setStatusBarDarkIcons(this);
    }

    @Override
    protected void initViews() {
        // The extra is required: classId is read from it at once, and the share action later uses
        // its image, names and description.
        classInfo = getIntent().getParcelableExtra("classDetailInfo");
        classId = classInfo.getClassId();
        commentPresenter = new CommentPresenter3(context, this);
        commentPresenter.loadComments(true, classId);
        replyPopup = new ImagePreviewPopup(context);
        svComment.setHeader(new SpringHeader(context));
        svComment.setFooter(new SpringFooter(context));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcvComment.setLayoutManager(layoutManager);
        rcvComment.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 1, R.color.dfdfdf));
        commentAdapter = new EduCommentAdapter(context, false);
        rcvComment.setAdapter(commentAdapter);
        // onRefresh reloads from the first page and onLoadmore is left empty.
        svComment.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                commentPresenter.loadComments(true, classId);
            }

            @Override
            public void onLoadmore() {
            }
        });
        bindAdapterCallbacks();
        // hasMore is a boolean copied at this point, where it is still true, so later updates to
        // the field do not reach loadMore.
        RecyclerLoadMore loadMore = new RecyclerLoadMore(context, rcvComment, hasMore, true);
        loadMore.setOnLoadMoreListener(new RecyclerLoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Passing false asks the presenter for the following page instead of restarting
                // from the first.
                commentPresenter.loadComments(false, classId);
            }
        });
    }

    @OnClick({R.id.iv_comment_back, R.id.tv_comment_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_comment_back:
                finish();
                break;
            case R.id.tv_comment_send:
                // A new top-level comment passes null as the target id, unlike a reply from the
                // menu.
                Navigator.openEduCommentEdit(context, classId, "comment", null);
                break;
        }
    }

    private void bindAdapterCallbacks() {
        commentAdapter.setOnCommentActionListener(new EduCommentAdapter.OnCommentActionListener() {
            @Override
            public void onCommentLongPress(String content, String commentId, String reportId) {
                showCommentMenu(content, commentId, reportId);
            }

            @Override
            public void onCommentLike(String commentId) {
                commentPresenter.likeComment(commentId);
            }

            @Override
            public void onImageClick(String imgUrl) {
                // The guard stops a second image tap from showing the popup again while it is
                // already open.
                if (!replyPopup.isShowing()) {
                    replyPopup.showImage(imgUrl, true);
                    replyPopup.showAtLocation((View) findViewById(R.id.activity_news_comment), Gravity.BOTTOM, 0, 0);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 3 reloads from the first page; any other result
        // leaves the list as it is.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            commentPresenter.loadComments(true, classId);
        }
    }

    /**
     * Each action captures the long-pressed comment's text and ids, so the dialog acts on that
     * comment only.
     */
    private void showCommentMenu(final String content, final String commentId, final String reportId) {
        HintDialog menu = new HintDialog(context);
        menu.show();
        menu.setListener(new HintDialog.HintActionListener() {
            @Override
            public void onShare() {
                // Shares the class rather than the comment, titled "class name - edu name" with
                // the class description, anchored on the activity's root view.
                ShareUtils.share(context, "class", classId, classInfo.getClassImg(),
                        classInfo.getClassName() + " - " + classInfo.getEduName(),
                        classInfo.getDescription(), findViewById(R.id.activity_news_comment));
            }

            @Override
            public void onReply() {
                // Replies are addressed to the pressed comment's id, which the editor receives
                // together with the class id.
                Navigator.openEduCommentEdit(context, classInfo.getClassId(), "reply", commentId);
            }

            @Override
            public void onCopy() {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(content);
                ToastUtils.show(context, getString(R.string.copy_success));
            }

            @Override
            public void onReport() {
                // The stored user id defaults to null when none has been saved, and it is passed
                // on as is.
                String userId = appHelper.getString("userId", null);
                commentPresenter.reportComment(userId, reportId);
            }
        });
    }

    @Override
    public void onCommentsLoaded(boolean refresh, List<EduComment> comments, boolean hasMore) {
        // Any successful load, even of an empty page, hides the no-data view.
        llNodata.setVisibility(View.GONE);
        this.hasMore = hasMore;
        // Both the refresh and load-more indicators are closed, whichever kind of load finished.
        svComment.onFinishFreshAndLoad();
        // The refresh flag tells the adapter whether to replace its comments or append this page
        // to them.
        commentAdapter.addComments(refresh, comments);
        if (!hasMore) {
            // When the presenter reports no further pages, a new footer replaces the current one.
            svComment.setFooter(new SpringFooter(context));
        }
    }

    @Override
    public void onCommentsLoadFailed() {
        svComment.onFinishFreshAndLoad();
        svComment.setFooter(new SpringFooter(context));
        // The placeholder appears only when nothing is listed, so a failed later page keeps the
        // existing comments on screen.
        if (commentAdapter != null) {
            int noDataCount = commentAdapter.getItemCount();
            if (noDataCount == 0) {
                llNodata.setVisibility(View.VISIBLE);
                //根据1-5的随机数 取相应待机图
                double d = Math.random() * 5 + 1;
                // d lies in [1,6), so truncation gives 1 to 5. For example, Math.random() of 0.73
                // makes d 4.65 and checkId 4, and the drawable named nodata4 is then resolved by
                // name.
                int checkId = (int) d;
                int img_id = getResources().getIdentifier("nodata" + checkId, "drawable", getPackageName());
                ivChildNodata.setImageResource(img_id);
            }
        }
    }
}
