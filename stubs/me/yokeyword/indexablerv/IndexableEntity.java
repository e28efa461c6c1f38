// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), written for this project.
package me.yokeyword.indexablerv;

/** An item of an IndexableAdapter: the field it is grouped and sorted by. */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the pinyin the layout worked out for the index field. */
    void setFieldPinyinIndexBy(String pinyin);
}
