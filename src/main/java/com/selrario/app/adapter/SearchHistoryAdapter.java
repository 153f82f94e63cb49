/*
 * Shows past search keywords as a plain list and reports a tapped keyword to the
 * HistoryClickListener, if one is set. The list comes only through the constructor, and the
 * adapter keeps that object, so a caller that changes it must ask the adapter to redraw.
 */
package com.selrario.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrario.app.R;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> history;
    /**
     * Optional; while it is null, taps do nothing.
     */
    HistoryClickListener listener;

    public SearchHistoryAdapter(Context context, List<String> history) {
        this.context = context;
        this.history = history;
    }

    public HistoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        HistoryViewHolder holder = new HistoryViewHolder(view);
        return holder;
    }

    public void bindItem(final HistoryViewHolder holder, int position) {
        holder.text.setText(history.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the key back from the TextView at tap time, so it is the text this
                    // holder currently shows, even after recycling has rebound it.
                    listener.onHistoryClick(holder.text.getText().toString());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return history != null && history.size() > 0 ? history.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((HistoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public HistoryViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.tv_search_history);
        }
    }

    /**
     * key is the tapped row's displayed text.
     */
    public interface HistoryClickListener {
        void onHistoryClick(String key);
    }

    public void setListener(HistoryClickListener listener) {
        this.listener = listener;
    }
}
