package adapter;

/**
 * Row click of a BaseQuickAdapter; position is the index into its data.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
