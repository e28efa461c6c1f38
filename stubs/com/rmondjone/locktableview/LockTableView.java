// Stand-in for LockTableView (com.rmondjone:locktableview), written for this project.
package com.rmondjone.locktableview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rmondjone.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of string rows drawn into a container by {@link #show()}. The first column can stay in
 * place while the other columns scroll sideways together, and the first row can stay above the
 * scrolling rows. A column is as wide as its widest text, kept between the minimum and maximum
 * width unless {@link #setColumnWidth(int, int)} fixes it (columns counted from 0); the cell
 * padding comes on top. All sizes are in dp. With isTitle a bar underlines the first row; with
 * htmlCells the cell texts are read as HTML. The scrolling rows sit in an {@link XRecyclerView}:
 * coming to rest on the last row calls {@link OnLoadingListener#onLoadMore}. There is no
 * pull-down refresh, so {@link OnLoadingListener#onRefresh} is never called.
 */
public class LockTableView {

    public interface OnTableViewListener {
        /** The sideways scroll position of the scrolling columns changed. */
        void onTableViewScrollChange(int x, int y);
    }

    public interface OnTableViewRangeListener {
        void onLeft(HorizontalScrollView view);

        void onRight(HorizontalScrollView view);
    }

    public interface OnLoadingListener {
        /**
         * This stub's list has no pull-down, so this is never called here, whereas the real table
         * calls it when its list is pulled down to refresh.
         */
        void onRefresh(XRecyclerView mXRecyclerView, ArrayList<ArrayList<String>> mTableDatas);

        void onLoadMore(XRecyclerView mXRecyclerView, ArrayList<ArrayList<String>> mTableDatas);
    }

    /** position counts the scrolling rows from 0. */
    public interface OnItemClickListenter {
        void onItemClick(View item, int position);
    }

    public interface OnItemLongClickListenter {
        void onItemLongClick(View item, int position);
    }

    private final Context context;
    private final ViewGroup container;
    private final boolean isTitle;
    private final boolean htmlCells;
    private final float density;
    private ArrayList<ArrayList<String>> tableDatas;

    private boolean lockFristColumn = true;
    private boolean lockFristRow = true;
    private int maxColumnWidth = 100;
    private int minColumnWidth = 70;
    private final SparseIntArray columnWidths = new SparseIntArray();
    private int minRowHeight = 20;
    private int maxRowHeight = 60;
    private int textViewSize = 16;
    private int cellPadding = 15;
    private int tableContentTextColor = Color.BLACK;
    private int itemSeletorColor = Color.TRANSPARENT;
    private String nullableString = "N/A";
    private OnTableViewListener tableViewListener;
    private OnTableViewRangeListener tableViewRangeListener;
    private OnLoadingListener loadingListener;
    private OnItemClickListenter itemClickListenter;
    private OnItemLongClickListenter itemLongClickListenter;

    /** Column widths in px, cell padding included. */
    private int[] widths = new int[0];
    private final List<HorizontalScrollView> scrollViews = new ArrayList<>();
    private int scrollX;
    private boolean syncing;
    private LinearLayout headerBox;
    private XRecyclerView recyclerView;

    public LockTableView(Context context, ViewGroup container, ArrayList<ArrayList<String>> tableDatas,
                         boolean isTitle, boolean htmlCells) {
        this.context = context;
        this.container = container;
        this.tableDatas = tableDatas;
        this.isTitle = isTitle;
        this.htmlCells = htmlCells;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public LockTableView setLockFristColumn(boolean lockFristColumn) {
        this.lockFristColumn = lockFristColumn;
        return this;
    }

    public LockTableView setLockFristRow(boolean lockFristRow) {
        this.lockFristRow = lockFristRow;
        return this;
    }

    public LockTableView setMaxColumnWidth(int maxColumnWidth) {
        this.maxColumnWidth = maxColumnWidth;
        return this;
    }

    public LockTableView setMinColumnWidth(int minColumnWidth) {
        this.minColumnWidth = minColumnWidth;
        return this;
    }

    public LockTableView setColumnWidth(int column, int width) {
        columnWidths.put(column, width);
        return this;
    }

    public LockTableView setMinRowHeight(int minRowHeight) {
        this.minRowHeight = minRowHeight;
        return this;
    }

    public LockTableView setMaxRowHeight(int maxRowHeight) {
        this.maxRowHeight = maxRowHeight;
        return this;
    }

    public LockTableView setTextViewSize(int textViewSize) {
        this.textViewSize = textViewSize;
        return this;
    }

    public LockTableView setCellPadding(int cellPadding) {
        this.cellPadding = cellPadding;
        return this;
    }

    /** Takes a colour resource. */
    public LockTableView setTableContentTextColor(int colorRes) {
        this.tableContentTextColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    /** The text shown for a null or empty cell. */
    public LockTableView setNullableString(String nullableString) {
        this.nullableString = nullableString;
        return this;
    }

    public LockTableView setTableViewListener(OnTableViewListener tableViewListener) {
        this.tableViewListener = tableViewListener;
        return this;
    }

    public LockTableView setTableViewRangeListener(OnTableViewRangeListener tableViewRangeListener) {
        this.tableViewRangeListener = tableViewRangeListener;
        return this;
    }

    public LockTableView setOnLoadingListener(OnLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
        return this;
    }

    public LockTableView setOnItemClickListenter(OnItemClickListenter itemClickListenter) {
        this.itemClickListenter = itemClickListenter;
        return this;
    }

    public LockTableView setOnItemLongClickListenter(OnItemLongClickListenter itemLongClickListenter) {
        this.itemLongClickListenter = itemLongClickListenter;
        return this;
    }

    /** Takes a colour resource: the background of a pressed cell. */
    public LockTableView setOnItemSeletor(int colorRes) {
        this.itemSeletorColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    /** Replaces the container's content with the table. */
    public void show() {
        container.removeAllViews();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        headerBox = new LinearLayout(context);
        headerBox.setOrientation(LinearLayout.VERTICAL);
        root.addView(headerBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = new XRecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if (loadingListener != null) {
                    loadingListener.onLoadMore(recyclerView, tableDatas);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        refresh();
    }

    /** Shows new rows. Before {@link #show()} it only keeps them. */
    public void setTableDatas(ArrayList<ArrayList<String>> tableDatas) {
        this.tableDatas = tableDatas;
        if (recyclerView != null) {
            refresh();
        }
    }

    private void refresh() {
        scrollViews.clear();
        scrollX = 0;
        measureColumns();
        headerBox.removeAllViews();
        if (lockFristRow && !tableDatas.isEmpty()) {
            Row header = new Row();
            header.bind(0);
            headerBox.addView(header.itemView);
        }
        recyclerView.setAdapter(new RowAdapter());
    }

    private void measureColumns() {
        int columns = 0;
        for (ArrayList<String> row : tableDatas) {
            columns = Math.max(columns, row.size());
        }
        widths = new int[columns];
        Paint paint = new Paint();
        paint.setTextSize(textViewSize * density);
        for (int c = 0; c < columns; c++) {
            int textWidth;
            if (columnWidths.indexOfKey(c) >= 0) {
                textWidth = px(columnWidths.get(c));
            } else {
                float widest = 0;
                for (ArrayList<String> row : tableDatas) {
                    if (c < row.size()) {
                        for (String line : text(row.get(c)).toString().split("\n")) {
                            widest = Math.max(widest, paint.measureText(line));
                        }
                    }
                }
                textWidth = Math.max(px(minColumnWidth), Math.min(px(maxColumnWidth), (int) Math.ceil(widest)));
            }
            widths[c] = textWidth + 2 * px(cellPadding);
        }
    }

    private CharSequence text(String cell) {
        if (cell == null || cell.isEmpty()) {
            return nullableString;
        }
        if (!htmlCells) {
            return cell;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(cell, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(cell);
    }

    private int px(int dp) {
        return (int) (dp * density + 0.5f);
    }

    /** One table row: the locked cell, if any, then the cells that scroll sideways. */
    private class Row extends RecyclerView.ViewHolder {
        private final TextView[] cells = new TextView[widths.length];
        private final View bar;
        private final HorizontalScrollView scrollView;

        Row() {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout line = new LinearLayout(context);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            bar = new View(context);
            bar.setBackgroundColor(Color.LTGRAY);
            root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px(1)));
            int first = 0;
            if (lockFristColumn && cells.length > 0) {
                cells[0] = cell(0);
                line.addView(cells[0]);
                first = 1;
            }
            scrollView = new SyncScrollView();
            LinearLayout scrolled = new LinearLayout(context);
            scrollView.addView(scrolled, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            for (int c = first; c < cells.length; c++) {
                cells[c] = cell(c);
                scrolled.addView(cells[c]);
            }
            line.addView(scrollView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        private TextView cell(int column) {
            TextView cell = new TextView(context);
            cell.setLayoutParams(new LinearLayout.LayoutParams(widths[column], ViewGroup.LayoutParams.MATCH_PARENT));
            cell.setGravity(Gravity.CENTER);
            int padding = px(cellPadding);
            cell.setPadding(padding, padding, padding, padding);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textViewSize);
            cell.setTextColor(tableContentTextColor);
            cell.setMinHeight(px(minRowHeight));
            cell.setMaxHeight(px(maxRowHeight));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(itemSeletorColor));
            background.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
            cell.setBackground(background);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListenter != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListenter.onItemClick(itemView, getAdapterPosition());
                    }
                }
            });
            cell.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListenter == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    itemLongClickListenter.onItemLongClick(itemView, getAdapterPosition());
                    return true;
                }
            });
            return cell;
        }

        void bind(int dataIndex) {
            ArrayList<String> rowData = tableDatas.get(dataIndex);
            for (int c = 0; c < cells.length; c++) {
                cells[c].setText(text(c < rowData.size() ? rowData.get(c) : null));
            }
            bar.setVisibility(isTitle && dataIndex == 0 ? View.VISIBLE : View.GONE);
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(scrollX, 0);
                }
            });
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<Row> {
        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Row();
        }

        @Override
        public void onBindViewHolder(Row holder, int position) {
            holder.bind(position + (lockFristRow ? 1 : 0));
        }

        @Override
        public int getItemCount() {
            return Math.max(0, tableDatas.size() - (lockFristRow ? 1 : 0));
        }
    }

    /** Scrolls every other row's sideways part along with it and reports the move. */
    private class SyncScrollView extends HorizontalScrollView {
        SyncScrollView() {
            super(context);
            setHorizontalScrollBarEnabled(false);
            scrollViews.add(this);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (syncing || l == scrollX) {
                return;
            }
            scrollX = l;
            syncing = true;
            for (HorizontalScrollView other : scrollViews) {
                if (other != this) {
                    other.scrollTo(l, 0);
                }
            }
            syncing = false;
            if (tableViewListener != null) {
                tableViewListener.onTableViewScrollChange(l, t);
            }
            if (tableViewRangeListener != null) {
                if (l == 0) {
                    tableViewRangeListener.onLeft(this);
                } else if (getChildCount() > 0 && l + getWidth() >= getChildAt(0).getWidth()) {
                    tableViewRangeListener.onRight(this);
                }
            }
        }
    }
}
