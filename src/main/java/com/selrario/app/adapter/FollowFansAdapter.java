/*
 * Inflates follow and fans rows from item_follow_fans, with a holder that looks up an avatar, a
 * name and a sign view. getItemCount always returns zero, so RecyclerView does not ask this
 * adapter to create or bind any row.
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
import com.selrario.app.utils.ImageLoader2;

public class FollowFansAdapter extends RecyclerView.Adapter {
    private Context context;
    private ImageLoader2 imageLoader;

    public FollowFansAdapter(Context context) {
        this.context = context;
        imageLoader = new ImageLoader2(context);
    }

    public void clearData() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_follow_fans, parent, false);
        return new FollowFansViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class FollowFansViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView userName;
        TextView sign;

        /**
         * Looks up the three views once per holder, so binding does not need to search the layout
         * again.
         */
        public FollowFansViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_ff_header);
            userName = (TextView) itemView.findViewById(R.id.tv_ff_name);
            sign = (TextView) itemView.findViewById(R.id.tv_ff_sign);
        }
    }
}
