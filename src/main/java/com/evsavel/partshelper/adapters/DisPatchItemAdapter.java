/*
 * Lists the bill items of a work order. Each row shows an icon-prefixed item name built as HTML, a
 * check box and the assigned worker's name. Data arrives through setmData, which replaces the list
 * and redraws every row; getItemCount treats a null list as empty. The icons are drawable resource
 * ids written into img tags, and the ImageGetter turns each id back into a drawable. Taps on the
 * worker name and on the row go, with the row's position, to the listener set by
 * setOnItemClickListener, if one is set.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.StringUtils;

import java.util.List;

public class DisPatchItemAdapter extends RecyclerView.Adapter<DisPatchItemAdapter.DispatchHolder> {
    /**
     * setmData stores the caller's list by reference, and getData hands that same reference back.
     */
    private List<OperateWorkOrderDetailsBean.BillItemDetailListBean> mData;
    private Context context;

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;

    }

    /**
     * Optional; both click handlers check it for null before calling it.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    private String notNullStr(Object pString) {
        return pString==null?"":pString.toString();
    }


    public DisPatchItemAdapter(Context mcontext) {

        context = mcontext;
    }

    public void setmData(List<OperateWorkOrderDetailsBean.BillItemDetailListBean> datas) {
        mData = datas;
        notifyDataSetChanged();
    }

    public List<OperateWorkOrderDetailsBean.BillItemDetailListBean> getData() {
        return mData;
    }

    @Override
    public DispatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with attachToRoot false so that the RecyclerView attaches it itself.
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.item_dispatch_item, parent, false);
        DispatchHolder holder = new DispatchHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final DispatchHolder holder, final int position) {
        int lastPosition = holder.getAdapterPosition();
        int nextPosition = holder.getLayoutPosition();
        String showName = (mData.get(position).getType().equals("1") ? " 项目 " : " 商品 ") + mData.get(position).getItemName();
        // Type "1" is drawn as a project; every other type is drawn as goods with the goods icon.
        boolean isProject = mData.get(position).getType().equals("1");
        String html = "";
        if (isProject) {
//   1–表示项目；2–表示商品
            if (StringUtils.isEmpty(mData.get(position).getExternalSupplierID())) {
                // The name is HTML-escaped, so characters such as < or & show as text instead of
                // markup. An empty name leaves just the icon.
                html = "<img src='" + R.mipmap.project_checkbox + "'>" + (!StringUtils.isEmpty(mData.get(position).getItemName()) ?
                        "  " + TextUtils.htmlEncode(mData.get(position).getItemName()) : "");
            } else {
                html = "<img src='" + R.mipmap.project_checkbox + "'>" + "&nbsp" + "<img src='" + R.mipmap.ic_edint + "'" + ">" + (!StringUtils.isEmpty(mData.get(position).getItemName()) ?
                        "  " + TextUtils.htmlEncode(mData.get(position).getItemName()) : "");
            }


        } else {
            html = "<img src='" + R.mipmap.shangpin_checkbox + "'>" + (!StringUtils.isEmpty(mData.get(position).getItemName()) ?
                    "  " + TextUtils.htmlEncode(mData.get(position).getItemName()) : "");
        }
        // Clears any compound drawables, so only the inline HTML icons are shown.
        holder.projectName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      Html.ImageGetter imageGetter = new Html.ImageGetter() {

            @Override
            public Drawable getDrawable(String source) {
                // Every src written above is an integer resource id, so parseInt recovers the id
                // that getDrawable needs.
                int id = Integer.parseInt(source);
                Drawable drawable = context.getResources().getDrawable(id);
                //让图片显示出来
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        };

        holder.projectName.setText(Html.fromHtml(html, imageGetter, null));



        // The check state comes from the item, so a reused row shows the current item's state and
        // not the previous one's.
        holder.checkView.setChecked(mData.get(position).getIsCheck());
        // A null worker name clears the reused view's previous text.
        if (mData.get(position).getWorkerName() != null) {
            holder.persons.setText(mData.get(position).getWorkerName());
        } else {
            holder.persons.setText("");
        }

        holder.persons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAdapterItemInterface != null) {
                    // Passes the position captured at bind time. A worker-name tap calls
                    // onItemClick; a row tap calls onItemChanged with null as its second argument.
                    iAdapterItemInterface.onItemClick(position);
                }
            }
        });
        holder.viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(position, null);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the four views of item_dispatch_item, looked up once for each created row.
     */
    static class DispatchHolder extends RecyclerView.ViewHolder {
        private TextView projectName;
        private TextView persons;
        private CheckBox checkView;
        private LinearLayout viewGroup;

        DispatchHolder(View itemView) {
            super(itemView);
            viewGroup = itemView.findViewById(R.id.cl_parent);
            projectName = itemView.findViewById(R.id.tv_project_name);
            persons = itemView.findViewById(R.id.tv_select_people);
            checkView = itemView.findViewById(R.id.view_check);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
