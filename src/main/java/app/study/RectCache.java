/*
 * Holds one shared, mutable Rect that any caller may overwrite.
 */
package app.study;

import android.graphics.Rect;

public abstract class RectCache
{

    public static final Rect tempRect = new Rect();
}
