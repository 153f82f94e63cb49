/*
 * Shows education entries as cards, each with an image and a title. setItems installs the list and
 * redraws. onCreateViewHolder and onBindViewHolder pass the work to inflateViewHolder and
 * bindItem. Tapping a card's image opens that entry's first class detail and then tells the
 * ItemOpenedCallback, if one is set. When a card is recycled, its image view goes back to the
 * image loader to be cleared.
 */
package com.selrario.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.bean.EduInfo;
import com.selrario.app.contract.ItemOpenedCallback;
import com.selrario.app.utils.ImageLoader2;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.ScreenUtils;

import java.util.List;

public class EduAdapter extends RecyclerView.Adapter {
    private Context context;
    private ImageLoader2 imageLoader;
    /**
     * Null until setItems is called; until then getItemCount reports zero rows.
     */
    private List<EduInfo> items;
    /**
     * Optional; when null, image taps still navigate but nothing is notified.
     */
    ItemOpenedCallback listener;

    public EduAdapter(Context context) {
        this.context = context;
        this.imageLoader = new ImageLoader2(context);
    }

    /**
     * Keeps the caller's list object, so binding reads whatever that list holds at the time;
     * passing null empties the view.
     */
    public void setItems(List<EduInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public EduViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bottom_recommend, parent, false);
        // Replaces the inflated layout params with wrap-content sizing and a 5dp margin on each
        // side, converted to pixels by ScreenUtils.dpToPx.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtils.dpToPx(context, 5.0F);
        params.rightMargin = ScreenUtils.dpToPx(context, 5.0F);
        view.setLayoutParams(params);
        EduViewHolder holder = new EduViewHolder(view);
        return holder;
    }

    /**
     * The item is read by position on every bind, so the position must lie within the list that
     * was current at the last notify.
     */
    public void bindItem(final EduViewHolder holder, int position) {
        final EduInfo info = items.get(position);
        imageLoader.loadImage(info.getImg(), holder.image);
        holder.title.setText(info.getName());
        // Only the image is clickable. Navigation starts before onItemOpened is called.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openClassDetail(context, info.getFirstClassId(), false);
                if (listener != null) {
                    listener.onItemOpened();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EduViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Routes recycling through releaseViewHolder, which runs the base behaviour before the image
     * is cleared.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        releaseViewHolder((EduViewHolder) holder);
    }

    public void releaseViewHolder(EduViewHolder holder) {
        super.onViewRecycled(holder);
        // Skips the clear when the layout has no image view.
        if (holder.image != null) {
            imageLoader.clearView(holder.image);
        }
    }

    /**
     * Views looked up from the shared recommend-card layout.
     */
    class EduViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        public EduViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_bottom_img);
            title = (TextView) view.findViewById(R.id.tv_bottom_title);
        }
    }

    public void setListener(ItemOpenedCallback listener) {
        this.listener = listener;
    }
}
