/*
 * Feeds a RecyclerView a banner at position 0, followed by one row per LiveInfo. updateLives
 * replaces or extends the row list, and setBanners sets the banner data; both trigger a full
 * rebind. Binding a video row fills its title, user, cover, start time, like count and a status
 * label chosen from the live status. A tap passes the status and id to the OnLiveClickListener.
 * When a holder is recycled, its cover image is cleared and its banner released.
 */
package com.selrario.app.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.utils.BannerHelper;
import com.selrario.app.utils.DateUtils;
import com.selrario.app.utils.ImageLoader2;
import com.selrario.app.utils.ScreenUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class LiveAdapter3 extends RecyclerView.Adapter<LiveAdapter3.LiveViewHolder> {
    private final int typeVideo = 1;
    private final int typeBanner = 2;
    private Context context;
    private List<LiveInfo> lives;
    private List<BannerInfo> banners;
    private ImageLoader2 imageLoader;
    LiveAdapter3.OnLiveClickListener listener;

    public LiveAdapter3(Context context) {
        this.context = context;
        this.imageLoader = new ImageLoader2(context);
        this.lives = new ArrayList<>();
    }

    /**
     * A null list is stored as is and handed to BannerHelper whenever row 0 binds.
     */
    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    /**
     * With isFirstPage, a new list replaces the old one; otherwise rows are appended. For example,
     * a page of 10 followed by a second page of 10 gives 20 rows plus the banner. The argument
     * must not be null, because addAll is called with it.
     */
    public void updateLives(boolean isFirstPage, List<LiveInfo> lives) {
        if (isFirstPage) {
            this.lives = new ArrayList<>();
        }
        this.lives.addAll(lives);
        notifyDataSetChanged();
    }

    @Override
    public LiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(LiveViewHolder holder, int position) {
        fillHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // lives is assigned in the constructor and in updateLives, so the count is its size plus
        // the banner row. Three lives give four items, and an empty list still shows the banner.
        return lives != null ? lives.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the banner type; every other position is a video row.
        return position == 0 ? typeBanner : typeVideo;
    }

    public void setListener(OnLiveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewRecycled(LiveViewHolder holder) {
        recycleHolder(holder);
    }

    public LiveViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == typeBanner) {
            // The view type decides the layout, so a holder built for one type is only rebound at
            // positions of that type.
            view = LayoutInflater.from(context).inflate(R.layout.banner_default, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.view_video, parent, false);
        }
        LiveViewHolder viewHolder = new LiveViewHolder(view);
        return viewHolder;
    }

    public void fillHolder(LiveViewHolder holder, int position) {
        if (getItemViewType(position) == typeBanner) {
            BannerHelper.setupBanner(context, banners, holder.banner, holder.bannerLabel);
        } else {
            // Rows are offset by the banner: position 1 shows lives.get(0), and position 3 shows
            // lives.get(2).
            final LiveInfo liveInfo = lives.get(position - 1);
            holder.title.setText(liveInfo.getLiveName());
            holder.userName.setText(liveInfo.getLiveUserName());
            imageLoader.loadImageWithPlaceholder(liveInfo.getLiveImg(), holder.cover, R.drawable.default_list);
            holder.time.setText(DateUtils.formatTime(liveInfo.getLiveStartTime()));
            holder.likeCount.setText(liveInfo.getLiveZanNum());
            // Only statuses "2", "4" and "5" set the label text and background here.
            switch (liveInfo.getLiveStatus()) {
                case "2":
                    holder.statusLabel.setText("查看");
                    holder.statusLabel.setBackgroundResource(R.drawable.shape_live_label_playback);
                    break;
                case "4":
                    holder.statusLabel.setText("预约");
                    holder.statusLabel.setBackgroundResource(R.drawable.shape_live_label_order);
                    break;
                case "5":
                    holder.statusLabel.setText("周宁");
                    holder.statusLabel.setBackgroundResource(R.drawable.shape_live_label_living);
                    break;
            }
            // The listener field is read at click time, so setListener may be called after
            // binding; clicks do nothing while it is null.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLiveClick(liveInfo.getLiveStatus(), liveInfo.getLiveId());
                    }
                }
            });
        }
        //最后一项 设置底部间距 10dp
        if (lives.size() != 0 && position == lives.size()) {
            // Because of the banner row, the last video row sits at position lives.size(). With 5
            // lives, position 5 gets a 10dp bottom margin converted to pixels. The cast requires
            // the RecyclerView to use a GridLayoutManager.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.dpToPx(context, 10.0F);
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * One holder class serves both layouts, and fields whose ids are absent from the inflated view
     * stay null.
     */
    class LiveViewHolder extends RecyclerView.ViewHolder {
        Banner banner;
        TextView bannerLabel;
        ImageView cover;
        TextView time;
        TextView statusLabel;
        TextView userName;
        TextView likeCount;
        TextView title;

        public LiveViewHolder(View view) {
            super(view);
            banner = (Banner) view.findViewById(R.id.index_banner);
            bannerLabel = (TextView) view.findViewById(R.id.tv_index_banner_label);
            cover = (ImageView) view.findViewById(R.id.iv_item_video_pic);
            time = (TextView) view.findViewById(R.id.tv_item_video_time);
            statusLabel = (TextView) view.findViewById(R.id.tv_item_video_label);
            userName = (TextView) view.findViewById(R.id.tv_item_video_name);
            likeCount = (TextView) view.findViewById(R.id.tv_item_video_like);
            title = (TextView) view.findViewById(R.id.tv_item_video_title);
        }
    }

    public void recycleHolder(LiveAdapter3.LiveViewHolder holder) {
        super.onViewRecycled(holder);
        // The null checks let this run for a holder of either layout, whichever fields its view
        // lacked.
        if (holder.cover != null) {
            imageLoader.clearView(holder.cover);
        }
        if (holder.banner != null) {
            holder.banner.releaseBanner();
        }
    }

    /**
     * Receives the raw status string and the live id of the tapped row.
     */
    public static interface OnLiveClickListener {
        void onLiveClick(String type, String liveId);
    }
}
