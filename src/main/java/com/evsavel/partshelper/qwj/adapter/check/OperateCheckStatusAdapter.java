/*
 * A BaseAdapter over a list of status labels that highlights the label at clickPos. The host sets
 * data, type and clickPos, and the setters do not refresh the view, so the host must call
 * notifyDataSetChanged. The highlighted cell gets a red fill when type is "0" and an amber fill
 * otherwise, both with white text. Every other cell gets a light grey fill and dark text.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.BorderTextView;

import java.util.ArrayList;

/**
 * 检测状态
 */

public class OperateCheckStatusAdapter extends BaseAdapter {

    /**
     * The list starts empty. setData may replace it with null, which getCount reports as zero
     * rows.
     */
    private ArrayList<String> data = new ArrayList<>();
    /**
     * Defaults to 0, so the first label is highlighted until setClickPos changes it.
     */
    private int clickPos = 0;
    private String type;

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    /**
     * Must be set before getView reaches the position equal to clickPos, because that branch calls
     * type.equals.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return data==null?0:data.size();
    }

    @Override
    public Object getItem(int i) {
        return data==null?null:data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return data==null?null:i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView==null){
            // The item is inflated without a parent, so LayoutInflater does not apply the root
            // layout params from item_operate_check_status.
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_operate_check_status,null);
        }
        BorderTextView textView = convertView.findViewById(R.id.txt_name);
        if(clickPos==i){
            if(type.equals("0")){
                textView.setContentColorResource(R.color.color_E03636);
            }else{
                textView.setContentColorResource(R.color.color_F19D00);
            }
            textView.setTextColor(viewGroup.getContext().getResources().getColor(R.color.white));
        }else{
            textView.setContentColorResource(R.color.color_F4F5F7);
            textView.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_3C3C3C));
        }
        textView.setText(data.get(i));
        return convertView;
    }
}
