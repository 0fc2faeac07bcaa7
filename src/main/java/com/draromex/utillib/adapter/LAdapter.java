/*
 * Adapts a list of items to a RecyclerView with a single item layout. setData and remove change
 * the adapter's own list and notify the view. onCreateViewHolder inflates each row and wires item
 * clicks and child clicks once per holder, and onBindViewHolder passes each item through bindView
 * to bindItem. Child click ids are read when holders are created, so add them before the list
 * first shows.
 */
package com.draromex.utillib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter for one item layout. Subclasses fill each item in bindItem, or in bindView when
 * they work with untyped data.
 */
public class LAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The layout inflated for every row; the adapter has a single view type.
     */
    private final int layoutRes;

    /**
     * The adapter's own list; setData copies into it, so later changes to the caller's list are
     * not seen.
     */
    private final List<T> data = new ArrayList<>();

    /**
     * Read in onCreateViewHolder; ids added later only reach holders created afterwards.
     */
    private final List<Integer> childClickViewIds = new ArrayList<>();

    private OnLItemClickListener onLItemClickListener;

    private OnLItemChildClickListener onLItemChildClickListener;

    public LAdapter(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * Called for every bound item; hands on to bindItem with the typed item.
     */
    @SuppressWarnings("unchecked")
    public void bindView(View itemView, Object data, int position) {
        // The cast is unchecked, so an item of the wrong type fails only where bindItem uses it as
        // T.
        bindItem(itemView, (T) data, position);
    }

    /**
     * Does nothing by default; subclasses override this or bindView.
     */
    public void bindItem(View itemView, T item, int position) {
    }

    /**
     * Replaces the items with a copy of the list; null clears them.
     */
    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // Redraws the whole list, without item animations.
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Removes the first item equal to the given one, if any.
     */
    public void remove(T item) {
        // Matching uses equals, and only the first equal item is removed.
        int position = data.indexOf(item);
        if (position >= 0) {
            data.remove(position);
            // Notifies only the removed position; the rows after it move up by one.
            notifyItemRemoved(position);
        }
    }

    /**
     * Views with these ids report clicks to the OnLItemChildClickListener. Set them before the
     * adapter creates its views.
     */
    public LAdapter<T> addChildClickViewIds(int... ids) {
        for (int id : ids) {
            childClickViewIds.add(id);
        }
        return this;
    }

    public LAdapter<T> setOnLItemClickListener(OnLItemClickListener listener) {
        this.onLItemClickListener = listener;
        return this;
    }

    public LAdapter<T> setOnLItemChildClickListener(OnLItemChildClickListener listener) {
        this.onLItemChildClickListener = listener;
        return this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached; RecyclerView attaches it
        // itself.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is looked up at click time because the holder may since have been
            // rebound; NO_POSITION, for example during a removal, ignores the click.
            int position = holder.getBindingAdapterPosition();
            if (onLItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onLItemClickListener.onItemClick(this, v, position);
            }
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            // Ids that are not in this layout are skipped rather than failing.
            if (child == null) {
                continue;
            }
            // The listener field is read on each click, so a listener set after the holder was
            // created still gets the click.
            child.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (onLItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                    onLItemChildClickListener.onItemChildClick(this, v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindView(holder.itemView, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one inflated item layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }

    }

    public interface OnLItemClickListener {
        void onItemClick(LAdapter adapter, View view, int position);
    }

    public interface OnLItemChildClickListener {
        void onItemChildClick(LAdapter adapter, View view, int position);
    }

}
