/*
 * Shows the comment list for one news item and lets the user post comments, reply, copy, share and
 * report. The news item arrives as a Parcelable in the launching intent, and CommentPresenter does
 * all the loading and posting. The presenter reports back through the NewsCommentCallback methods
 * at the end of the file, which update the adapter, the spring view and the no-data placeholder. A
 * pull-to-refresh loads the first page and scrolling loads later pages. One comment dialog is
 * reused for both new comments and replies.
 */
package com.selrario.app.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.CommentAdapter3;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.NewsComment;
import com.selrario.app.bean.NewsDetailInfo;
import com.selrario.app.contract.NewsCommentCallback;
import com.selrario.app.presenter.CommentPresenter;
import com.selrario.app.dialog.CommentDialogFragment;
import com.selrario.app.dialog.HintDialog;
import com.selrario.app.utils.RecyclerLoadMore;
import com.selrario.app.utils.StatusBarUtils;
import com.selrario.app.utils.ShareUtils;
import com.selrario.app.utils.ToastUtils;
import com.selrario.app.view.ListDividerDecoration;
import com.selrario.app.view.SpringFooter;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class NewsCommentsActivity extends BaseActivity implements NewsCommentCallback {

    @BindView(R.id.rcv_comment)
    RecyclerView rcvComment;
    @BindView(R.id.sv_comment)
    SpringView svComment;
    @BindView(R.id.iv_child_nodata)
    ImageView ivChildNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private CommentAdapter3 adapter;
    private CommentPresenter presenter;
    private CommentDialogFragment commentDialog;
    private ClipboardManager clipboardManager;
    private String newsId;
    /**
     * Updated from each successful load. It is not read again after initViews.
     */
    private boolean hasMore = true;
    private NewsDetailInfo newsDetailInfo;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_news_comments);
        StatusBarUtils.setStatusBarDarkIcons(this);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // The launching intent must carry this extra; without it the next line throws
        // NullPointerException.
        newsDetailInfo = intent.getParcelableExtra("newsDetailInfo");
        newsId = newsDetailInfo.getNewsId();
        presenter = new CommentPresenter(context, this);
        adapter = new CommentAdapter3(context, false, newsDetailInfo);
        rcvComment.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvComment.setLayoutManager(layoutManager);
        rcvComment.addItemDecoration(new ListDividerDecoration(context,
                LinearLayoutManager.VERTICAL, 1, R.color.dfdfdf));

        svComment.setHeader(new SpringHeader(context));
        svComment.setFooter(new SpringFooter(context));
        // One dialog instance serves both comments and replies. Whichever submit listener was set
        // when it was last shown decides what a submit sends.
        commentDialog = new CommentDialogFragment().newInstance("comment");
        // The first page is requested at once; a pull-to-refresh repeats the same request with
        // isRefresh true.
        presenter.loadComments(true, newsId);
        svComment.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadComments(true, newsId);
            }

            @Override
            public void onLoadmore() {

            }
        });
        setListeners();
        new RecyclerLoadMore(context, rcvComment, hasMore, true).setOnLoadMoreListener(new RecyclerLoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadComments(false, newsId);
            }
        });
    }

    private void setListeners() {
        adapter.setListener(new CommentAdapter3.CommentActionListener() {
            @Override
            public void onCommentLongPress(String content, String userId, String commentId) {
                // 长按弹窗
                showOptionsDialog(content, userId, commentId);
            }

            @Override
            public void onNewsClick(String newsId) {

            }

            @Override
            public void onLikeClick(String commentId) {
                presenter.likeComment(commentId);
            }
        });


    }

    @OnClick({R.id.iv_comment_back, R.id.tv_comment_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_comment_back:
                finish();
                break;
            case R.id.tv_comment_send:
                // Only shows the dialog when it has never been shown or is not showing now, so a
                // second tap while it is open does nothing.
                if (commentDialog.getDialog() == null || !commentDialog.getDialog().isShowing()) {
                    commentDialog.show(getSupportFragmentManager(), "comment");
                    commentDialog.setOnSubmitListener(new CommentDialogFragment.SubmitListener() {
                        @Override
                        public void onSubmit(String input) {
                            // Posts a top-level comment as the current user; onCommentPosted then
                            // reloads the first page.
                            presenter.submitComment(newsId, input, appHelper.getUserInfo().getUserId());
                        }
                    });
                }
                break;
        }
    }

    private void showOptionsDialog(final String content, final String userId, final String commentId) {
        final HintDialog hintDialog = new HintDialog(context);
        hintDialog.show();
        hintDialog.setListener(new HintDialog.HintActionListener() {
            @Override
            public void onShare() {
                //分享
                ShareUtils.share(context, "news", newsId, newsDetailInfo.getNewsImg(), newsDetailInfo.getNewsName(),
                        newsDetailInfo.getDescription(), findViewById(R.id.activity_news_comment));
            }

            @Override
            public void onReply() {
                //回复
                if (commentDialog.getDialog() == null || !commentDialog.getDialog().isShowing()) {
                    commentDialog.show(getSupportFragmentManager(), "comment");
                    commentDialog.setOnSubmitListener(new CommentDialogFragment.SubmitListener() {
                        @Override
                        public void onSubmit(String input) {
                            // A reply carries the id of the long-pressed comment's author along
                            // with the typed text.
                            presenter.submitReply(newsId, input, appHelper.getUserInfo().getUserId(), userId);
                        }
                    });
                }
            }

            @Override
            public void onCopy() {
                // Put on the system clipboard, the copied comment text replaces whatever it held.
                clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                clipboardManager.setText(content);
                ToastUtils.show(context, getString(R.string.copy_success));
            }

            @Override
            public void onReport() {
                //举报
                presenter.submitReport(appHelper.getString("userId", (String) null), commentId);
            }
        });
    }

    @Override
    public void onCommentsLoaded(boolean isRefresh, List<NewsComment> comments, boolean hasMore) {
        // Any successful load hides the placeholder, even if the page is empty.
        llNodata.setVisibility(View.GONE);
        this.hasMore = hasMore;
        // Ends the refresh or load-more animation before the list changes.
        svComment.onFinishFreshAndLoad();
        adapter.updateComments(isRefresh, comments, newsDetailInfo);
        // On the last page the footer is replaced with a fresh SpringFooter.
        if (!hasMore) {
            svComment.setFooter(new SpringFooter(context));
        }
    }

    @Override
    public void onCommentPosted(String content) {
        // Shows a generic success text rather than the posted text. It then reloads the first
        // page so the list reflects the change.
        ToastUtils.show(context, getString(R.string.success));
        presenter.loadComments(true, newsId);
    }

    @Override
    public void onCommentsLoadFailed() {
        svComment.onFinishFreshAndLoad();
        svComment.setFooter(new SpringFooter(context));
        // The placeholder appears only when the list is empty, so a failed later page leaves
        // loaded comments on screen.
        if (adapter != null && adapter.getItemCount() == 0) {
            llNodata.setVisibility(View.VISIBLE);
            // Math.random() is in [0, 1), so 1 + it × 5 truncates to an int from 1 to 5; for
            // example 0.62 gives 4.1, so 4.
            int random = (int) (1 + Math.random() * (5 - 1 + 1));
            // Looks up the drawable named "nodata" plus that number; getIdentifier returns 0 if no
            // such drawable exists.
            int resId = getResources().getIdentifier("nodata" + random, "drawable", getPackageName());
            ivChildNodata.setImageResource(resId);
        }
    }


}
