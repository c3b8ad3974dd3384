// Stand-in for Material's ExpandableTransformationBehavior (its resources fail in aapt); SwitchAnimatorListener only casts to it; compile-only.
package com.google.android.material.transformation;

public class ExpandableTransformationBehavior {
}
