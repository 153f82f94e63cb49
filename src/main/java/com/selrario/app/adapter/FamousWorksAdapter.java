/*
 * Lists FamousWorks entries in rows from item_famous_works, each showing an image, name, years and
 * size, and opens the work's page on tap. Data comes in through setWorks or addWorks, and both
 * redraw all rows. When RecyclerView recycles a holder, onViewRecycled routes it to
 * releaseWorksHolder. That method asks the shared ImageLoader2 to clear the image view, so a
 * reused row does not keep the earlier picture.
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
import com.selrario.app.bean.FamousWorks;
import com.selrario.app.utils.ImageLoader2;
import com.selrario.app.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class FamousWorksAdapter extends RecyclerView.Adapter {
    private List<FamousWorks> worksList;
    private Context context;
    private ImageLoader2 imageLoader;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWorksItem((WorksViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder only builds WorksViewHolder instances.
        releaseWorksHolder((WorksViewHolder) holder);
    }

    public FamousWorksAdapter(Context context) {
        this.context = context;
        imageLoader = new ImageLoader2(context);
    }

    public void setWorks(List<FamousWorks> worksList) {
        this.worksList = worksList;
        notifyDataSetChanged();
    }

    /**
     * With clean false, items are added to the current list, which must already exist. worksList
     * stays null until setWorks or a clean call assigns it.
     */
    public void addWorks(boolean clean, List<FamousWorks> items) {
        if (clean) {
            worksList = new ArrayList<>();
        }
        worksList.addAll(items);
        notifyDataSetChanged();
    }

    public WorksViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_famous_works, parent, false);
        return new WorksViewHolder(view);
    }

    public void bindWorksItem(WorksViewHolder holder, int position) {
        final FamousWorks works = worksList.get(position);
        imageLoader.loadImage(works.getWorksImg(), holder.worksImage);
        holder.worksName.setText(works.getWorksName());
        // The label view shows the years field and the length view shows the size field.
        holder.worksLabel.setText(works.getWorksYears());
        holder.worksLength.setText(works.getWorksSize());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openFamousWork(context,works.getWorksId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return worksList != null ? worksList.size() : 0;
    }

    public void releaseWorksHolder(WorksViewHolder holder) {
        // Runs the base RecyclerView.Adapter recycle hook, since this method is reached from the
        // overriding onViewRecycled.
        super.onViewRecycled(holder);
        if (holder.worksImage != null) {
            imageLoader.clearView(holder.worksImage);
        }
    }

    class WorksViewHolder extends RecyclerView.ViewHolder {
        ImageView worksImage;
        TextView worksName;
        TextView worksLabel;
        TextView worksLength;

        public WorksViewHolder(View itemView) {
            super(itemView);
            worksImage = (ImageView) itemView.findViewById(R.id.iv_works_img);
            worksName = (TextView) itemView.findViewById(R.id.tv_works_name);
            worksLabel = (TextView) itemView.findViewById(R.id.tv_works_label);
            worksLength = (TextView) itemView.findViewById(R.id.tv_works_length);
        }
    }
}
