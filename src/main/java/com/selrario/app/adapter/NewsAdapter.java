/*
 * Lists news items in a RecyclerView. setNews can replace the list whole, or appendNews can reset
 * or extend it. The showLabel flag is fixed at construction and decides whether every row shows
 * its column name. A click on a row opens the news detail for that item's id. When a row is
 * recycled, its picture is cleared through the image loader before the row is reused.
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
import com.selrario.app.bean.NewsInfo;
import com.selrario.app.utils.DateUtils;
import com.selrario.app.utils.ImageLoader2;
import com.selrario.app.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private Context context;
    private ImageLoader2 imageLoader;
    /**
     * Null until setNews or a call to appendNews with clear set to true.
     */
    List<NewsInfo> newsList;
    boolean showLabel;

    public NewsAdapter(Context context, boolean showLabel) {
        this.context = context;
        this.showLabel = showLabel;
        imageLoader = new ImageLoader2(this.context);
    }

    /**
     * Keeps the given list by reference, so a later appendNews without clear adds into the
     * caller's list. Passing null gives a count of 0.
     */
    public void setNews(List<NewsInfo> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    /**
     * clear starts a new list; otherwise newsInfos is added to the current list. That list must
     * exist, so the first call needs clear or an earlier setNews, and newsInfos must not be null.
     */
    public void appendNews(boolean clear, List<NewsInfo> newsInfos) {
        if (clear) {
            newsList = new ArrayList<>();
        }
        newsList.addAll(newsInfos);
        notifyDataSetChanged();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_index_news, parent, false);
        return new NewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final NewsViewHolder holder, int position) {
        final NewsInfo news = newsList.get(position);
        // Both branches set visibility, so with showLabel false the label is GONE and takes up no
        // space, and with true it shows the column name.
        if (showLabel) {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(news.getColumnName());
        } else {
            holder.label.setVisibility(View.GONE);
        }
        // default_list is passed as the placeholder for the picture.
        imageLoader.loadImageWithPlaceholder(news.getNewsImg(), holder.pic, R.drawable.default_list);
        holder.title.setText(news.getNewsName());
        holder.browse.setText(news.getNhit());
        holder.time.setText(DateUtils.formatTime(news.getNtime()));
        holder.desc.setText(news.getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openNewsDetail(context, news.getNewsId());
            }
        });

    }

    @Override
    public void onViewRecycled(NewsViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.pic != null) {
            imageLoader.clearView(holder.pic);
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 when the list is null or empty.
        return newsList != null && newsList.size() > 0 ? newsList.size() : 0;
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {

        ImageView pic;
        TextView label, desc, title, browse, time;


        public NewsViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.iv_item_news_pic);
            label = (TextView) itemView.findViewById(R.id.tv_index_label);
            desc = (TextView) itemView.findViewById(R.id.tv_item_news_desc);
            title = (TextView) itemView.findViewById(R.id.tv_item_news_title);
            browse = (TextView) itemView.findViewById(R.id.tv_item_news_browse);
            time = (TextView) itemView.findViewById(R.id.tv_item_news_time);
        }
    }
}
