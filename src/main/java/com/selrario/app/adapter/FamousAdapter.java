/*
 * Lists famous-person search results, each with an image, a name and a description. updateItems
 * appends results, or starts a new list first when clear is set, and then redraws. Rows with an
 * empty id are not clickable; all other rows open that person's page through the navigator.
 */
package com.selrario.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.bean.FamousInfo;
import com.selrario.app.utils.ImageLoader2;
import com.selrario.app.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class FamousAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Created in the constructor and only ever replaced by a new list, so it is never null here.
     */
    private List<FamousInfo> items;
    private ImageLoader2 imageLoader;

    public FamousAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        imageLoader = new ImageLoader2(context);
    }

    /**
     * Example: with 10 results held, clear false and 10 more gives 20 rows, while clear true gives
     * 10. The incoming list must not be null, because addAll reads from it.
     */
    public void updateItems(boolean clear, List<FamousInfo> famousInfos) {
        if (clear) {
            items = new ArrayList<>();
        }
        items.addAll(famousInfos);
        notifyDataSetChanged();
    }

    public FamousViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_famous, parent, false);
        FamousViewHolder holder = new FamousViewHolder(view);
        return holder;
    }

    public void bindItem(FamousViewHolder holder, int position) {
        // The holder is rebound on reuse, so every view and listener set below is overwritten for
        // the new position.
        final FamousInfo info = items.get(position);
        imageLoader.loadImageWithDefault(info.getFamousImg(), holder.image);
        holder.nameText.setText(info.getFamousName());
        holder.localText.setText(info.getFamousDesc());
        // Both branches set the listener because holders are reused; without clearing it, a row
        // with no id would keep the click target of an earlier row.
        if (!TextUtils.isEmpty(info.getFamousId())) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openFamous(context, info.getFamousId());
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FamousViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    class FamousViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView nameText;
        TextView localText;

        public FamousViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_famous_header);
            nameText = (TextView) view.findViewById(R.id.tv_famous_name);
            localText = (TextView) view.findViewById(R.id.tv_famous_local);
        }
    }
}
