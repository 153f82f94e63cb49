/*
 * Lists replies to the user in a RecyclerView. Each row shows the avatar, name, content, a
 * bracketed type label, a title and a formatted time. A click on a row goes to a detail screen
 * through Navigator, chosen by the reply's type code. The replies list stays null until
 * appendReplies runs: getItemCount reports 0 until then, and the first call needs clear set to
 * true so there is a list to add to.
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
import com.selrario.app.bean.MineReply;
import com.selrario.app.utils.DateUtils;
import com.selrario.app.utils.ImageLoader2;
import com.selrario.app.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class MineReplyAdapter extends RecyclerView.Adapter<MineReplyAdapter.MineReplyViewHolder> {

    private Context context;
    /**
     * Null until the first appendReplies call with clear set to true.
     */
    private List<MineReply> replies;
    private ImageLoader2 imageLoader;

    public MineReplyAdapter(Context context) {
        this.context = context;
        imageLoader = new ImageLoader2(context);
    }

    /**
     * clear starts a new list; otherwise replyList is added to the end. replyList must not be
     * null, and every row is redrawn afterwards.
     */
    public void appendReplies(boolean clear, List<MineReply> replyList) {
        if (clear) {
            replies = new ArrayList<>();
        }
        replies.addAll(replyList);
        notifyDataSetChanged();
    }

    @Override
    public MineReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_mine_reply, parent, false);
        return new MineReplyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MineReplyViewHolder holder, int position) {
        final MineReply reply = replies.get(position);
        imageLoader.loadImageWithDefault(reply.getReplyImg(), holder.header);
        holder.name.setText(reply.getReplyUserName());
        holder.desc.setText(reply.getReplyContent());

        // A type name X shows as "[X]"; a null name shows as "[null]".
        holder.label.setText("[" + reply.getTypeName() + "]");
        holder.title.setText(reply.getTitleName());
        holder.date.setText(DateUtils.formatTime(reply.getReplyTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type codes are strings: "1" to "4" open the news, video, live or class by tab id;
                // any other value makes the click do nothing.
                switch (reply.getType()) {
                    case "1":
                        Navigator.openNewsDetail(context, reply.getTabId());
                        break;
                    case "2":
                        Navigator.openVodDetail(context, reply.getTabId());
                        break;
                    case "3":
                        Navigator.openLiveRecordDetail(context, reply.getTabId());
                        break;
                    case "4":
                        // Unlike the other cases, the class detail is opened with an extra false
                        // argument.
                        Navigator.openClassDetail(context, reply.getTabId(), false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 while replies is still null.
        return replies != null ? replies.size() : 0;
    }

    class MineReplyViewHolder extends RecyclerView.ViewHolder {

        ImageView header;
        TextView title, name, desc, date, label;

        public MineReplyViewHolder(View itemView) {
            super(itemView);
            header = (ImageView) itemView.findViewById(R.id.iv_reply_header);
            name = (TextView) itemView.findViewById(R.id.tv_reply_name);
            desc = (TextView) itemView.findViewById(R.id.tv_reply_desc);
            date = (TextView) itemView.findViewById(R.id.tv_reply_date);
            label = (TextView) itemView.findViewById(R.id.tv_reply_label);
            title = (TextView) itemView.findViewById(R.id.tv_reply_title);

        }
    }


}
