// Stand-in for Material's MaterialCheckBox as its animation callback reads it: the button tint and the checked state; compile-only.
package app.tint;

import android.content.res.ColorStateList;

public class TintHost {
    public ColorStateList tintList;
    public int[] drawableState;
}
