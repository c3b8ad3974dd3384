package pager;

/**
 * Page picked on a card pager's seek bar.
 */
public interface PageChangeListener {
    void onPageSelected(int position);
}
