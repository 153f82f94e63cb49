/*
 * Lists either live replays or vods, with the mode fixed when the adapter is built. setData keeps
 * only the list for that mode, and getItemCount and binding read only that list. Live rows show a
 * start time and a status label. Vod rows hide both, which is safe because the mode never changes
 * during the adapter's life.
 */
package com.selrario.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.VodInfo;
import com.selrario.app.utils.DateUtils;
import com.selrario.app.utils.ImageLoader2;
import com.selrario.app.utils.ScreenUtils;

import java.util.List;

/**
 * 直播回看和点播列表Adapter
 */
public class LiveVodAdapter extends RecyclerView.Adapter<LiveVodAdapter.LiveVodViewHolder> {
    private Context context;
    private ImageLoader2 imageLoader;
    /**
     * True means the lives list is used; false means the vods list is used. It is never changed
     * after construction.
     */
    private boolean isLive;  // 内容类型：点播还是直播回看
    private List<LiveInfo> lives;
    private List<VodInfo> vods;

    /**
     * @param isLive 内容类型：点播还是直播回看
     */
    public LiveVodAdapter(Context context, boolean isLive) {
        this.context = context;
        this.isLive = isLive;
        this.imageLoader = new ImageLoader2(context);
    }

    /**
     * 加载数据
     * @param lives 直播回看列表数据
     * @param vods 点播列表数据
     */
    public void setData(List<LiveInfo> lives, List<VodInfo> vods) {
        // Only the argument for the current mode is kept. The other may be null and is ignored.
        if (isLive)
            this.lives = lives;
        else
            this.vods = vods;
        notifyDataSetChanged();
    }

    @Override
    public LiveVodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_live_more, parent, false);
        return new LiveVodViewHolder(view);  // 创建ViewHolder
    }

    @Override
    public void onBindViewHolder(LiveVodViewHolder holder, int position) {
        if (isLive) {
            final LiveInfo live = lives.get(position);
            // Passes 5dp, converted to pixels, as the loader's transform parameter.
            imageLoader.loadTransformedImage(live.getLiveImg(), holder.thumbnail, ScreenUtils.dpToPx(context, 5.0F));
            holder.nameText.setText(live.getLiveUserName());
            holder.likeText.setText(live.getLiveZanNum());
            // For live rows this time view shows the formatted start time.
            holder.durationText.setText(DateUtils.formatStartTime(live.getLiveStartTime()));
            holder.titleText.setText(live.getLiveName());
            // Status "5", "4" and "2" choose the live, booked and replay labels. Any other status
            // sets nothing, so a recycled row keeps whatever label it showed before.
            switch (live.getLiveStatus()) {
                case "5":  // 直播
                    holder.labelText.setText(context.getString(R.string.live));
                    break;
                case "4":  // 预约
                    holder.labelText.setText(context.getString(R.string.live_order));
                    break;
                case "2":  // 回看
                    holder.labelText.setText(context.getString(R.string.playback));
                    break;
            }
        } else {
            final VodInfo vod = vods.get(position);
            imageLoader.loadImage(vod.getVodImg(), holder.thumbnail);
            holder.nameText.setText(vod.getVodUserName());
            holder.likeText.setText(vod.getVodZanNum());
            holder.titleText.setText(vod.getVodName());
        }
        // Hidden only in vod mode. Since the mode is fixed, no path ever needs to make these
        // visible again.
        if (!isLive) {
            holder.durationText.setVisibility(View.GONE);
            holder.labelText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the list for the current mode; a null or empty list gives 0.
        if (isLive) {
            if (lives != null && lives.size() > 0)
                return lives.size();
        } else {
            if (vods != null && vods.size() > 0)
                return vods.size();
        }
        return 0;
    }

    /**
     * Holds the views shared by both modes; the time and label views are only filled in live mode.
     */
    class LiveVodViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;     // 缩略图
        TextView durationText;   // 时间
        TextView nameText;       // 上传用户
        TextView likeText;       // 点赞数
        TextView labelText;      // 标签：直播，直播预约，直播回看
        TextView titleText;      // 标题

        public LiveVodViewHolder(View view) {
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
