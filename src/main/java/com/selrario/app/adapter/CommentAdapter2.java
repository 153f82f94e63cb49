/*
 * Fills RecyclerView rows with comments. appendComments replaces or extends the list and redraws
 * every row. onBindViewHolder fills the avatar, name, formatted time, like count and content of
 * each row. It also forwards like, click and long-click events to an optional
 * OnCommentActionListener. Each holder records the like view's original colours and drawables when
 * it is created, so that binding can undo the liked look a like click leaves on a recycled row.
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
import com.selrario.app.bean.LiveComment;
import com.selrario.app.utils.DateUtils;
import com.selrario.app.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter2 extends RecyclerView.Adapter<CommentAdapter2.CommentViewHolder> {

    /**
     * Starts empty and is swapped for a new list on refresh, so rows always index straight into
     * it.
     */
    List<LiveComment> comments;
    private Context context;
    private ImageLoader2 imageLoader;
    /**
     * May be null: a like click then still changes the row's look but reports nothing, and clicks
     * and long presses do nothing.
     */
    OnCommentActionListener listener;

    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    public CommentAdapter2(Context context) {
        this.context = context;
        comments = new ArrayList<>();
        this.imageLoader = new ImageLoader2(this.context);
    }

    /**
     * With isRefresh the old rows are dropped and only commentList is shown; otherwise it is added
     * after them. commentList must not be null, because ArrayList.addAll throws
     * NullPointerException on null.
     */
    public void appendComments(boolean isRefresh, List<LiveComment> commentList) {
        if (isRefresh) {
            comments = new ArrayList<>();
        }
        comments.addAll(commentList);

        notifyDataSetChanged();
    }


    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        return new CommentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, int position) {
        final LiveComment comment = comments.get(position);
        imageLoader.loadImageWithDefault(comment.getUserHeadImg(), holder.header);
        holder.username.setText(comment.getUserName());
        holder.time.setText(DateUtils.formatTime(comment.getCommentTime()));
        holder.like.setText(comment.getCommentZan());
        // Resets the like view to enabled with its original colour and drawables, because a
        // recycled holder may still show the liked state of another comment.
        holder.like.setEnabled(true);
        holder.like.setTextColor(holder.likeColors);
        holder.like.setCompoundDrawables(holder.likeDrawables[0], holder.likeDrawables[1],
                holder.likeDrawables[2], holder.likeDrawables[3]);

        // A reply user id that is empty, null or "0" is not treated as a reply, so the content is
        // shown plain.
        if (TextUtils.isEmpty(comment.getReplyUserId()) || TextUtils.equals(comment.getReplyUserId(), "0")) {
            holder.content.setText(comment.getCommentContent());
        } else {
            StringBuilder sb = new StringBuilder();
            // For reply user name "Ann" and content "hi" this builds "@Ann:hi".
            sb.append("@").append(comment.getReplyUserName()).append(":").append(comment.getCommentContent());
            SpannableString ss = new SpannableString(sb.toString());
            ForegroundColorSpan fc = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ababab));
            if (!TextUtils.isEmpty(comment.getReplyUserName())) {
                // The span ends at name length + 1, so for "@Ann:hi" it colours indices 0 to 3
                // ("@Ann") and leaves the colon and content uncoloured.
                ss.setSpan(fc, 0, comment.getReplyUserName().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // With an empty reply name only the "@" is coloured.
                ss.setSpan(fc, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            holder.content.setText(ss);
        }
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses the count shown at bind time, so a count that is not a number throws
                // NumberFormatException; a count of "5" shows "6". The comment's own count is not
                // changed here, so a later rebind shows the old value again.
                int likes = Integer.parseInt(comment.getCommentZan());
                likes++;
                holder.like.setText(String.valueOf(likes));
                Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_comment_zan);
                // setCompoundDrawables draws using the drawable's bounds, so they must be set
                // first or the icon has no size.
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                holder.like.setCompoundDrawables(d, null, null, null);
                holder.like.setTextColor(ContextCompat.getColor(context, R.color.c347776));
                // The view changes even with no listener, but the button is disabled only once the
                // like has been reported, which stops repeated reports from the same row.
                if (listener != null) {
                    listener.onCommentLike(comment.getCommentId());
                    holder.like.setEnabled(false);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(comment.getLiveId());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(comment.getCommentContent(), comment.getUserId(), comment.getCommentId());
                }
                // Returning true consumes the long press, so the click listener does not also fire
                // when the finger lifts.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        // Gives 0 when the list is null or empty, otherwise its size.
        return comments != null && comments.size() > 0 ? comments.size() : 0;
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        TextView username, time, content, like, more;
        ImageView header;
        ColorStateList likeColors;
        Drawable[] likeDrawables;

        public CommentViewHolder(View itemView) {
            super(itemView);
            header = (ImageView) itemView.findViewById(R.id.iv_item_comment_header);
            username = (TextView) itemView.findViewById(R.id.tv_item_comment_username);
            time = (TextView) itemView.findViewById(R.id.tv_item_comment_time);
            content = (TextView) itemView.findViewById(R.id.tv_item_comment);
            like = (TextView) itemView.findViewById(R.id.tv_item_comment_like);
            // Records the inflated default colour and drawables, which onBindViewHolder restores
            // on every bind.
            likeColors = like.getTextColors();
            likeDrawables = like.getCompoundDrawables();
            more = (TextView) itemView.findViewById(R.id.tv_comment_more);
        }
    }


    public interface OnCommentActionListener {

        void onItemClick(String liveId);

        /**
         * The replyUserId parameter receives the comment's getUserId value.
         */
        void onItemLongClick(String content, String replyUserId, String commentId);

        void onCommentLike(String commentId);
    }

}
