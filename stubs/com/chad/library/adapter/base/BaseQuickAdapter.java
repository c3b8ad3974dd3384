// Stand-in for BRVAH 3 (BaseRecyclerViewAdapterHelper, served on JitPack only): its BaseQuickAdapter.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import adapter.OnItemClickListener;

/**
 * List adapter base: one row layout bound by convert, and an optional header row and footer row
 * (each a LinearLayout) that span the whole width of a grid.
 */
public abstract class BaseQuickAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int HEADER = 1, FOOTER = 2;

    public List data = new ArrayList();
    /** Called with the data index of a tapped row; read when a row is created. */
    public OnItemClickListener itemClickListener;
    public LinearLayout headerLayout, footerLayout;
    private final int layoutResId;
    private Context context;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public abstract void convert(BaseViewHolder holder, Object item);

    public void setList(List list) {
        data = list;
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    public boolean hasHeader() {
        return headerLayout != null && headerLayout.getChildCount() > 0;
    }

    private boolean hasFooter() {
        return footerLayout != null && footerLayout.getChildCount() > 0;
    }

    @Override
    public int getItemCount() {
        // BRVAH also counts an empty view and a load-more row here; this stub counts only the
        // header, the data rows and the footer.
        return (hasHeader() ? 1 : 0) + data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return HEADER;
        }
        return hasFooter() && position == getItemCount() - 1 ? FOOTER : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 0) {
            LinearLayout layout = viewType == HEADER ? headerLayout : footerLayout;
            if (layout.getParent() != null) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            return new BaseViewHolder(layout);
        }
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        if (itemClickListener != null) {
            // BRVAH returns early when the holder has no adapter position; here that -1 is passed
            // on less the header count, so such a tap reports -2 when a header is shown.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.getBindingAdapterPosition() - (hasHeader() ? 1 : 0)));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            convert(holder, data.get(position - (hasHeader() ? 1 : 0)));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        context = recyclerView.getContext();
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 0 ? 1 : grid.getSpanCount();
                }
            });
        }
    }
}
