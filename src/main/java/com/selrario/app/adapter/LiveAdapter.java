/*
 * Shows LiveInfo entries as cards from view_video, in a RecyclerView that must use a
 * GridLayoutManager, since the last card's layout params are cast to that type. Each card gets a
 * cover with the default_list placeholder, a title, a formatted start time, a user name, a zan
 * number and a status label. Tapping a card opens the live record detail. Data arrives through
 * setLives or addLives, each followed by a full redraw.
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
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.utils.DateUtils;
import com.selrario.app.utils.ImageLoader2;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setLives or a clean addLives sets it. addLives with clean false needs it already
     * set.
     */
    private List<LiveInfo> lives;

    private ImageLoader2 imageLoader;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLiveItem((LiveViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public LiveAdapter(Context context) {
        this.context = context;
        imageLoader = new ImageLoader2(this.context);
    }

    public void setLives(List<LiveInfo> lives) {
        this.lives = lives;
        notifyDataSetChanged();
    }

    public void addLives(boolean clean, List<LiveInfo> items) {
        if (clean) {
            lives = new ArrayList<>();
        }
        lives.addAll(items);
        notifyDataSetChanged();
    }

    public LiveViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_video, parent, false);
        return new LiveViewHolder(view);
    }

    public void bindLiveItem(LiveViewHolder holder, int position) {
        final LiveInfo live = lives.get(position);
        imageLoader.loadImageWithPlaceholder(live.getLiveImg(), holder.cover, R.drawable.default_list);
        holder.title.setText(live.getLiveName());
        holder.time.setText(DateUtils.formatLiveTime(live.getLiveStartTime()));
        holder.userName.setText(live.getLiveUserName());
        holder.likeCount.setText(live.getLiveZanNum());
        // Status codes "5", "2" and "4" each set their own label text and background drawable. Any
        // other code leaves the label as the holder last showed it.
        switch (live.getLiveStatus()) {
            case "5":
                holder.statusLabel.setText("林艺");
                holder.statusLabel.setBackgroundResource(R.drawable.shape_live_label_living);
                break;
            case "2":
                holder.statusLabel.setText("查看");
                holder.statusLabel.setBackgroundResource(R.drawable.shape_live_label_playback);
                break;
            case "4":
                holder.statusLabel.setText("预约");
                holder.statusLabel.setBackgroundResource(R.drawable.shape_live_label_order);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openLiveRecordDetail(context, live.getLiveId());
            }
        });

        // The margin is changed only on this branch. Other positions leave the params as they are.
        if (position == lives.size() - 1) {
            // The cast requires the RecyclerView to use a GridLayoutManager, whose LayoutParams
            // carry the bottom margin, set here to 10 dp.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.bottomMargin = ScreenUtils.dpToPx(context, 10.0F);
            holder.itemView.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        // Zero for a null or empty list.
        return lives != null && lives.size() > 0 ? lives.size() : 0;
    }

    class LiveViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView time;
        TextView statusLabel;
        TextView title;
        TextView userName;
        TextView likeCount;

        public LiveViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_item_video_pic);
            time = (TextView) itemView.findViewById(R.id.tv_item_video_time);
            statusLabel = (TextView) itemView.findViewById(R.id.tv_item_video_label);
            title = (TextView) itemView.findViewById(R.id.tv_item_video_title);
            userName = (TextView) itemView.findViewById(R.id.tv_item_video_name);
            likeCount = (TextView) itemView.findViewById(R.id.tv_item_video_like);
        }
    }
}
