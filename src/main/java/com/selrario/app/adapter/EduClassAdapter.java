/*
 * Shows education classes as numbered cards, each with a cycling background image and a free or
 * paid corner badge. setClasses swaps in the caller's list and rebinds. A card tap passes that
 * class's id to the listener set by setListener, if one is set. Every inflated card gets
 * wrap-content size and 5dp side margins.
 */
package com.selrario.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.bean.EduClass;
import com.selrario.app.utils.ScreenUtils;

import java.util.List;

/**
 * 教育栏目列表Adapter
 */
public class EduClassAdapter extends RecyclerView.Adapter<EduClassAdapter.EduClassViewHolder> {
    private Context context;
    private List<EduClass> classes;
    ClassClickListener listener;

    /**
     * 显示教育栏目列表
     */
    public EduClassAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置教育栏目
     */
    public void setClasses(List<EduClass> classes) {
        // Keeps the caller's list object as given. Later changes the caller makes to it appear
        // after the next rebind.
        this.classes = classes;
        notifyDataSetChanged();
    }

    public EduClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_edu_class, parent, false);
        // Replaces the inflated view's layout params, so every card is wrap-content with a 5dp
        // margin on each side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ScreenUtils.dpToPx(context, 5.0F);
        layoutParams.rightMargin = ScreenUtils.dpToPx(context, 5.0F);
        view.setLayoutParams(layoutParams);
        return new EduClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EduClassViewHolder holder, final int position) {
        // Numbering starts at 1, e.g. position 0 with name "Math" shows "1.Math".
        holder.nameText.setText((position + 1) + "." + classes.get(position).getClassName());
        // Maps positions onto drawables class1 to class10 in a repeating cycle, e.g. position 12
        // gives 12 % 10 + 1 = 3, so "class3" is used.
        int index = position % 10 + 1;
        // Looks the drawable up by name at run time; getIdentifier returns 0 when no drawable has
        // that name.
        int id = context.getResources().getIdentifier("class" + index, "drawable", context.getPackageName());
        holder.bgImage.setImageResource(id);

        if (position == 0 || TextUtils.equals(classes.get(position).getIsPay(), "0"))  // 第一项或isPay为0时显示免费角标
            holder.cornerImage.setImageResource(R.drawable.ic_corner_free);
        else
            holder.cornerImage.setImageResource(R.drawable.ic_corner_pay);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the class at the position captured when this row was bound.
                if (listener != null)
                    listener.onClassClick(classes.get(position).getClassId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setClasses, reports 0 rows.
        return classes != null ? classes.size() : 0;
    }

    public void setListener(ClassClickListener listener) {
        this.listener = listener;
    }

    /**
     * The host implements this to open the tapped class by its id.
     */
    public interface ClassClickListener {
        void onClassClick(String classId);
    }

    class EduClassViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView bgImage;
        ImageView cornerImage;

        public EduClassViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_item_class_name);
            bgImage = (ImageView) view.findViewById(R.id.iv_class_bg);
            cornerImage = (ImageView) view.findViewById(R.id.iv_class_corner);
        }
    }
}
