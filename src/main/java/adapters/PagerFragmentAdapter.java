/*
 * Supplies a ViewPager2 with pages from a caller-supplied list of fragments. Position n shows
 * fragments.get(n), and the page count is the list size. The list is kept by reference, so later
 * changes to it change the pages.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages made of the given fragments, in list order.
 */
public final class PagerFragmentAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public PagerFragmentAdapter(FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // A position outside 0..size-1 makes List.get throw IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
