/*
 * Lists vods in a grid: a thumbnail, a title with a gray column prefix, the uploader and the like
 * count. setVods adopts the caller's list. addVods replaces or appends, like the other list
 * adapters. The last row gets a bottom margin, a tap opens the vod's detail screen, and recycled
 * rows drop their thumbnail through the image loader.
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

/**
 * 点播列表
 */
public class VodAdapter extends RecyclerView.Adapter<VodAdapter.VodViewHolder> {
    private Context context;
    private ImageLoader2 imageLoader;  // 图片加载器
    /**
     * Starts as an empty list, so binding and counting work before the first load.
     */
    private List<VodInfo> vods;        // 点播内容列表

    /**
     * 点播内容
     */
    public VodAdapter(Context context) {
        this.context = context;
        this.vods = new ArrayList<>();
        imageLoader = new ImageLoader2(context);
    }

    /**
     * 加载数据
     */
    public void setVods(List<VodInfo> vods) {
        // Keeps the caller's list object as given. A later addVods(false, …) therefore appends
        // into the caller's own list.
        this.vods = vods;
        notifyDataSetChanged();
    }

    /**
     * 加载数据或更多数据
     * @param refresh 加载数据还是更多数据
     * @param vods 数据
     */
    public void addVods(boolean refresh, List<VodInfo> vods) {
        // With refresh true, a new list replaces the old one; otherwise the new page is appended.
        // The argument must not be null, because addAll is called on it.
        if (refresh)
            this.vods = new ArrayList<>();
        this.vods.addAll(vods);  // 将新数据加入数据列表
        notifyDataSetChanged();
    }

    @Override
    public VodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_video, parent, false);
        return new VodViewHolder(view);  // 创建ViewHolder
    }

    @Override
    public void onBindViewHolder(VodViewHolder holder, int position) {
        final VodInfo vod = vods.get(position);
        imageLoader.loadImageWithPlaceholder(vod.getVodImg(), holder.thumbnail, R.drawable.default_list);

        // For example, column "Math" and name "Intro" give "[Math]\t\tIntro", with two tab
        // characters between the parts.
        String titleText = "[" + vod.getVodColumnName() + "]" + "\t\t"  + vod.getVodName();
        SpannableString titleSpan = new SpannableString(titleText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.aeaeae));
        if (!TextUtils.isEmpty(vod.getVodColumnName())) {
            // The gray span covers the brackets and the column name, length plus 2. For "[Math]"
            // that is [0,6), leaving the tabs and the vod name in the default color.
            titleSpan.setSpan(foregroundColorSpan, 0, vod.getVodColumnName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.titleText.setText(titleSpan);
        } else {
            // With an empty column name, the bare vod name is shown, without brackets.
            holder.titleText.setText(vod.getVodName());
        }

        holder.nameText.setText(vod.getVodUserName());
        holder.likeText.setText(vod.getVodZanNum());
        // Vod rows in this list never show the time or label views.
        holder.durationText.setVisibility(View.GONE);
        holder.labelText.setVisibility(View.GONE);
        // Only the final row gets a 10dp bottom margin. The cast assumes the RecyclerView uses a
        // GridLayoutManager.
        if (position == vods.size() - 1) {
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.dpToPx(context, 10.0F);
            holder.itemView.setLayoutParams(layoutParams);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen using the vod captured when this row was bound.
                Navigator.openVodDetail(context, vod.getVodId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list set to null through setVods reports 0 rows.
        return vods != null ? vods.size() : 0;
    }

    @Override
    public void onViewRecycled(VodViewHolder holder) {
        super.onViewRecycled(holder);
        // Asks the loader to clear the thumbnail as the row is recycled, so a reused row starts
        // without the previous vod's image.
        if (holder.thumbnail != null)
            imageLoader.clearView(holder.thumbnail);  // 回收时清除图片
    }

    class VodViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;     // 缩略图
        TextView durationText;   // 时间
        TextView nameText;       // 上传用户
        TextView likeText;       // 点赞数
        TextView labelText;      // 标签：直播，直播预约，直播回看
        TextView titleText;      // 标题

        public VodViewHolder(View view) {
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
