// Stand-in for Kotlin's View.allViews block: the view and all its descendants, parents first.
package views;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import coroutines.ViewSequence;

public class ViewDescendants implements ViewSequence {
    final View root;

    public ViewDescendants(View root, Object completion) {
        this.root = root;
    }

    @Override
    public Iterator create(Object scope, Object completion) {
        // Walks the whole tree up front, unlike Kotlin's lazily yielding allViews sequence.
        List<View> views = new ArrayList<>();
        add(root, views);
        return views.iterator();
    }

    static void add(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                add(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
