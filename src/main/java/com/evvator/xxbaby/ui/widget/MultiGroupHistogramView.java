/*
 * Draws a grouped bar chart from the list given to setDataList, using the colour arrays given to
 * setHistogramColor. Both setters invalidate, so each change leads to a new onDraw. onDraw first
 * finds the largest child value over all groups. It then scales every bar against that value, so
 * bars in different groups are comparable.
 */
package com.evvator.xxbaby.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evvator.xxbaby.vo.MultiGroupHistogramChildData;
import com.evvator.xxbaby.vo.MultiGroupHistogramGroupData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Grouped bar chart: each group draws its children side by side as bars (child i in
 * barColors[i] over a bgColors[i] track), each value above its bar and the group name below.
 */
public class MultiGroupHistogramView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat format = new DecimalFormat("#.#");
    private List<MultiGroupHistogramGroupData> dataList = new ArrayList<>();
    private int[] barColors, bgColors;

    public MultiGroupHistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDataList(List<MultiGroupHistogramGroupData> dataList) {
        // The caller's list is kept as it is given, so later changes to it show up on the next
        // redraw.
        this.dataList = dataList;
        invalidate();
    }

    public void setHistogramColor(int[] barColors, int[] bgColors) {
        this.barColors = barColors;
        this.bgColors = bgColors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The maximum is taken over every child of every group, not per group, so all bars share
        // one scale.
        float max = 0;
        for (MultiGroupHistogramGroupData group : dataList) {
            for (MultiGroupHistogramChildData child : group.getChildDataList()) {
                max = Math.max(max, child.getValue());
            }
        }
        // The band of 1.5 times the text size at the top and bottom leaves room for the value
        // labels above the bars and the group names below them.
        float text = paint.getTextSize(), top = text * 1.5f, bottom = getHeight() - text * 1.5f;
        // Math.max keeps the division defined when the list is empty. The loop then draws nothing.
        float groupWidth = getWidth() / (float) Math.max(1, dataList.size());
        for (int i = 0; i < dataList.size(); i++) {
            List<MultiGroupHistogramChildData> children = dataList.get(i).getChildDataList();
            // The bars fill the middle 60% of each group's width. For example, with groupWidth 100
            // and 3 children, each bar is 20 wide, group 0 starts at x 20 and group 1 starts at x
            // 120.
            float barWidth = groupWidth * 0.6f / children.size(), x = groupWidth * (i + 0.2f);
            for (int j = 0; j < children.size(); j++, x += barWidth) {
                // For value 5, max 10, top 15 and bottom 185, barTop is 185 - 0.5 * 170 = 100.
                // When max is 0, every bar has zero height.
                float value = children.get(j).getValue(), barTop = bottom - (max > 0 ? value / max : 0) * (bottom - top);
                // Colours are picked by child index, so both arrays must be set and hold at least
                // as many entries as the largest group has children.
                paint.setColor(bgColors[j]);
                canvas.drawRect(x, top, x + barWidth, bottom, paint);
                paint.setColor(barColors[j]);
                canvas.drawRect(x, barTop, x + barWidth, bottom, paint);
                canvas.drawText(format.format(value) + children.get(j).getSuffix(), x + barWidth / 2, barTop - text / 3, paint);
            }
            // Each group name is centred under its group, with its baseline a third of the text
            // size above the view's bottom edge.
            paint.setColor(Color.DKGRAY);
            canvas.drawText(dataList.get(i).getGroupName(), groupWidth * (i + 0.5f), getHeight() - text / 3, paint);
        }
    }
}
