// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), written for this project.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A list whose items are grouped under the first letter (A-Z, else #) of their index field's
 * pinyin, each group under a title row, with header groups added by addHeaderAdapter (and taken
 * away by removeHeaderAdapter) on top and a bar of the groups' letters on the right that scrolls to
 * a group when touched.
 */
public class IndexableLayout extends FrameLayout {
    /** Items are ordered by their first letter only, keeping their given order within a letter. */
    public static final int MODE_FAST = 0;

    private static final String INDEX_SIGN = "#";
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    private final RecyclerView mRecy;
    private final IndexBar mIndexBar;
    private final TextView mCenterOverlay;
    private boolean mShowCenterOverlay;
    private IndexableAdapter mAdapter;
    private final List<SimpleHeaderAdapter> mHeaderAdapters = new ArrayList<>();
    private final List<Row> mRows = new ArrayList<>();
    private final RealAdapter mRealAdapter = new RealAdapter();

    /** One row of the list: a title or an item. */
    private static class Row {
        int type;
        String title;
        IndexableEntity data;
        int originalPosition = -1;
        IndexableAdapter adapter;
    }

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        // Unlike IndexableRecyclerView, which reads its own index bar attributes (text size,
        // colours, selected colour, width) from these attributes, this stub passes them only to
        // FrameLayout, so the bar always uses the fixed sizes and grey text set here and never
        // highlights the touched letter.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRecy = new RecyclerView(context);
        mRecy.setVerticalScrollBarEnabled(false);
        mRecy.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(mRecy, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new IndexBar(context);
        LayoutParams barLp = new LayoutParams((int) (24 * density), LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        addView(mIndexBar, barLp);
        mCenterOverlay = new TextView(context);
        mCenterOverlay.setGravity(Gravity.CENTER);
        mCenterOverlay.setTextColor(Color.WHITE);
        mCenterOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        mCenterOverlay.setBackgroundColor(0x99000000);
        mCenterOverlay.setVisibility(GONE);
        int size = (int) (70 * density);
        addView(mCenterOverlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mRows.get(position).type == TYPE_TITLE ? grid.getSpanCount() : 1;
                }
            });
        }
        mRecy.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return mRecy;
    }

    /** The app only asks for MODE_FAST, which is the ordering {@link #group} always does. */
    public void setCompareMode(int mode) {
    }

    /** Shows the touched letter large in the middle while the index bar is touched. */
    public void setOverlayStyle_Center() {
        mShowCenterOverlay = true;
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.setObserver(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        mRecy.setAdapter(mRealAdapter);
        rebuild();
    }

    public <T extends IndexableEntity> void addHeaderAdapter(SimpleHeaderAdapter<T> headerAdapter) {
        mHeaderAdapters.add(headerAdapter);
        rebuild();
    }

    public <T extends IndexableEntity> void removeHeaderAdapter(SimpleHeaderAdapter<T> headerAdapter) {
        mHeaderAdapters.remove(headerAdapter);
        rebuild();
    }

    private void rebuild() {
        mRows.clear();
        List<String> indexes = new ArrayList<>();
        List<Integer> indexPositions = new ArrayList<>();
        for (SimpleHeaderAdapter header : mHeaderAdapters) {
            indexes.add(header.mIndex);
            indexPositions.add(mRows.size());
            Row title = new Row();
            title.type = TYPE_TITLE;
            title.title = header.mIndexTitle;
            mRows.add(title);
            if (header.mDatas != null) {
                for (Object item : header.mDatas) {
                    Row row = new Row();
                    row.type = TYPE_CONTENT;
                    row.data = (IndexableEntity) item;
                    row.adapter = header.mAdapter;
                    mRows.add(row);
                }
            }
        }
        if (mAdapter != null) {
            Map<String, List<Row>> groups = group(mAdapter.getItems());
            for (Map.Entry<String, List<Row>> entry : groups.entrySet()) {
                indexes.add(entry.getKey());
                indexPositions.add(mRows.size());
                Row title = new Row();
                title.type = TYPE_TITLE;
                title.title = entry.getKey();
                mRows.add(title);
                mRows.addAll(entry.getValue());
            }
        }
        mIndexBar.setIndexes(indexes, indexPositions);
        mRealAdapter.notifyDataSetChanged();
    }

    /** Groups the items by index letter, A to Z and then #. */
    private Map<String, List<Row>> group(List<?> items) {
        TreeMap<String, List<Row>> letters = new TreeMap<>();
        List<Row> others = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            IndexableEntity item = (IndexableEntity) items.get(i);
            String pinyin = toPinyin(item.getFieldIndexBy());
            item.setFieldPinyinIndexBy(pinyin);
            Row row = new Row();
            row.type = TYPE_CONTENT;
            row.data = item;
            row.originalPosition = i;
            row.adapter = mAdapter;
            char first = pinyin.length() > 0 ? Character.toUpperCase(pinyin.charAt(0)) : ' ';
            if (first >= 'A' && first <= 'Z') {
                String key = String.valueOf(first);
                List<Row> list = letters.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    letters.put(key, list);
                }
                list.add(row);
            } else {
                others.add(row);
            }
        }
        Map<String, List<Row>> result = new LinkedHashMap<>();
        result.putAll(letters);
        if (!others.isEmpty()) {
            result.put(INDEX_SIGN, others);
        }
        return result;
    }

    /** Pinyin of each Chinese character (without tones), other characters as they are. */
    private static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] pinyin = c >= 0x4e00 && c <= 0x9fa5 ? PinyinHelper.toHanyuPinyinStringArray(c) : null;
            if (pinyin != null && pinyin.length > 0) {
                sb.append(pinyin[0].replaceAll("[0-9]", "").toUpperCase());
            } else {
                sb.append(c);
            }
        }
        return sb.toString().trim();
    }

    private void scrollToRow(int position) {
        RecyclerView.LayoutManager manager = mRecy.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else if (manager != null) {
            manager.scrollToPosition(position);
        }
    }

    private class RealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            final RecyclerView.ViewHolder holder = mAdapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Row row = mRows.get(position);
                    IndexableAdapter.OnItemContentClickListener listener = row.adapter.getOnItemContentClickListener();
                    if (listener != null) {
                        listener.onItemClick(v, row.originalPosition, position, row.data);
                    }
                }
            });
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = mRows.get(position);
            if (row.type == TYPE_TITLE) {
                mAdapter.onBindTitleViewHolder(holder, row.title);
            } else {
                row.adapter.onBindContentViewHolder(holder, row.data);
            }
        }
    }

    /** The column of index letters; touching one scrolls the list to its group. */
    private class IndexBar extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mItemHeight;
        private List<String> mIndexes = new ArrayList<>();
        private List<Integer> mPositions = new ArrayList<>();

        IndexBar(Context context) {
            super(context);
            float scaled = context.getResources().getDisplayMetrics().scaledDensity;
            mPaint.setTextSize(12 * scaled);
            mPaint.setColor(0xff666666);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mItemHeight = 16 * context.getResources().getDisplayMetrics().density;
        }

        void setIndexes(List<String> indexes, List<Integer> positions) {
            mIndexes = indexes;
            mPositions = positions;
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = (int) (mIndexes.size() * mItemHeight) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            for (int i = 0; i < mIndexes.size(); i++) {
                float baseline = getPaddingTop() + mItemHeight * i + (mItemHeight - fm.ascent - fm.descent) / 2;
                canvas.drawText(mIndexes.get(i), getWidth() / 2f, baseline, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mIndexes.isEmpty()) {
                return false;
            }
            int index = (int) ((event.getY() - getPaddingTop()) / mItemHeight);
            index = Math.max(0, Math.min(index, mIndexes.size() - 1));
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    scrollToRow(mPositions.get(index));
                    if (mShowCenterOverlay) {
                        mCenterOverlay.setText(mIndexes.get(index));
                        mCenterOverlay.setVisibility(VISIBLE);
                    }
                    return true;
                default:
                    mCenterOverlay.setVisibility(GONE);
                    return true;
            }
        }
    }
}
