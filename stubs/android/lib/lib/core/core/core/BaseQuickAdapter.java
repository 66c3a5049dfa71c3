/*
 * Replacement for a renamed RecyclerView adapter library: an adapter base holding a data list,
 * with item clicks reported to an OnItemClickListener.
 */
package lib.lib.core.core.core;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.lib.core.core.core.listener.OnItemClickListener;

public abstract class BaseQuickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /** Binds one item to its holder. */
    protected abstract void convert(@NonNull VH holder, T item);

    public void setNewInstance(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, data.get(position));
        holder.itemView.setOnClickListener(view -> {
            int index = holder.getAdapterPosition();
            if (onItemClickListener != null && index != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, view, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
