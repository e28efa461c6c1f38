/*
 * Android screen that either creates a new deposit slip for a car or edits an existing one,
 * depending on whether an "orderId" extra arrives. At start it asks the presenter for either the
 * car and customer record or the full slip detail. The presenter answers through loadData with a
 * type tag, which stores the beans and fills the header views through loadCarData. Goods rows are
 * added or edited on DepositSlipAddGoodsActivity and come back as an RxBus notice, and updatePos
 * decides whether the result is inserted or replaces a row. Saving validates the form, builds a
 * string map with the goods serialized as JSON, and calls add or update; the reply then shows a
 * success dialog or closes the screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.deposit_slip;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.bean.OperateAddRepairOrderBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.operate.DepositSlipOrderDetailObject;
import com.evsavel.partshelper.bean.operate.DepositSlipOrderListObject;
import com.evsavel.partshelper.bean.operate.DepositSlipSheetDetailObject;
import com.evsavel.partshelper.qwj.adapter.operate.DepositSlipGoodsUpdateAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;
import com.evsavel.partshelper.qwj.utils.WechatBindUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepositSlipAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.img_car_details_logo)
    ImageView imgCarDetailsLogo;
    @BindView(R.id.txt_car_number)
    TextView carNumberTxt;
    @BindView(R.id.txt_car_model)
    TextView carModelTxt;
    @BindView(R.id.txt_wechat)
    TextView wechatTxt;
    @BindView(R.id.img_wechat2)
    ImageView wechat2Img;
    @BindView(R.id.txt_customer)
    TextView customerTxt;
    @BindView(R.id.txt_customer_phone)
    TextView customerPhoneTxt;
    @BindView(R.id.txt_receiver)
    TextView receiverTxt;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.txt_remarks)
    TextView remarksEdt;
    @BindView(R.id.txt_length)
    TextView lengthTxt;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Receivers from the last "receiver" response, kept in the same order as the names shown in
     * the wheel so a picked index maps back to an ID.
     */
    private List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    /**
     * Sent as pickNameID. It is set from the car's manager, from the current user when that user
     * is a manager, from the existing slip, or from the wheel pick; otherwise it stays "".
     */
    private String mReceiverId = "";

    /**
     * Null or empty means new-slip mode. It chooses the title, the request made, the field sources
     * in loadCarData and saveDespositOrder, and where the customer ID for WeChat binding comes
     * from.
     */
    private String orderId;
    private String carId;

    private DepositSlipGoodsUpdateAdapter adapter = new DepositSlipGoodsUpdateAdapter();

    /**
     * Starts as an empty bean so its getters can be called before any response. In edit mode it is
     * replaced by the slip's car info.
     */
    private OperateCarDetailsBean carDetailsBean = new OperateCarDetailsBean();
    /**
     * Only set by a "data" response in edit mode, and every edit-mode branch dereferences it, so
     * those branches depend on that response having arrived.
     */
    private DepositSlipOrderDetailObject detailObject;

    /**
     * Options for the storage-length wheel, filled in initData.
     */
    private List<String> length = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it already exists while the base class's
        // onCreate runs.
        setContentView(R.layout.activity_operate_deposit_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // Missing keys leave the field null, which the mode checks treat the same as empty.
        if (extras.containsKey("orderId")) {
            orderId = extras.getString("orderId");
        }
        if (extras.containsKey("id")) {
            carId = extras.getString("id");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // The status bar is transparent and the window doesn't fit system windows, so the title
        // bar is pushed down by the status bar height to keep it out from under the bar.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        linearParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(linearParams);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);

        // In new mode the car record is requested by carId, and the empty placeholder is attached
        // at once because the goods list starts empty. In edit mode the whole slip is requested
        // instead.
        if (StringUtils.isEmpty(orderId)) {
            titleBar.setTitle("新增寄存单");
            Map<String, String> map = new HashMap<>();
            map.put("id", carId);
            mvpPresenter.carCustomerDetailsData(map);
            setEmptyLayout();
        } else {
            titleBar.setTitle("编辑寄存单");
            setOrderDetailsData();
        }

        // Runs for i = 1 to 12, which gives 12 entries, "1个月" through "12个月". saveDespositOrder
        // strips the suffix again, so "3个月" is sent as "3".
        for (int i = 1; i < 13; i++) {
            length.add(i + "个月");
        }
    }

    /**
     * Requests the slip by orderId. The reply arrives in loadData as a
     * DepositSlipOrderDetailObject under the "data" tag.
     */
    private void setOrderDetailsData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        mvpPresenter.depositSlipOrderDetailUpdate(map);
    }

    /**
     * Runs after each car or slip response. The logo, plate and model always come from
     * carDetailsBean, and the other fields come from that bean in new mode or from detailObject in
     * edit mode.
     */
    private void loadCarData() {
        //汽车头像
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(carDetailsBean.getBrandLogo()).apply(options).into(imgCarDetailsLogo);
        //车牌号
        carNumberTxt.setText(carDetailsBean.getPlateNumber());
        //车型
        carModelTxt.setText(StringUtils.isEmpty(carDetailsBean.getCarModel()) ? "暂无" : carDetailsBean.getCarModel());

        if (StringUtils.isEmpty(orderId)) {

            // The default receiver is the car's manager if it has one, then the logged-in user
            // when ShareUtils.getManager() is 1, and otherwise blank. A blank receiver makes
            // saving stop until one is picked.
            if (!StringUtils.getNullOrString(carDetailsBean.getManagerID()).isEmpty()) {
                mReceiverId = StringUtils.getNullOrString(carDetailsBean.getManagerID());
                receiverTxt.setText(StringUtils.getNullOrString(carDetailsBean.getUsersName()));
            } else if (ShareUtils.getManager() == 1) {
                receiverTxt.setText(ShareUtils.getUserName());
                mReceiverId = StringUtils.getNullOrString(ShareUtils.getUserId());
            } else {
                receiverTxt.setText("");
            }

            //微信官方公众号
            if (ShareUtils.getWeixinDisabled()) {
                wechatTxt.setVisibility(View.VISIBLE);
                wechatTxt.setText(!StringUtils.isEmpty(carDetailsBean.getWxOpenID()) ? carDetailsBean.getWxNickName() : "绑定");
                Drawable drawable = getResources().getDrawable(!StringUtils.isEmpty(carDetailsBean.getWxOpenID()) ? R.mipmap.icon_wechat : R.mipmap.icon_wechat_hui);
                wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            //微信小程序
            if (ShareUtils.getWxMinV2()){
                // The mini-program icon is grey when there is no mini-program open ID and coloured
                // when there is one.
                wechat2Img.setVisibility(View.VISIBLE);
                wechat2Img.setImageResource(StringUtils.isEmpty(carDetailsBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
            }

            //客户
            customerTxt.setText(carDetailsBean.getCustomerName());
            //联系电话
            customerPhoneTxt.setText(carDetailsBean.getMobilePhone());
            //选择时间
            dateTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));

        } else {

            // In edit mode the customer name and WeChat state come from custInfo, while the phone,
            // receiver, date, length, remark and goods come from billSheet and the detail list.
            OperateCarDetailsBean customerDetailsObject = detailObject.getCustInfo();

            //微信官方公众号
            if (ShareUtils.getWeixinDisabled()) {
                wechatTxt.setVisibility(View.VISIBLE);
                wechatTxt.setText(!StringUtils.isEmpty(customerDetailsObject.getWxOpenID()) ? customerDetailsObject.getWxNickName() : "绑定");
                Drawable drawable = getResources().getDrawable(!StringUtils.isEmpty(customerDetailsObject.getWxOpenID()) ? R.mipmap.icon_wechat : R.mipmap.icon_wechat_hui);
                wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            //微信小程序
            if (ShareUtils.getWxMinV2()){
                wechat2Img.setVisibility(View.VISIBLE);
                wechat2Img.setImageResource(StringUtils.isEmpty(customerDetailsObject.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
            }

            //客户
            customerTxt.setText(customerDetailsObject.getCustomerName());

            DepositSlipSheetDetailObject orderDetailsData = detailObject.getBillSheet();

            //联系电话
            customerPhoneTxt.setText(orderDetailsData.getMobilePhone());
            //接待人
            receiverTxt.setText(orderDetailsData.getPickName());

            // The slip's stored receiver ID is kept so that an unchanged receiver is sent back
            // as-is on update.
            mReceiverId = orderDetailsData.getPickNameID();

            //选择时间
            dateTxt.setText(orderDetailsData.getBillDate());

            // A stored length of "0" means none was set, so the label stays empty and saving sends
            // "" unless a length is picked. A value of "3" shows as "3个月".
            if (!orderDetailsData.getStorageTimeLen().equals("0")) {
                lengthTxt.setText(orderDetailsData.getStorageTimeLen() + "个月");
            }

            //备注
            remarksEdt.setText(orderDetailsData.getComment());

            // Replaces the adapter's goods with the slip's saved rows.
            adapter.setNewData(detailObject.getDetailList());
        }

        // Attaches the empty placeholder only if the goods list is still empty after loading.
        setEmptyLayout();
    }

    /**
     * Builds the request from what the views currently show plus the loaded beans. It sends an add
     * in new mode and an update with sheetId in edit mode.
     */
    private void saveDespositOrder() {

        Map<String, String> map = new HashMap<>();

        map.put("carID", StringUtils.getNullOrString(carDetailsBean.getId()));
        map.put("plateNumber", StringUtils.getNullOrString(carDetailsBean.getPlateNumber()));
        map.put("carModel", StringUtils.getNullOrString(carDetailsBean.getCarModel()));
        map.put("pickName", receiverTxt.getText().toString());
        map.put("pickNameID", mReceiverId);
        map.put("billDate", dateTxt.getText().toString());
        // Strips the unit from the label, so "6个月" becomes "6"; an empty label sends "".
        map.put("storageTimeLen", !StringUtils.isEmpty(lengthTxt.getText().toString()) ? lengthTxt.getText().toString().replace("个月", "") : "");
        map.put("comment", remarksEdt.getText().toString());

        // The cast requires the adapter's backing list to be an ArrayList. All rows, including
        // collected ones, go into detailList as one JSON string.
        ArrayList<DepositSlipOrderListObject> data = (ArrayList<DepositSlipOrderListObject>) adapter.getData();
        map.put("detailList", new Gson().toJson(data));

        // New mode takes all customer and card fields from the car record. Edit mode takes the
        // name, ID and phone from the bill sheet and the card fields from custInfo.
        if (StringUtils.isEmpty(orderId)) {
            map.put("customerName", StringUtils.getNullOrString(carDetailsBean.getCustomerName()));
            map.put("customerID", StringUtils.getNullOrString(carDetailsBean.getCustomerID()));
            map.put("cardCode", StringUtils.getNullOrString(carDetailsBean.getCardCode()));
            map.put("cardID", StringUtils.getNullOrString(carDetailsBean.getCardID()));
            map.put("mobilePhone", StringUtils.getNullOrString(carDetailsBean.getMobilePhone()));
            mvpPresenter.depositSlipOrderAdd(map);
        } else {
            OperateCarDetailsBean customerDetailsObject = detailObject.getCustInfo();
            DepositSlipSheetDetailObject orderDetailsData = detailObject.getBillSheet();
            map.put("customerName", StringUtils.getNullOrString(orderDetailsData.getCustomerName()));
            map.put("customerID", StringUtils.getNullOrString(orderDetailsData.getCustomerID()));
            map.put("cardCode", StringUtils.getNullOrString(customerDetailsObject.getCardCode()));
            map.put("cardID", StringUtils.getNullOrString(customerDetailsObject.getCardID()));
            map.put("mobilePhone", StringUtils.getNullOrString(orderDetailsData.getMobilePhone()));
            map.put("sheetId", orderId);
            mvpPresenter.depositSlipOrderUpdate(map);
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {
                // Re-runs setEmptyLayout so the placeholder reappears once the list has become
                // empty.
                setEmptyLayout();
            }

            @Override
            public void onItemChanged(int position, Object data) {

                // Recorded before the state check, so the next DEPOSIT_ADD_GOOD notice replaces
                // this row rather than inserting a new one.
                updatePos = position;

                DepositSlipOrderListObject listObject = (DepositSlipOrderListObject) adapter.getItem(position);
                // A state of "1" marks goods already collected. Such rows are not opened for
                // editing.
                if (listObject.getGetState().equals("1")) {
                    ToastUtils.showShort("物品已领取无法编辑");
                } else {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", listObject);
                    readyGo(DepositSlipAddGoodsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * -1 means the next goods result is inserted; any other value is the row it replaces. Both add
     * entry points set -1 before opening the goods screen.
     */
    private int updatePos;

    @OnClick({R.id.layout_car_info, R.id.txt_add, R.id.txt_receiver, R.id.txt_wechat, R.id.txt_date, R.id.txt_save, R.id.txt_length, R.id.img_wechat2})
    public void onClick(View view) {

        // One guard covers every button here, so a quick second tap is dropped.
        if (NoDoubleClickUtils.isDoubleClick())
            return;

        switch (view.getId()) {
            case R.id.layout_car_info:

                // Opening the car record requires operate permission "B001".
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                Intent intent = new Intent(this, OperateCarDetailsActivity.class);
                intent.putExtra("id", carDetailsBean.getId());
                startActivityForResult(intent, 12);
                break;
            case R.id.txt_wechat:
                // The customer to bind is taken from the car record in new mode and from the
                // slip's custInfo in edit mode; the same rule applies to the mini-program binding
                // below.
                new WechatBindUtils(context).wechatCode(StringUtils.isEmpty(orderId) ? carDetailsBean.getCustomerID() : detailObject.getCustInfo().getCustomerID(), wechatTxt);
                break;
            case R.id.img_wechat2:
                new WechatBindUtils(context).wechatCodeV2(StringUtils.isEmpty(orderId) ? carDetailsBean.getCustomerID() : detailObject.getCustInfo().getCustomerID(), wechat2Img);
                break;
            case R.id.txt_receiver:
                // The receiver list is fetched on each tap, and the "receiver" reply opens the
                // wheel.
                mvpPresenter.queryOperateRepairOrderReceiver();
                break;
            case R.id.txt_date:
                showDateTimer(dateTxt);
                break;
            case R.id.txt_add:
                updatePos = -1;
                readyGo(DepositSlipAddGoodsActivity.class);
                break;
            case R.id.txt_save:

                // Checks run in order: receiver, then date, then at least one good. The first
                // failure shows a dialog and stops the save.
                if (StringUtils.isEmpty(receiverTxt.getText().toString())) {
                    showTextDialog("请选择接待人");
                    return;
                }

                if (StringUtils.isEmpty(dateTxt.getText().toString())) {
                    showTextDialog("请选择寄存时间");
                    return;
                }

                if (adapter.getData().size() == 0) {
                    showTextDialog("请先添加寄存商品");
                    return;
                }

                saveDespositOrder();
                break;
            case R.id.txt_length:
                showPullDialog();
                break;
        }
    }

    /**
     * Wheel over the twelve month options; the picked label is written into lengthTxt, which
     * saving reads back.
     */
    public void showPullDialog() {

        new BottomWheelView(DepositSlipAddOrderActivity.this, "寄存时长", lengthTxt, length).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String value, int index) {
                lengthTxt.setText(value);
            }
        });
    }

    //选择仓库时间
    public void showDateTimer(TextView dateTxt) {
        TimePickerView pvTime = null;
        //时间选择器
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The picker writes its choice in the same "yyyy-MM-dd HH:mm" pattern used for the default
        // date, so the text can be parsed again the next time the picker opens.
        pvTime = new TimePickerBuilder(DepositSlipAddOrderActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (!StringUtils.isEmpty(format.format(date))) {
                    dateTxt.setText(format.format(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCancelColor(getResources().getColor(R.color.app))
                .setSubmitColor(getResources().getColor(R.color.app))
                .build();
        // Preselects the picker with the date already shown by parsing it with the same pattern;
        // an empty label leaves the picker's own default.
        if (!StringUtils.isEmpty(dateTxt.getText().toString())) {
            Date myDate = null;
            try {
                myDate = format.parse(dateTxt.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar instance = Calendar.getInstance();
            instance.setTime(myDate);
            pvTime.setDate(instance);
        }
        pvTime.show();
    }


    /**
     * Inflates a fresh placeholder on each call but attaches it only when the goods list is empty.
     * Its add link works like the "txt_add" button.
     */
    private void setEmptyLayout() {

        View view = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView emptyTextView = view.findViewById(R.id.tv_empty_repair_order_text);
        TextView emptyAddView = view.findViewById(R.id.tv_empty_repair_order_add);

        emptyTextView.setText("暂未添加寄存商品");

        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(view);
        }

        emptyAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;

                // Marks the coming result as a new row so it is inserted rather than overwriting a
                // row.
                updatePos = -1;

                readyGo(DepositSlipAddGoodsActivity.class);
            }
        });
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // This notice carries a DepositSlipOrderListObject from the add/edit goods screen.
        if (notice.type == NoticeCode.DEPOSIT_ADD_GOOD) {

            DepositSlipOrderListObject data = (DepositSlipOrderListObject) notice.content;

            // New goods go in at position 0, so the latest appears first. An edited row is
            // replaced at updatePos and the whole list is redrawn.
            if (updatePos == -1) {
                adapter.addData(0, data);
            } else {
                adapter.getData().set(updatePos, data);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadFail(String fail, String type) {
    }

    @Override
    public void loadData(Object data, String type) {
        // "detail" carries the car record (new mode). "data" carries the slip detail, whose car
        // info becomes carDetailsBean. Both fall through to loadCarData.
        switch (type) {
            case "detail":
            case "data":
                if (type.equals("data")) {
                    detailObject = (DepositSlipOrderDetailObject) data;
                    carDetailsBean = detailObject.getCarInfo();
                } else {
                    carDetailsBean = (OperateCarDetailsBean) data;
                }
                loadCarData();
                break;
            case "add":
                // A new slip gets a choice dialog, while an update simply closes the screen.
                setSaveDialog((OperateAddRepairOrderBean) data);
                break;
            case "update":
                finish();
                break;
            case "receiver":
                // Names are added in list order so the wheel index equals the index in
                // mReceiverList. A null or empty list shows a toast and no wheel.
                mReceiverList = (List<OperateRepairOrderReceiverBean>) data;
                List<String> list = new ArrayList<>();
                if (mReceiverList != null && mReceiverList.size() > 0) {
                    for (int i = 0; i < mReceiverList.size(); i++) {
                        list.add(mReceiverList.get(i).getName());
                    }
                }
                if (list.size() == 0) {
                    ToastUtils.showShort("暂无接待人");
                    return;
                }
                showPullDialog(list);
                break;
        }
    }

    /**
     * The dialog can't be cancelled, so the user must choose between opening the new slip's
     * details and going to the main screen. Either choice closes this screen.
     */
    private void setSaveDialog(OperateAddRepairOrderBean itemsBean) {
        final MyMessageDialog logoutDialog = new MyMessageDialog(this);
        logoutDialog.setTitleGone(false);
        logoutDialog.setLogoGone(true);
        logoutDialog.setCancelable(false);
        logoutDialog.setMessage("保存成功");
        logoutDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                // The new slip's ID and plate from the add response are passed on as sheetId and
                // plateNumber.
                bundle.putString("sheetId", itemsBean.getId());
                bundle.putString("plateNumber", itemsBean.getPlateNumber());
                readyGo(DepositSlipOrderDetailsActivity.class, bundle);
                logoutDialog.dismiss();
                finish();
            }
        });
        logoutDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                CommonUtils.readyGoMain();
                logoutDialog.dismiss();
                finish();
            }
        });
        logoutDialog.show();
    }

    //接待人
    public void showPullDialog(List<String> list) {
        // Wheel over receiver names. The picked index looks up the ID in mReceiverList, which
        // relies on both lists being built in the same order.
        new BottomWheelView(DepositSlipAddOrderActivity.this, "接待人", receiverTxt, list).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String value, int index) {
                receiverTxt.setText(value);
                mReceiverId = mReceiverList.get(index).getID();
            }
        });
    }
}
