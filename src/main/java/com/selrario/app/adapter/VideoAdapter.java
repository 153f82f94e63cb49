/*
 * Lists videos in a RecyclerView that must use a GridLayoutManager. onBindViewHolder casts each
 * row's layout params to GridLayoutManager.LayoutParams. Each row shows the cover, the uploader's
 * name, a title prefixed with a coloured "[column]" tag and the like count. The label and time
 * views are always hidden. A click opens the video detail by id, and the last row gets a 10 dp
 * bottom margin. The videos list is set by reference or grown through appendVideos.
 */
package com.selrario.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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
import com.selrario.app.bean.VodInfo;
import com.selrario.app.utils.ImageLoader2;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private Context context;
    private ImageLoader2 imageLoader;
    /**
     * Null until setVideos or a call to appendVideos with clear set to true; getItemCount then
     * reports 0.
     */
    private List<VodInfo> videos;

    public VideoAdapter(Context context) {
        this.context = context;
        this.imageLoader = new ImageLoader2(this.context);
    }

    /**
     * Stores the caller's list itself, so appendVideos without clear later adds into it.
     */
    public void setVideos(List<VodInfo> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    /**
     * clear starts a new list; otherwise vodInfos is added to the current list, which must already
     * exist. vodInfos must not be null.
     */
    public void appendVideos(boolean clear, List<VodInfo> vodInfos) {
        if (clear) {
            videos = new ArrayList<>();
        }
        videos.addAll(vodInfos);
        notifyDataSetChanged();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.view_video, parent, false);
        return new VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        final VodInfo vod = videos.get(position);
        imageLoader.loadImageWithPlaceholder(vod.getVodImg(), holder.pic, R.drawable.default_list);
        holder.name.setText(vod.getVodUserName());
        // Column "Art" and name "Intro" give "[Art]", then two tab characters, then "Intro".
        final String videoName = "[" + vod.getVodColumnName() + "]" + "\t\t" + vod.getVodName();
        SpannableString ss = new SpannableString(videoName);
        ForegroundColorSpan fc = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.aeaeae));
        if (!TextUtils.isEmpty(vod.getVodColumnName())) {
            // The span ends at column length + 2, so for "[Art]" it colours the 5 characters with
            // their brackets and leaves the tabs and name plain.
            ss.setSpan(fc, 0, vod.getVodColumnName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.title.setText(ss);
        } else {
            // An empty or null column name skips the bracket prefix, so the title is just the
            // video name.
            holder.title.setText(vod.getVodName());
        }
        // Both views are hidden on every bind, so no row shows them.
        holder.label.setVisibility(View.GONE);
        holder.time.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openVodDetail(context, vod.getVodId());
            }
        });
        holder.like.setText(vod.getVodZanNum());

        // extra bottom spacing below the last item
        if (position == videos.size() - 1) {
            // This cast holds only under a GridLayoutManager; other layout managers give params of
            // another class and the cast throws ClassCastException.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.bottomMargin = ScreenUtils.dpToPx(context, 10.0F);
            holder.itemView.setLayoutParams(params);
        }

    }

    @Override
    public int getItemCount() {
        // Reports 0 when the list is null or empty.
        return videos != null && videos.size() > 0 ? videos.size() : 0;
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView pic;
        TextView title, name, time, label, like;

        public VideoViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.iv_item_video_pic);
            title = (TextView) itemView.findViewById(R.id.tv_item_video_title);
            name = (TextView) itemView.findViewById(R.id.tv_item_video_name);
            time = (TextView) itemView.findViewById(R.id.tv_item_video_time);
            label = (TextView) itemView.findViewById(R.id.tv_item_video_label);
            like = (TextView) itemView.findViewById(R.id.tv_item_video_like);
        }
    }
}
