/*
 * Shows danmu messages in a RecyclerView below one fixed header row. Position 0 always uses the
 * top layout, and each later position p shows danmus[p - 1]. appendDanmus can reset the list, and
 * it also empties the list once more than 100 messages are held before adding the new batch. This
 * keeps the list from growing without end.
 */
package com.selrario.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.bean.DanmuInfo;

import java.util.ArrayList;
import java.util.List;

public class DanmuAdapter extends RecyclerView.Adapter<DanmuAdapter.DanmuViewHolder> {

    private Context context;
    private List<DanmuInfo> danmus;
    /**
     * View type ids: 1 is the header at position 0, 2 is every message row.
     */
    private int viewTypeTop = 1;
    private int viewTypeDanmu = 2;

    public DanmuAdapter(Context context) {
        this.context = context;
        danmus = new ArrayList<>();
    }

    /**
     * The size check runs before addAll, so one batch can push the list past 100. For example, 101
     * held plus 5 new clears first and leaves 5. danmuInfos must not be null.
     */
    public void appendDanmus(boolean clear, List<DanmuInfo> danmuInfos) {
        if (clear) {
            danmus = new ArrayList<>();
        }
        if (danmus != null && danmus.size() > 100) {
            danmus.clear();
        }
        danmus.addAll(danmuInfos);
        notifyDataSetChanged();
    }

    @Override
    public DanmuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView;
        if (viewType == viewTypeTop) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_live_danmu_top, parent, false);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_live_danmu, parent, false);
        }
        return new DanmuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DanmuViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        // The header row binds no data, so only message rows are filled.
        if (viewType == viewTypeDanmu) {
            // position 0 is the top row, so danmu items are shifted by one
            final DanmuInfo info = danmus.get(position - 1);
            // User "Tom" and text "hi" give "Tom:hi", and the span colours indices 0 to 2 ("Tom")
            // but not the colon.
            final String danmuText = (info.getUserName() + ":" + info.getDesc());
            SpannableString ss = new SpannableString(danmuText);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ababab)), 0, info.getUserName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.danmu.setText(ss);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the message count for the header; with no messages it is 1, so the header
        // always shows.
        return danmus != null && danmus.size() > 0 ? (danmus.size() + 1) : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? viewTypeTop : viewTypeDanmu;
    }

    class DanmuViewHolder extends RecyclerView.ViewHolder {

        TextView danmu;

        public DanmuViewHolder(View itemView) {
            super(itemView);
            danmu = (TextView) itemView.findViewById(R.id.tv_live_danmu);
        }
    }


}
