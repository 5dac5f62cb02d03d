/*
 * Works like the generic list adapter but for saved items. It binds each item into brId and casts
 * the binding to ItemSaveBinding, so layoutId must inflate that item layout or onBindViewHolder
 * throws ClassCastException. When a listener is set, the click view, the play view and the whole
 * row all report to the same callback. The caller tells them apart by the view passed in.
 */
package com.sybevo.voicechangerzh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sybevo.voicechangerzh.databinding.ItemSaveBinding;

import java.util.ArrayList;
import java.util.List;

public class SaveListAdapter<T> extends RecyclerView.Adapter<SaveListAdapter.ViewHolder> {
    private Context context;
    private int layoutId;
    private int brId;

    private LayoutInflater inflater;

    /**
     * Held by reference and replaced by setNewData; it is never left null.
     */
    private List<T> lists;

    private OnItemClickListener onItemClickListener;

    public List<T> getLists() {
        return lists;
    }

    /**
     * Has to be set before rows bind, because the three click handlers are attached only inside
     * onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SaveListAdapter(Context context, int layoutId, int brId) {
        this.context = context;
        this.layoutId = layoutId;
        this.brId = brId;
        lists = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void setNewData(List<T> list) {
        // A null list becomes an empty one, and notifyDataSetChanged then redraws every row.
        if (list == null) {
            lists = new ArrayList<>();
        } else {
            this.lists = list;
        }
        notifyDataSetChanged();
    }

    public T getItem(int pos) {
        // Returns null at or past the end; for example, with 2 items getItem(2) is null.
        if (this.lists != null && pos < lists.size()) {
            return lists.get(pos);
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SaveListAdapter.ViewHolder holder, int position) {
        T model = lists.get(position);
        // The cast is needed to reach the click and play views, which the plain ViewDataBinding
        // type does not expose.
        ItemSaveBinding binding = (ItemSaveBinding)holder.getBinding();
        binding.setVariable(brId, model);
        // Binds at once so a recycled row does not briefly show its old saved item.
        binding.executePendingBindings();

        if (onItemClickListener != null) {
            // All three handlers send the same position, so only the view argument says which
            // control was tapped.
            binding.click.setOnClickListener(v -> onItemClickListener.onItemClick(v, position));
            binding.play.setOnClickListener(v -> onItemClickListener.onItemClick(v, position));
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, position));
        }
    }

    @Override
    public int getItemCount() {
        return lists != null ? lists.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot().getRootView());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /**
     * Receives the tapped view (click, play or the row itself) and the row's bound position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

}
