/*
 * Binds a list of EduComment beans to RecyclerView rows inflated from item_edu_comment, one
 * CommentViewHolder per row. Callers fill the list through addComments or setComments, and both
 * call notifyDataSetChanged. getItemCount then decides how many rows show, capped at six when
 * limitItems is set. fillCommentView runs on each bind and resets every view it touches, including
 * the zan count's colour and drawables captured when the holder was made, so a recycled row does
 * not keep the state of an earlier click. Zan clicks, long presses and image taps are forwarded to
 * the optional OnCommentActionListener.
 */
package com.selrario.app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.bean.EduComment;
import com.selrario.app.utils.DateUtils;
import com.selrario.app.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class EduCommentAdapter extends RecyclerView.Adapter {
    /**
     * Backing list. setComments replaces it with the caller's list as given, and addComments with
     * clean set replaces it with a fresh ArrayList.
     */
    List<EduComment> comments;
    /**
     * When true, getItemCount shows at most six rows, however many comments are held.
     */
    boolean limitItems;
    private Context context;
    /**
     * One loader is made per adapter from its context and shared by every row for the avatar and
     * the four comment images.
     */
    private ImageLoader2 imageLoader;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillCommentView((CommentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public EduCommentAdapter(Context context, boolean limitItems) {
        this.context = context;
        this.limitItems = limitItems;
        comments = new ArrayList<>();
        imageLoader = new ImageLoader2(this.context);
    }

    /**
     * Appends items to the current list, so with clean false they go into whatever list is held,
     * including one handed in through setComments. With clean true the reference is swapped for a
     * new list rather than clearing the old one, so a list the caller still holds is left as it
     * was.
     */
    public void addComments(boolean clean, List<EduComment> items) {
        if (clean) {
            comments = new ArrayList<>();
        }
        comments.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list reference rather than copying it, then redraws every row.
     */
    public void setComments(List<EduComment> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    public CommentViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(
                R.layout.item_edu_comment, parent, false);
        return new CommentViewHolder(view);
    }

    /**
     * Called on every bind. Each view is set on both branches of its conditions, so a recycled
     * holder shows only this comment's data.
     */
    public void fillCommentView(final CommentViewHolder holder, int position) {
        final EduComment comment = comments.get(position);
        // The avatar uses the loader's default-image variant, while the four comment images below
        // use plain loadImage.
        imageLoader.loadImageWithDefault(comment.getUserHeadImg(), holder.avatar);
        holder.userName.setText(comment.getUserName());
        holder.time.setText(DateUtils.formatCommentTime(comment.getCommentTime()));
        holder.zanCount.setText(comment.getCommentZan());
        // Restores the zan view to its state from when the holder was built. A click below
        // disables it and swaps its colour and left drawable, and without this reset a recycled
        // row would keep those changes.
        holder.zanCount.setEnabled(true);
        holder.zanCount.setTextColor(holder.zanColors);
        holder.zanCount.setCompoundDrawables(holder.zanDrawables[0], holder.zanDrawables[1],
                holder.zanDrawables[2], holder.zanDrawables[3]);
        imageLoader.loadImage(comment.getImg1(), holder.image1);
        imageLoader.loadImage(comment.getImg2(), holder.image2);
        imageLoader.loadImage(comment.getImg3(), holder.image3);
        imageLoader.loadImage(comment.getImg4(), holder.image4);

        // A reply user id that is empty or "0" means the comment is not a reply, so only the plain
        // content is shown, or the view is hidden when there is none.
        if (TextUtils.isEmpty(comment.getReplyUserId()) || TextUtils.equals(comment.getReplyUserId(), "0")) {
            //没有回复，直接赋值内容
            if (!TextUtils.isEmpty(comment.getContent())) {
                holder.content.setText(comment.getContent());
                holder.content.setVisibility(View.VISIBLE);
            } else {
                holder.content.setVisibility(View.GONE);
            }
        } else {
            // Reply text is built as "@" + name + ":" + content. For example, a name "Ann" and
            // content "hi" give "@Ann:hi".
            String aborContent = "@" + comment.getReplyUserName() + ":" + comment.getContent();
            SpannableString spStr = new SpannableString(aborContent);
            ForegroundColorSpan styleSpan = new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.ababab));
            if (!TextUtils.isEmpty(comment.getReplyUserName())) {
                // Colours from index 0 up to, but not including, name length + 1. This covers the
                // "@" and the name but not the colon: for "@Ann:hi" that is indexes 0 to 3.
                spStr.setSpan(styleSpan, 0, comment.getReplyUserName().length() + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // With no reply name, only the "@" at index 0 is coloured.
                spStr.setSpan(styleSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.content.setText(spStr);
            holder.content.setVisibility(View.VISIBLE);
        }

        // The image row is hidden only when all four image fields are empty. Otherwise it shows,
        // with loadImage already called for each of the four slots.
        if (TextUtils.isEmpty(comment.getImg1()) && TextUtils.isEmpty(comment.getImg2()) && TextUtils.isEmpty(comment.getImg3()) && TextUtils.isEmpty(comment.getImg4())) {
            holder.imageContainer.setVisibility(View.GONE);
        } else {
            holder.imageContainer.setVisibility(View.VISIBLE);
        }

        holder.zanCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts from the bean's zan value rather than the text on screen, so the shown
                // number is that value plus one: "7" becomes 8. The bean itself is left unchanged.
                // A value that is not an integer makes parseInt throw NumberFormatException.
                int zance = Integer.parseInt(comment.getCommentZan());
                zance = zance + 1;
                holder.zanCount.setText(String.valueOf(zance));

                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_comment_zan);
                // setCompoundDrawables needs bounds set beforehand, so they are taken from the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.zanCount.setCompoundDrawables(drawable, null, null, null);
                holder.zanCount.setTextColor(ContextCompat.getColor(context, R.color.c347776));
                // The view is disabled only after the listener is told. With no listener set the
                // count can be tapped again, but each tap still shows the bean's value plus one.
                if (listener != null) {
                    listener.onCommentLike(comment.getCommentId());
                    holder.zanCount.setEnabled(false);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null)
                    listener.onCommentLongPress(comment.getContent(), comment.getCommentUserId(), comment.getCommentId());
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        holder.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on an empty image slot are ignored. The same check guards the other three
                // images.
                if(listener!=null&&!TextUtils.isEmpty(comment.getImg1())){
                    listener.onImageClick(comment.getImg1());
                }
            }
        });
        holder.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null&&!TextUtils.isEmpty(comment.getImg2())){
                    listener.onImageClick(comment.getImg2());
                }
            }
        });
        holder.image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null&&!TextUtils.isEmpty(comment.getImg3())){
                    listener.onImageClick(comment.getImg3());
                }
            }
        });
        holder.image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null&&!TextUtils.isEmpty(comment.getImg4())){
                    listener.onImageClick(comment.getImg4());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows. With limitItems, for example, ten comments give 6
        // and four comments give 4.
        if (comments != null && comments.size() > 0) {
            if (limitItems) {
                if (comments.size() > 5) {
                    return 6;
                } else {
                    return comments.size();
                }
            } else {
                return comments.size();
            }
        } else {
            return 0;
        }
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView userName;
        TextView time;
        TextView content;
        TextView zanCount;
        /**
         * Looked up in the constructor but not set by fillCommentView.
         */
        TextView moreText;
        ColorStateList zanColors;
        Drawable[] zanDrawables;

        ImageView image1,image2,image3,image4;
        LinearLayout imageContainer;

        public CommentViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_item_comment_header);
            userName = (TextView) itemView.findViewById(R.id.tv_item_comment_username);
            time = (TextView) itemView.findViewById(R.id.tv_item_comment_time);
            content = (TextView) itemView.findViewById(R.id.tv_item_comment);
            zanCount = (TextView) itemView.findViewById(R.id.tv_item_comment_like);
            // Captured once from the freshly inflated layout, so fillCommentView can restore the
            // zan view's original colour after a click has changed it.
            zanColors = zanCount.getTextColors();
            // getCompoundDrawables returns four entries in left, top, right, bottom order, which
            // matches the indexes used when restoring them.
            zanDrawables = zanCount.getCompoundDrawables();
            moreText = (TextView) itemView.findViewById(R.id.tv_comment_more);
            image1 = (ImageView) itemView.findViewById(R.id.iv_edu_img1);
            image2 = (ImageView) itemView.findViewById(R.id.iv_edu_img2);
            image3 = (ImageView) itemView.findViewById(R.id.iv_edu_img3);
            image4 = (ImageView) itemView.findViewById(R.id.iv_edu_img4);
            imageContainer = (LinearLayout) itemView.findViewById(R.id.ll_edu_comment);
        }
    }

    /**
     * Optional. Every callback site checks it for null, so leaving it unset simply drops the
     * events.
     */
    OnCommentActionListener listener;

    public void setOnCommentActionListener(OnCommentActionListener listener){
        this.listener = listener;
    }
    public interface OnCommentActionListener{
        void onCommentLike(String commentId);
        void onCommentLongPress(String content,String userId,String commentId);
        void onImageClick(String url);
    }
}
