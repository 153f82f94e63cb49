/*
 * Shows one page of a paged grid of tabs. The adapter holds the whole shared tab list and uses
 * page and pageSize to pick the window that starts at page * pageSize. The count, items, ids and
 * views all offset their position into that window. Row views are inflated once and their child
 * views are cached in the view tag for reuse.
 */
package com.selrario.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.bean.TabInfo;
import com.selrario.app.utils.ImageLoader2;

import java.util.List;

public class GridAdapter extends BaseAdapter {

    private Context context;
    private List<TabInfo> tabs;
    private int page, pageSize;
    private ImageLoader2 imageLoader;

    public GridAdapter(Context context, List<TabInfo> tabs, int page, int pageSize) {
        this.context = context;
        this.tabs = tabs;
        this.page = page;
        this.pageSize = pageSize;
        imageLoader = new ImageLoader2(this.context);
    }

    @Override
    public int getCount() {
        // A full page gives pageSize, and the last page gives what is left. With 10 tabs and
        // pageSize 8, page 0 gives 8 and page 1 gives 10 - 8 = 2; with 16 tabs, page 1 gives 16 -
        // 8 = 8.
        return tabs.size() > (page + 1) * pageSize ? pageSize : (tabs.size() - page * pageSize);
    }

    @Override
    public Object getItem(int position) {
        return tabs.get(page * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index into tabs, so ids stay unique across pages.
        return page * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        // Only a new row inflates and looks up its views; a reused row takes its holder back from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_grid_layout, parent, false);
            holder = new GridViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.tv_grid);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_grid);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        int index = position + page * pageSize;
        holder.label.setText(tabs.get(index).getTabName());
        imageLoader.loadImage(tabs.get(index).getImage(), holder.icon);

        return convertView;
    }

    class GridViewHolder {
        TextView label;
        ImageView icon;
    }
}
