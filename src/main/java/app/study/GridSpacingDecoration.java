package app.study;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView item decoration for grids: items after the first {@code headerCount} get
 * {@code topSpacing} above every row but the first, and {@code horizontalSpacing} pixels spread
 * across the columns.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * number of views in the grid that should not be padded (eg. headers)
     */
    public int headerCount;

    /**
     * padding in pixels between items
     */
    public int horizontalSpacing;

    public int topSpacing;

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast fails unless the RecyclerView uses a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int pos = -1;
        if (holder != null) {
            pos = holder.getAbsoluteAdapterPosition();
        }

        // A view with no holder keeps pos -1, which is below any non-negative headerCount, so it
        // gets no offsets.
        int headerPos = pos;
        // Ignore header view
        if(headerPos < headerCount){
            return;
        }

        int contentPos = headerPos - headerCount;

        // Must not be 0, since it is used as a divisor below.
        int colSize=layoutManager.getSpanCount();

        // Only rows after the first content row get the top gap.
        if (contentPos >= colSize) {
            outRect.top = topSpacing;
        }

        int w = horizontalSpacing;
        if (w > 0) {
            // With w=30 and colSize=3, columns get left/right 0/20, 10/10 and 20/0, so every gap
            // between neighbours adds up to 30.
            int column = contentPos % colSize;
            // calculate left and right spacing based on a decreasing interpolation
            outRect.left = (w * column) / colSize;
            outRect.right = w - ((w * (column + 1)) / colSize);
        }
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
}
