/*
 * Shows the paged comment list for one video and the actions on each comment. initViews reads the
 * VodDetailInfo argument stored by newInstance and builds CommentPresenter2 with this fragment as
 * its callback. It then requests the first page, and the presenter answers through
 * onCommentsLoaded or onCommentsLoadFailed. Pull-to-refresh asks for the first page again and
 * reaching the list bottom asks for the next one. A long press opens a HintDialog offering share,
 * reply, copy and report. A posted reply sends a bus event and reloads the list, and onDestroy
 * releases the presenter's event subscriptions.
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
import com.selrario.app.adapter.CommentAdapter;
import com.selrario.app.base.BaseFragment;
import com.selrario.app.bean.VodComment;
import com.selrario.app.bean.VodDetailInfo;
import com.selrario.app.contract.VodCommentCallback;
import com.selrario.app.presenter.CommentPresenter2;
import com.selrario.app.presenter.VodDetailPresenter;
import com.selrario.app.dialog.CommentDialogFragment;
import com.selrario.app.dialog.HintDialog;
import com.selrario.app.utils.RecyclerLoadMore;
import com.selrario.app.utils.RxBus;
import com.selrario.app.utils.IndexedObject;
import com.selrario.app.utils.ShareUtils;
import com.selrario.app.utils.ToastUtils;
import com.selrario.app.view.ListDividerDecoration;
import com.selrario.app.view.SpringFooter;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.socialize.utils.ContextUtil;

import java.util.List;

public class VodCommentFragment extends BaseFragment implements VodCommentCallback{

    @BindView(R.id.rcv_vod_comment)
    RecyclerView rcvVodComment;
    @BindView(R.id.sv_vod_comment)
    SpringView svVodComment;
    @BindView(R.id.iv_child_nodata)
    ImageView ivChildNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    private CommentAdapter commentAdapter;
    private CommentDialogFragment commentDialog;
    /**
     * Holds the has-more flag from the latest onCommentsLoaded result.
     */
    private boolean hasMore = true;
    private String vodId;
    private CommentPresenter2 presenter;
    VodDetailInfo vodDetailInfo;

    /**
     * The detail is stored as a Parcelable under "vodDetailInfo", the key initViews reads, so a
     * fragment recreated from its arguments gets it back.
     */
    public static VodCommentFragment newInstance(VodDetailInfo info) {
        VodCommentFragment fragment = new VodCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("vodDetailInfo", info);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vod_comment;
    }

    @Override
    protected void initViews() {
        // getArguments() returns null unless the fragment was created through newInstance.
        vodDetailInfo = getArguments().getParcelable("vodDetailInfo");
        vodId = vodDetailInfo.getVodId();
        presenter = new CommentPresenter2(context2, this);
        // true requests the first page; the load-more listener below passes false for the pages
        // that follow.
        presenter.loadComments(true, vodId);

        // One dialog instance is kept so onReply can check whether it is already showing.
        commentDialog = new CommentDialogFragment().newInstance("comment");
        commentAdapter = new CommentAdapter(context2);
        rcvVodComment.setAdapter(commentAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvVodComment.setLayoutManager(llm);
        rcvVodComment.addItemDecoration(new ListDividerDecoration(context2, LinearLayoutManager.VERTICAL, 1, R.color.dfdfdf));
        //下拉刷新上拉加载
        svVodComment.setHeader(new SpringHeader(context2));
        svVodComment.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadComments(true, vodId);
            }

            @Override
            public void onLoadmore() {

            }
        });

        new RecyclerLoadMore(context2, rcvVodComment, hasMore, true).setOnLoadMoreListener(new RecyclerLoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reaching the bottom of the list requests the next page with isFirst false.
                presenter.loadComments(false, vodId);
            }
        });

        //长按点击监听
        commentAdapter.setListener(new CommentAdapter.CommentListener() {
            @Override
            public void onVideoClick(String content) {

            }

            @Override
            public void onCommentLike(String id) {
                presenter.likeComment(id);
            }

            @Override
            public void onCommentLongPress(String comment, String userId, String commentId) {
                showCommentActions(comment, userId, commentId);
            }
        });

    }

    /**
     * Opens the action dialog for one long-pressed comment. content is used for copy, userId
     * becomes the addressee of a reply and commentId identifies the comment being reported.
     */
    private void showCommentActions(final String content, final String userId, final String commentId) {
        final HintDialog hintDialog = new HintDialog(context2);
        hintDialog.show();
        hintDialog.setListener(new HintDialog.HintActionListener() {
            @Override
            public void onShare() {//立即分享
                ShareUtils.share(context2, "vod", vodId, vodDetailInfo.getVodImg(), vodDetailInfo.getVodName(), vodDetailInfo.getDescription(), getView());
            }

            @Override
            public void onReply() {//回复他
                // getDialog() is null before the first show, so either condition means the dialog
                // is closed; this blocks a second show while it is visible.
                if (commentDialog.getDialog() == null || !commentDialog.getDialog().isShowing())
                {
                    commentDialog.show(getFragmentManager(), "comment");
                    // The listener is replaced on each show and captures this comment's userId, so
                    // a submitted reply is addressed to the comment that was long-pressed last.
                    commentDialog.setOnSubmitListener(new CommentDialogFragment.SubmitListener() {
                        @Override
                        public void onSubmit(String msg) {
                            presenter.submitComment(vodId, msg,appHelper.getUserInfo().getUserId(), userId);
                        }
                    });
                }
            }

            @Override
            public void onCopy() {//复制内容
                ClipboardManager clipboard = (ClipboardManager) context2.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(content);
                ToastUtils.show(context2, getString(R.string.copy_success));
            }

            @Override
            public void onReport() {
                // The reporter id comes from the stored "userId" entry and is null when no entry
                // is stored.
                presenter.reportComment(appHelper.getString("userId",null), commentId);

            }
        });

    }

    @Override
    public void onCommentsLoaded(boolean isFirst, List<VodComment> list, boolean hasMore) {
        // Any load result hides the empty-state view shown by onCommentsLoadFailed.
        llNodata.setVisibility(View.GONE);
        this.hasMore = hasMore;
        svVodComment.onFinishFreshAndLoad();
        // isFirst tells the adapter whether this page starts the list or continues it.
        commentAdapter.addComments(isFirst, list);
        // The footer is installed once no more pages remain.
        if (!hasMore)
        {
            svVodComment.onFinishFreshAndLoad();
            svVodComment.setFooter(new SpringFooter(context2));
        }
    }

    @Override
    public void onReplyPosted() {
        // Posts an IndexedObject with code 1 on the bus under VodDetailPresenter's class name, so
        // subscribers to that key hear of the reply. The reload from the first page then makes the
        // new reply appear.
        RxBus.getInstance().dispatch(VodDetailPresenter.class.getName(),new IndexedObject(1,null));
        presenter.loadComments(true, vodId);
    }

    @Override
    public void onLoadStart() {
        // The presenter's load-start callback is answered with a first-page load.
        presenter.loadComments(true, vodId);
    }

    @Override
    public void onCommentsLoadFailed() {
        // Ends any running refresh or load-more animation before the empty state is shown.
        svVodComment.onFinishFreshAndLoad();
        svVodComment.setFooter(new SpringFooter(context2));

        llNodata.setVisibility(View.VISIBLE);
        // Math.random() lies in [0,1), so this gives 1 to 5. For example, 0.73 gives 4.65, which
        // is cast to 4 and selects the drawable named "nodata4".
        int random = (int) (Math.random()*5+1);
        // The drawable is looked up by name in the app package; getIdentifier returns 0 when no
        // drawable has that name.
        int drawableId = getResources().getIdentifier("nodata" + random, "drawable", ContextUtil.getPackageName());
        ivChildNodata.setImageResource(drawableId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribeEvents();
    }
}
