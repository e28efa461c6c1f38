// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), written for this project.
package me.yokeyword.indexablerv;

import java.util.List;

/**
 * A group of items shown above the lettered groups, under its own title and index entry, drawn
 * with the content rows of the given IndexableAdapter (whose content click listener gets its
 * clicks, with originalPosition -1).
 */
public class SimpleHeaderAdapter<T extends IndexableEntity> {
    final IndexableAdapter<T> mAdapter;
    final String mIndex;
    final String mIndexTitle;
    final List<T> mDatas;

    public SimpleHeaderAdapter(IndexableAdapter<T> adapter, String index, String indexTitle, List<T> datas) {
        mAdapter = adapter;
        mIndex = index;
        mIndexTitle = indexTitle;
        mDatas = datas;
    }
}
