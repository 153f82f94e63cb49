/*
 * Shows EduInfo course entries as rows from item_index_class, filling in author, price, study
 * count and label per item, and opens the class detail screen when a row is tapped. The list is
 * set with setInfos or grown with addInfos, each followed by a full redraw. showHeaderTag changes
 * two per-position layout rules in bindClassItem: the first row's divider appears only when it is
 * true, and the last row gets extra bottom padding only when it is false.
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
import com.selrario.app.bean.EduInfo;
import com.selrario.app.utils.ImageLoader2;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class EduInfoAdapter extends RecyclerView.Adapter {
    private Context context;
    private ImageLoader2 imageLoader;
    //是否显示最上方头布局的分割线
    private boolean showHeaderTag;

    /**
     * May be null until setInfos or addInfos is called, in which case getItemCount reports zero.
     */
    private List<EduInfo> infos;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindClassItem((ClassViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public EduInfoAdapter(Context context, boolean showHeaderTag) {
        this.context = context;
        this.showHeaderTag = showHeaderTag;
        imageLoader = new ImageLoader2(this.context);
    }

    public void setInfos(List<EduInfo> infos) {
        // Keeps the caller's list itself. Null is accepted and leads to an empty list on screen.
        this.infos = infos;
        notifyDataSetChanged();
    }

    public void addInfos(boolean clean, List<EduInfo> items) {
        // A null list is created here too, so addInfos works as the very first call. With clean
        // set, the reference is replaced rather than clearing a list the caller may hold.
        if (infos == null || clean) {
            infos = new ArrayList<>();
        }
        infos.addAll(items);
        notifyDataSetChanged();
    }

    public ClassViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(
                R.layout.item_index_class, parent, false);
        return new ClassViewHolder(itemView);
    }

    public void bindClassItem(ClassViewHolder holder, int position) {
        final EduInfo info = infos.get(position);
        imageLoader.loadImageWithDefault(info.getFamousHead(), holder.headerImage);
        holder.authorName.setText(info.getFamousName());
        holder.authorDesc.setText(info.getFamousDesc());
        // class_num and study are format strings filled with the bean's class number and hit
        // number.
        holder.classNum.setText(context.getString(R.string.class_num, info.getClassNum()));
        holder.title.setText(info.getName());
        holder.desc.setText(info.getDescription());
        holder.study.setText(context.getString(R.string.study, info.getHitNum()));
        holder.label.setText(info.getColumnName());
        // An empty price or "0" shows the free label. Any other value is put into the edu_pay
        // format.
        if (TextUtils.isEmpty(info.getPrice()) || TextUtils.equals(info.getPrice(), "0")) {
            holder.cost.setText(context.getString(R.string.free));
        } else {
            holder.cost.setText(context.getString(R.string.edu_pay, info.getPrice()));
        }

        // Padding is set on both branches because holders are reused. The 10 dp bottom padding
        // goes on the last row only when no header divider is used.
        if (position == infos.size() - 1 && !showHeaderTag) {
            holder.itemView.setPadding(0, 0, 0, ScreenUtils.dpToPx(context, 10.0F));
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }

        // The divider shows only on the first row, and only in header mode.
        if (position == 0 && showHeaderTag) {
            holder.viewClassDivider.setVisibility(View.VISIBLE);
        } else {
            holder.viewClassDivider.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail by the info's first class id, passing false as the third
                // argument.
                Navigator.openClassDetail(context, info.getFirstClassId(), false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return infos == null || infos.size() <= 0 ? 0 : infos.size();
    }

    class ClassViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView cost;
        TextView desc;
        TextView study;
        TextView label;

        ImageView headerImage;
        TextView authorName;
        TextView authorDesc;
        TextView classNum;

        View viewClassDivider;

        public ClassViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_item_class_title);
            cost = (TextView) itemView.findViewById(R.id.tv_item_class_cost);
            desc = (TextView) itemView.findViewById(R.id.tv_item_class_desc);
            study = (TextView) itemView.findViewById(R.id.tv_item_class_study);
            label = (TextView) itemView.findViewById(R.id.tv_item_class_label);

            headerImage = (ImageView) itemView.findViewById(R.id.iv_class_header);
            authorName = (TextView) itemView.findViewById(R.id.tv_class_author_name);
            authorDesc = (TextView) itemView.findViewById(R.id.tv_class_author_desc);
            classNum = (TextView) itemView.findViewById(R.id.tv_class_num);

            viewClassDivider = itemView.findViewById(R.id.view_class);
        }
    }
}
