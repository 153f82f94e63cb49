/*
 * Shows a fixed number of home-page recommendation cards without binding any item data. Every card
 * gets the same fixed title text. The time and label views are hidden when showExtras is false.
 * The count and the extras flag are set once in the constructor and never changed.
 */
package com.selrario.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.utils.ImageLoader2;

/**
 * 主页点播和直播推荐Adapter
 */
public class VideoLiveAdapter extends RecyclerView.Adapter<VideoLiveAdapter.VideoLiveViewHolder> {
    private Context context;
    private ImageLoader2 imageLoader;  // 图片加载器
    /**
     * Returned as-is by getItemCount, so this is exactly the number of rows created.
     */
    private int count;  // 显示个数
    private boolean showExtras;  // 是否显示时间和标签

    /**
     * @param count 显示个数
     * @param showExtras 是否显示时间和标签
     */
    public VideoLiveAdapter(Context context, int count, boolean showExtras) {
        this.context = context;
        this.count = count;
        this.imageLoader = new ImageLoader2(context);
        this.showExtras = showExtras;
    }

    @Override
    public VideoLiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_live, parent, false);
        return new VideoLiveViewHolder(view);  // 创建ViewHolder
    }

    @Override
    public void onBindViewHolder(VideoLiveViewHolder holder, int position) {
        // Every row, whatever its position, shows the same fixed title; no other view in the
        // holder is filled.
        SpannableString titleSpan = new SpannableString("[教育]最大的功力打进去，用最大的勇气打出来。");
        holder.titleText.setText(titleSpan);
        // The views are only ever hidden, never shown again; showExtras is fixed for the adapter's
        // life, so every row agrees.
        if (!showExtras) {
            holder.durationText.setVisibility(View.GONE);
            holder.labelText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    class VideoLiveViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;     // 缩略图
        TextView durationText;   // 时间
        TextView nameText;       // 上传用户
        TextView likeText;       // 点赞数
        TextView labelText;      // 标签：直播，直播预约，直播回看
        TextView titleText;      // 标题

        public VideoLiveViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.iv_item_video_pic);
            durationText = (TextView) view.findViewById(R.id.tv_item_video_time);
            labelText = (TextView) view.findViewById(R.id.tv_item_video_label);
            nameText = (TextView) view.findViewById(R.id.tv_item_video_name);
            likeText = (TextView) view.findViewById(R.id.tv_item_video_like);
            titleText = (TextView) view.findViewById(R.id.tv_item_video_title);
        }
    }
}
