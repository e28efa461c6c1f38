/*
 * Shows a paged, pull-to-refresh list of vouchers loaded from the server. From the list the user
 * can tick rows and delete them in one request, open a voucher's details, create a new one, or
 * share one. onResume resets to page 1 and loads, initData sets up the list and shows or hides the
 * bottom buttons by permission, and setListener attaches the handlers that call queryVoucher,
 * deleteVoucher or getShareId. The shared page counter decides whether a response replaces the
 * list or extends it.
 */
package com.evsavel.partshelper.fragments.voucher;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.voucher.GetTheDetailsActivity;
import com.evsavel.partshelper.activitys.voucher.NewVoucherActivity;
import com.evsavel.partshelper.adapters.VoucherUnderwayAdapter;
import com.evsavel.partshelper.bean.ShareBean;
import com.evsavel.partshelper.bean.VoucherBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.wxapi.WXShare;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class VoucherUnderwayFragment extends BaseFragment {
    @BindView(R.id.springView)
    SpringView mSpringView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_new_voucher)
    TextView tvNewVoucher;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    Unbinder unbinder;
    private VoucherUnderwayAdapter voucherUnderwayAdapter;
    /**
     * Held in a field so the next list query can destroy this observer before it creates and
     * subscribes a new one.
     */
    private BaseObserver<VoucherBean> voucherBeanBaseObserver;
    /**
     * Next page to request, starting at 1. It only advances after a non-empty response, so a
     * load-more that follows an empty page asks for the same page again.
     */
    private int page=1;
    /**
     * Page size sent with every list query.
     */
    private int limit=10;
    private BaseObserver<ShareBean> shareBeanBaseObserver;
    private BaseObserver<Object> objectBaseObserver;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_voucher_underway;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 1 makes the reload replace the list rather than append to it, so returning
        // from the new-voucher or details screen shows fresh rows.
        page=1;
        queryVoucher();
    }

    @Override
    protected void initData() {
        // Each permission code controls one bottom button, and the bottom bar as a whole is hidden
        // only when neither code is granted.
        if (CheckPermission.getPermission("I001")){
            tvNewVoucher.setVisibility(View.VISIBLE);
        }else{
            tvNewVoucher.setVisibility(View.GONE);
        }
        if (CheckPermission.getPermission("I002")){
            tvDelete.setVisibility(View.VISIBLE);
        }else{
            tvDelete.setVisibility(View.GONE);
        }
        if (!CheckPermission.getPermission("I001")&&!CheckPermission.getPermission("I002")){
            layoutBottom.setVisibility(View.GONE);
        }else{
            layoutBottom.setVisibility(View.VISIBLE);
        }
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // The adapter starts with no data, and rows arrive later through setNewData or addData in
        // queryVoucher.
        voucherUnderwayAdapter = new VoucherUnderwayAdapter(R.layout.item_voucher_underway, null);
        recyclerView.setAdapter(voucherUnderwayAdapter);
    }

    private void queryVoucher(){
        // Ends the observer of the previous list request before the field is overwritten with a
        // new one.
        if (voucherBeanBaseObserver!=null){
            voucherBeanBaseObserver.destroy();
        }
        voucherBeanBaseObserver= new BaseObserver<VoucherBean>(getContext(), true) {
            @Override
            public void onSuccess(VoucherBean voucherBean) {
                // The views may already be unbound when the response arrives, hence the null
                // check. The refresh and load spinners are stopped on both success and failure.
                if (mSpringView!=null){
                    mSpringView.onFinishFreshAndLoad();
                }
                // Example: an empty page 1 clears the list and shows the empty view, while an
                // empty page 3 keeps the existing rows and only shows a no-more-data dialog.
                if (voucherBean.getItems().size()==0){
                    if (page==1){
                        voucherUnderwayAdapter.setNewData(voucherBean.getItems());
                        setEmptyLayout();
                    }else{
                        showTextDialog("没有更多数据");
                    }
                }else{
                    if (page==1){
                        voucherUnderwayAdapter.setNewData(voucherBean.getItems());
                    }else{
                        voucherUnderwayAdapter.addData(voucherBean.getItems());
                    }
                    // After page 1 returns rows, page becomes 2, so the next load-more requests
                    // page 2 and appends its rows.
                    page++;
                }
            }
            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                if (mSpringView!=null){
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };
        // page is read when the map is built, so callers set it before calling this method.
        // isDelete is always sent as 0.
        HashMap<String, Object> map = new HashMap<>();
        map.put("isDelete","0");
        map.put("page",page);
        map.put("limit",limit);
        // The request runs on an IO thread and the callbacks run on the main thread, so onSuccess
        // can update the adapter and views directly.
        RetrofitUtil.getInstance().getApiService()
                .queryVoucherList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(voucherBeanBaseObserver);
    }

    private void setEmptyLayout(){
        // The empty view is attached only when the first page comes back with no items.
        View emptyView =showEmptyView();
        voucherUnderwayAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void setListener() {
        //删除
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Collects the ID of every checked row, each followed by a comma; for example,
                // rows A and C checked give "A,C,".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i=0;i<voucherUnderwayAdapter.getData().size();i++){
                    if (voucherUnderwayAdapter.getData().get(i).isChecked()){
                        stringBuilder.append(voucherUnderwayAdapter.getData().get(i).getID()+",");
                    }
                }
                String id = stringBuilder.toString().trim();
                // An empty result means no row was checked. Otherwise the trailing comma is
                // dropped, so "A,C," becomes "A,C" and is sent as a single id value.
                if (StringUtils.isEmpty(id)){
                    showTextDialog("请先选择要删除的代金券");
                }else{
                    stringBuilder.deleteCharAt(stringBuilder.length()-1);
                    deleteVoucher(stringBuilder.toString().trim());
                }
            }
        });
        //新增代金券
        tvNewVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), NewVoucherActivity.class);
                startActivity(intent);
            }
        });
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 so the response replaces the list. Load-more keeps
                // the current page so the response is appended.
                page=1;
                queryVoucher();
            }

            @Override
            public void onLoadmore() {
                queryVoucher();
            }
        });

        voucherUnderwayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GetTheDetailsActivity.class);
                // The details screen receives the tapped voucher's id and creation time, with
                // isDelete set to false.
                intent.putExtra("id",voucherUnderwayAdapter.getData().get(position).getID());
                intent.putExtra("createTime",voucherUnderwayAdapter.getData().get(position).getCreateTime());
                intent.putExtra("isDelete",false);
                startActivity(intent);
            }
        });

        voucherUnderwayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.img_check:
                        // Toggling changes only the row's flag, which the delete button reads
                        // later. notifyDataSetChanged redraws the list so the check image updates.
                        voucherUnderwayAdapter.getData().get(position).setChecked(!voucherUnderwayAdapter.getData().get(position).isChecked());
                        voucherUnderwayAdapter.notifyDataSetChanged();
                        break;
                    case R.id.layout_share:
                        // Sharing first asks the server for a share id, and the link is built only
                        // when that response arrives.
                        String id = voucherUnderwayAdapter.getData().get(position).getID();
                        getShareId(id);
                        break;
                }
            }
        });

    }

    //分享
    private void getShareId(final String id){
        shareBeanBaseObserver= new BaseObserver<ShareBean>(getContext(), true) {
            @Override
            public void onSuccess(ShareBean shareBean) {
                String shareId = shareBean.getId();
                // The link joins the row's voucher id, captured from the enclosing method, with
                // the server's share id; for example, voucher 5 and share id 9 give shareUrl +
                // "myCashCoupon?id=5&shareID=9".
                String url = RetrofitUtil.shareUrl+"myCashCoupon?id="+id+"&shareID="+shareId;
                //分享
                WXShare share = new WXShare();
                // The share text includes the shop name from ShareUtils.
                share.showPopup(getContext(),true,-1, url, "好友正在 " + ShareUtils.getShopName()+ " 疯抢代金券,就差你...",
                        "下单先领券,实惠看得见",R.mipmap.wx_pic_quan);
                share.setGenerateGson();
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty parentID, the voucher id as bizID, and fixed bizType and personType
        // values of 1.
        map.put("parentID","");
        map.put("bizID",id);
        map.put("bizType","1");
        map.put("personType","1");
        RetrofitUtil.getInstance().getApiService()
                .share(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shareBeanBaseObserver);
    }

    //删除代金券
    private void deleteVoucher(String id){
        // After a successful delete, the list reloads from page 1, so it is rebuilt from the
        // server's data without the removed vouchers.
        objectBaseObserver= new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object o) {
                showTextDialog("删除代金券成功");
                page=1;
                queryVoucher();
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // id holds one or more comma-separated voucher IDs, as built by the delete button's
        // handler.
        map.put("id",id);
        RetrofitUtil.getInstance().getApiService()
                .deleteMarketingVoucher(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }
}
