/*
 * Shows a list of comments in a RecyclerView and reports user actions back through
 * CommentListener. addComments either replaces or extends the list, then rebinds everything.
 * Binding fills the avatar, name, formatted time, like count and content, and puts an "@name:"
 * prefix on replies. It also wires the like, tap and long-press actions to the listener set by
 * setListener. Each holder saves the like view's colors and drawables from its layout, so binding
 * can undo the "liked" look that a tap leaves on a recycled row.
 */
package com.selrario.app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.bean.VodComment;
import com.selrario.app.utils.DateUtils;
import com.selrario.app.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    private Context context;
    /**
     * Package-private. A refresh swaps in a new list object, so any outside reference to the old
     * list stops tracking the adapter's contents.
     */
    List<VodComment> comments;  // 评论列表
    private ImageLoader2 imageLoader;  // 图片加载器
    /**
     * May be null; every callback site checks it before calling.
     */
    CommentListener listener;

    /**
     * 评论列表
     */
    public CommentAdapter(Context context) {
        this.context = context;
        comments = new ArrayList<>();
        imageLoader = new ImageLoader2(this.context);
    }

    /**
     * 加载数据或更多数据
     * @param refresh 加载数据还是更多数据
     * @param comments 数据
     */
    public void addComments(boolean refresh, List<VodComment> comments) {
        // With refresh true, the old items are dropped; with false, the new page is appended. The
        // comments argument must not be null, because addAll is called on it directly.
        if (refresh)
            this.comments = new ArrayList<>();
        this.comments.addAll(comments);  // 添加数据到列表
        // Rebinds every row, not just the inserted range.
        notifyDataSetChanged();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        return new CommentViewHolder(view);  // 创建ViewHolder
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, int position) {
        final VodComment comment = comments.get(position);
        imageLoader.loadImageWithDefault(comment.getUserHeadImg(), holder.headerImage);
        holder.usernameText.setText(comment.getUserName());
        holder.timeText.setText(DateUtils.formatCommentTime(comment.getCommentTime()));
        holder.likeText.setText(comment.getCommentZan());
        // 复用时恢复点赞的默认状态
        holder.likeText.setEnabled(true);
        // The like tap handler changes this row's color, icon and enabled state. Without this
        // reset, a recycled row would show another comment as already liked.
        holder.likeText.setTextColor(holder.likeTextColors);
        holder.likeText.setCompoundDrawables(holder.likeDrawables[0], holder.likeDrawables[1],
                holder.likeDrawables[2], holder.likeDrawables[3]);

        // A reply target counts as absent when the id is empty or the literal "0". Only then is
        // the content shown without a prefix.
        if (TextUtils.isEmpty(comment.getReplyUserId()) || TextUtils.equals(comment.getReplyUserId(), "0")) {
            holder.contentText.setText(comment.getCommentContent());  // 前面无@信息
        } else {
            // For example, reply name "Tom" and content "hi" give "@Tom:hi".
            String commentText = "@" + comment.getReplyUserName() + ":" + comment.getCommentContent();
            SpannableString commentSpan = new SpannableString(commentText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.aeaeae));
            // 用户名称字体变灰色
            if (!TextUtils.isEmpty(comment.getReplyUserName()))
                commentSpan.setSpan(foregroundColorSpan, 0, comment.getReplyUserName().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else
                commentSpan.setSpan(foregroundColorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentText.setText(commentSpan);
        }

        holder.likeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new count comes from the stored like string plus one, e.g. "12" is shown as
                // "13". The VodComment is not changed, so a later rebind shows the stored count
                // again and re-enables the view.
                int likeCount = Integer.parseInt(comment.getCommentZan()) + 1;
                holder.likeText.setText(String.valueOf(likeCount));
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_comment_zan);
                // setCompoundDrawables draws using the drawable's existing bounds, so they are set
                // to its intrinsic minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.likeText.setCompoundDrawables(drawable, null, null, null);
                holder.likeText.setTextColor(ContextCompat.getColor(context, R.color.c347776));
                if (listener != null) {
                    listener.onCommentLike(comment.getCommentId());  // 点赞操作
                    // The view is disabled only after the like has been reported. With no
                    // listener, the look changes but the view stays tappable.
                    holder.likeText.setEnabled(false);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row opens the comment's video by its vod id.
                if (listener != null)
                    listener.onVideoClick(comment.getVodId());
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null)
                    listener.onCommentLongPress(comment.getCommentContent(), comment.getUserId(), comment.getCommentId());
                // Returning true consumes the long press, so the click and onVideoClick do not
                // also run on release.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null or empty.
        return comments == null || comments.size() <= 0 ? 0 : comments.size();
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    /**
     * The host implements these to open a video, act on a long-pressed comment, or send a like.
     */
    public interface CommentListener {
        void onVideoClick(String vodId);
        void onCommentLongPress(String commentText, String userId, String commentId);
        void onCommentLike(String commentId);
    }

    /**
     * Holds the row's views plus the like view's original styling, so each bind can restore it.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;   // 用户头像
        TextView usernameText;   // 用户名
        TextView timeText;       // 评论时间
        TextView contentText;    // 评论内容
        TextView likeText;       // 点赞数
        TextView moreText;       // 更多评论
        ColorStateList likeTextColors; // 点赞默认颜色
        Drawable[] likeDrawables;      // 点赞默认图标

        public CommentViewHolder(View view) {
            super(view);
            headerImage = (ImageView) view.findViewById(R.id.iv_item_comment_header);
            usernameText = (TextView) view.findViewById(R.id.tv_item_comment_username);
            timeText = (TextView) view.findViewById(R.id.tv_item_comment_time);
            contentText = (TextView) view.findViewById(R.id.tv_item_comment);
            likeText = (TextView) view.findViewById(R.id.tv_item_comment_like);
            // Read in the constructor, before any binding, so these are the layout's default color
            // and drawables (left, top, right, bottom) for the restore in onBindViewHolder.
            likeTextColors = likeText.getTextColors();
            likeDrawables = likeText.getCompoundDrawables();
            moreText = (TextView) view.findViewById(R.id.tv_comment_more);
        }
    }
}
