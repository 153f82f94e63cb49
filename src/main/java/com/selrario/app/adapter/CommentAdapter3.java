/*
 * Shows a news item's comments in a RecyclerView: either all of them or, in limited mode, the
 * first five followed by a "more" row that opens the full comment screen for the held news detail.
 * Lists arrive through updateComments, which appends or replaces, or through setComments, which
 * swaps in the caller's list. onCreateViewHolder and onBindViewHolder pass the work to
 * inflateViewHolder and bindComment, which pick the layout and the binding from getItemViewType.
 * Row taps, long presses and likes go to the CommentActionListener set with setListener, if one is
 * set. A like also updates the row's count and icon in place.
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
import com.selrario.app.bean.NewsComment;
import com.selrario.app.bean.NewsDetailInfo;
import com.selrario.app.utils.DateUtils;
import com.selrario.app.utils.ImageLoader2;
import com.selrario.app.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter3 extends RecyclerView.Adapter {
    private Context context;
    /**
     * Package-visible and replaced outright by setComments, so it may be null or a list owned by
     * the caller; getItemCount treats null as empty.
     */
    List<NewsComment> comments;
    /**
     * When true, getItemCount caps the adapter at six rows and position 5 becomes the "more" row.
     */
    private boolean limited;
    /**
     * Passed to the navigator when the more row is tapped; each updateComments call replaces it.
     */
    private NewsDetailInfo newsDetail;
    CommentActionListener listener;
    private ImageLoader2 imageLoader;

    /**
     * View type ids returned by getItemViewType and checked in inflateViewHolder and bindComment;
     * any type other than itemTypeComment inflates the more layout.
     */
    private final int itemTypeComment = 1;
    private final int itemTypeMore = 2;

    public CommentAdapter3(Context context, boolean limited, NewsDetailInfo newsDetail) {
        this.context = context;
        this.limited = limited;
        this.newsDetail = newsDetail;
        comments = new ArrayList<>();
        imageLoader = new ImageLoader2(this.context);
    }

    /**
     * Appends newsComment to the current list, first starting a fresh list when clear is true or
     * the list is null, then redraws every row. Example: with 3 comments held, clear false and 4
     * new ones gives 7 comments, shown as 6 rows in limited mode.
     */
    public void updateComments(boolean clear, List<NewsComment> newsComment, NewsDetailInfo newsDetail) {
        if (clear || comments == null) {
            comments = new ArrayList<>();
        }
        this.newsDetail = newsDetail;
        comments.addAll(newsComment);
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list object itself rather than a copy; a null list shows no rows.
     */
    public void setComments(List<NewsComment> newsComment) {
        comments = newsComment;
        notifyDataSetChanged();
    }

    public CommentViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == itemTypeComment) {
            view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_comment_more, parent, false);
        }
        CommentViewHolder holder = new CommentViewHolder(view);
        return holder;
    }

    /**
     * The more row still fetches the comment at its position, and that entry exists because the
     * more row appears only when more than five comments are held.
     */
    public void bindComment(final CommentViewHolder holder, int position) {
        int type = getItemViewType(position);
        final NewsComment comment = comments.get(position);
        if (type == itemTypeMore) {
            holder.moreLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openNewsComments(context, newsDetail);
                }
            });
        } else {
            imageLoader.loadImageWithDefault(comment.getUserHeadImg(), holder.headerImage);
            holder.userName.setText(comment.getUserName());
            holder.time.setText(DateUtils.formatCommentTime(comment.getCommentTime()));
            holder.likeCount.setText(comment.getCommentZanNum());
            // Restores the enabled state, text colours and drawables captured in the holder's
            // constructor, since a recycled row may still carry the liked look set by an earlier
            // tap.
            holder.likeCount.setEnabled(true);
            holder.likeCount.setTextColor(holder.likeColors);
            holder.likeCount.setCompoundDrawables(holder.likeDrawables[0], holder.likeDrawables[1], holder.likeDrawables[2], holder.likeDrawables[3]);
            // An empty or "0" commented-user id marks a top-level comment, which is shown as plain
            // text; any other id turns the text into a reply with an "@name:" prefix.
            if (TextUtils.isEmpty(comment.getCommentedUserId()) || TextUtils.equals(comment.getCommentedUserId(), "0")) {
                holder.content.setText(comment.getComment());
            } else {
                String str = "@" + comment.getCommentedUserName() + ":" + comment.getComment();
                SpannableString spannableString = new SpannableString(str);
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ababab));
                if (!TextUtils.isEmpty(comment.getCommentedUserName())) {
                    // Greys "@" plus the name but not the colon. Example: name "Ann" and text "hi"
                    // give "@Ann:hi", with the span covering 0 to 4 exclusive, that is "@Ann".
                    spannableString.setSpan(span, 0, comment.getCommentedUserName().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // With no name, only the leading "@" is greyed.
                    spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.content.setText(spannableString);
            }
            holder.likeCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts up from the bound comment's stored value, not from the displayed
                    // text, and the stored comment itself is not changed.
                    int previous = Integer.parseInt(comment.getCommentZanNum());
                    previous++;
                    holder.likeCount.setText(String.valueOf(previous));
                    holder.likeCount.setTextColor(ContextCompat.getColor(context, R.color.c347776));
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_comment_zan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.likeCount.setCompoundDrawables(drawable, null, null, null);
                    if (listener != null) {
                        listener.onLikeClick(comment.getCommentId());
                        // The button is disabled only once a listener has been told; with no
                        // listener, each further tap shows the stored count plus one again.
                        holder.likeCount.setEnabled(false);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNewsClick(comment.getNewsId());
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onCommentLongPress(comment.getComment(), comment.getCommentUserId(), comment.getCommentId());
                    }
                    // Returning true consumes the long press, so the row's click does not also fire.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 5, the sixth row, is the more row, and only in limited mode; getItemCount
        // makes that position exist only when more than five comments are held.
        if (limited && position == 5) {
            return itemTypeMore;
        }
        return itemTypeComment;
    }

    @Override
    public int getItemCount() {
        // Example: 8 comments in limited mode give 6 rows (five comments and the more row), 3
        // comments give 3, and an empty or null list gives 0.
        int count = 0;
        if (comments != null && comments.size() > 0) {
            if (limited) {
                if (comments.size() > 5) {
                    count = 6;
                } else {
                    count = comments.size();
                }
            } else {
                count = comments.size();
            }
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindComment((CommentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * One holder type serves both layouts, so any view missing from the inflated layout is null
     * after findViewById.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;
        TextView userName;
        TextView time;
        TextView content;
        TextView likeCount;
        TextView moreLabel;
        ColorStateList likeColors;
        Drawable[] likeDrawables;

        public CommentViewHolder(View view) {
            super(view);
            headerImage = (ImageView) view.findViewById(R.id.iv_item_comment_header);
            userName = (TextView) view.findViewById(R.id.tv_item_comment_username);
            time = (TextView) view.findViewById(R.id.tv_item_comment_time);
            content = (TextView) view.findViewById(R.id.tv_item_comment);
            likeCount = (TextView) view.findViewById(R.id.tv_item_comment_like);
            moreLabel = (TextView) view.findViewById(R.id.tv_comment_more);
            // Captures the like view's starting colours and drawables once, so bindComment can
            // restore them on every rebind; this is skipped when the layout has no like view.
            if (likeCount != null) {
                likeColors = likeCount.getTextColors();
                likeDrawables = likeCount.getCompoundDrawables();
            }
        }
    }

    /**
     * Callbacks for row taps, long presses and like taps; each is skipped while no listener is
     * set.
     */
    public interface CommentActionListener {
        void onNewsClick(String newsId);

        void onCommentLongPress(String comment, String userId, String commentId);

        void onLikeClick(String commentId);
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }
}
