/*
 * Shows one page of a shared IndexRecommend list in a grid, where each cell is a label and an icon
 * from view_grid_layout. The adapter is built for a fixed pageIndex and pageSize. It maps each
 * grid position to list index pageIndex * pageSize + position, which lets several adapters split
 * one list into pages.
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
import com.selrario.app.bean.IndexRecommend;
import com.selrario.app.utils.ImageLoader2;

import java.util.List;

public class IndexRecommendGridAdapter extends BaseAdapter {
    private Context context;
    private List<IndexRecommend> recommends;
    private int pageIndex, pageSize;

    private ImageLoader2 imageLoader;

    public IndexRecommendGridAdapter(Context context, List<IndexRecommend> recommends, int pageIndex, int pageSize) {
        this.context = context;
        this.recommends = recommends;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        imageLoader = new ImageLoader2(this.context);
    }

    @Override
    public int getCount() {
        // A full page gives pageSize and the last page gives what is left. For 10 items with
        // pageSize 4, pages 0 and 1 give 4 and page 2 gives 10 - 8 = 2. When the list holds
        // exactly (pageIndex + 1) * pageSize items, the else branch also gives pageSize.
        if (recommends.size() > (pageIndex + 1) * pageSize) {
            return pageSize;
        } else {
            return recommends.size() - pageIndex * pageSize;
        }
    }

    @Override
    public Object getItem(int i) {
        return recommends.get(pageIndex * pageSize + i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the absolute list index, not the position within the page.
        return pageIndex * pageSize + i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemHolder holder;
        // A new cell has its views looked up once and stored as its tag. Reused cells read them
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_grid_layout, parent, false);
            holder = new GridItemHolder();
            holder.label = (TextView) convertView.findViewById(R.id.tv_grid);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_grid);
            convertView.setTag(holder);
        } else {
            holder = (GridItemHolder) convertView.getTag();
        }
        int svrPos = position + pageIndex * pageSize;
        holder.label.setText(recommends.get(svrPos).getRecommendName());
        imageLoader.loadImage(recommends.get(svrPos).getRecommentImg(), holder.icon);
        return convertView;
    }

    class GridItemHolder {
        TextView label;
        ImageView icon;
    }
}
