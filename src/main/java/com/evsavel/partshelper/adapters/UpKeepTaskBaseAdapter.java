/*
 * Shows a table of strings: each entry of the outer list becomes one RecyclerView row holding a
 * GridView, and each inner string fills one grid cell. The outer adapter stores the parent context
 * when it creates a holder. ChildLineAdapter inflates cells with that context, so cells can only
 * be built after onCreateViewHolder has run at least once. The grid's column count is set to the
 * number of rows in the outer list.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.evsavel.partshelper.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * RecyclerView 的ItemView 中嵌套了GridView效果
 *
 */
public class UpKeepTaskBaseAdapter extends RecyclerView.Adapter<UpKeepTaskBaseAdapter.ChildHodler> {
    /**
     * Captured in onCreateViewHolder and read by ChildLineAdapter.getView to inflate cells.
     */
    private Context context;
    /**
     * Outer list is rows, inner lists are the cell texts of each row.
     */
    private ArrayList<ArrayList<String>> data;
    public UpKeepTaskBaseAdapter(ArrayList<ArrayList<String>> data){
        this.data = data;
    }

    @Override
    public ChildHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.item_upkeep_excel, parent, false);

        context = parent.getContext();
        ChildHodler childHodler = new ChildHodler(convertView);

        return childHodler;
    }

    @Override
    public void onBindViewHolder(ChildHodler holder, final int position) {
        // Every pass does the same work, so the grid ends up showing row position's strings with
        // as many columns as there are rows: 3 rows of 3 strings each render as one line of 3
        // cells per row.
        for(int i=0;i<data.size();i++){
            ChildLineAdapter adapter = new ChildLineAdapter(data.get(position));
            holder.gridView.setNumColumns(data.size());
            holder.gridView.setAdapter(adapter);
        }


    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null?0:data.size();
    }

    static class ChildHodler extends RecyclerView.ViewHolder {
        private GridView gridView;
        ChildHodler(View view){
            super(view);
            gridView = view.findViewById( R.id.grid_view);
        }
    }

    /**
     * 复合EXel 内部嵌套的子GridView
     */
    class ChildLineAdapter extends BaseAdapter {
        /**
         * The cell texts of one row, in display order.
         */
        List<String> childData;
        public ChildLineAdapter(List<String> childData){
            this.childData = childData;
        }

        @Override
        public int getCount() {
            return childData.size();
        }

        @Override
        public Object getItem(int position) {
            return childData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, since the strings carry no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyTag tag ;
            if (convertView == null) {    // 第一次初始化每一个ItemView显示效果
                tag =  new MyTag();
               convertView = View.inflate(context, R.layout.item_sub_child_upkeep, null);
                tag.name = convertView.findViewById(R.id.tv_upkeep_child_name);
                convertView.setTag(tag);
            }else{                       // ListView在滑动的时候回收不在显示区域的子View,并拿来显示新的Item
                tag = (MyTag) convertView.getTag();
            }

            // Set on every call, because a recycled cell still holds the text of its previous
            // position.
            String Name = childData.get(position);
            tag.name.setText(Name);


            return convertView;
        }
        /**
         * Caches the cell's TextView in the view's tag so recycled cells skip findViewById.
         */
        class MyTag{
            TextView name;
        }
    }

}
