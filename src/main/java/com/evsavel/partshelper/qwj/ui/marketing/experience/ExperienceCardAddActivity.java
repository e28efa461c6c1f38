/*
 * Builds the screen that creates a new experience card or edits an existing one, then passes the
 * collected values to ExperienceCardDetailActivity as a serializable map. With no cardId extra the
 * card name is typed in. Otherwise the user picks a card from a list loaded through
 * MarketingPresenter, and the presenter's loadData callback fills the form via loadCard and
 * loadProject. Linked projects come back from MultipeChoseProjectActivity through
 * onActivityResult, and total() recomputes the original price from the shared items list whenever
 * that list changes. Images for the logo, the detail grid and the share QR code come from the
 * TakePhoto library, and two flags tell takeSuccess which slot receives the file.
 */
package com.evsavel.partshelper.qwj.ui.marketing.experience;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.experienceCard.MultipeChoseProjectActivity;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.ChoseProjectBean;
import com.evsavel.partshelper.bean.EventBean;
import com.evsavel.partshelper.bean.marketing.ExperienceCardDetailObject;
import com.evsavel.partshelper.bean.marketing.ExperienceCardObject;
import com.evsavel.partshelper.bean.marketing.ExperienceCardProjectObject;
import com.evsavel.partshelper.qwj.adapter.marketing.ExperienceCardProjectAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.persenter.MarketingPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.GsonTools;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own TakePhoto result listener, permission InvokeListener and presenter view, so
 * camera, permission and network callbacks all land in methods of this class.
 */
public class ExperienceCardAddActivity extends BaseMvpActivity<MarketingPresenter> implements TakePhoto.TakeResultListener, InvokeListener, ILoadView {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;

    @BindView(R.id.project_list)
    RecyclerView projectList;
    @BindView(R.id.txt_experience_name)
    TextView experienceNameTxt;
    @BindView(R.id.edt_experience_name)
    EditText experienceNameEdt;

    @BindView(R.id.edt_experience_price)
    EditText experiencePriceEdt;
    @BindView(R.id.txt_effective_time)
    TextView frrectivetTxt;
    @BindView(R.id.txt_failure_time)
    TextView failuretTxt;
    @BindView(R.id.img_picture_activity)
    ImageView activityImg;
    @BindView(R.id.del_img_activity)
    ImageView activityDelImg;
    @BindView(R.id.txt_experience_cost)
    TextView experienceCostTxt;
    @BindView(R.id.edt_share_price)
    EditText sharePriceEdt;
    @BindView(R.id.edt_buyer_price)
    EditText buyerPriceEdt;
    @BindView(R.id.edt_experience_count)
    EditText experienceCountEdt;
    @BindView(R.id.edt_experience_explain)
    EditText explainEdt;
    @BindView(R.id.gv_activity_detail_image)
    MyGridView activityDetailImgList;
    @BindView(R.id.txt_preview)
    TextView previewTxt;
    @BindView(R.id.img_wechat)
    ImageView wechatImg;
    @BindView(R.id.edt_wechat)
    EditText wechatEdt;
    @BindView(R.id.txt_wechat_length)
    TextView wechatLengthTxt;
    @BindView(R.id.img_del_wechat)
    ImageView wechatDelImg;
    @BindView(R.id.second_write_layout)
    LinearLayout writeLayout;
    @BindView(R.id.add_choose_layout)
    LinearLayout addLayout;
    @BindView(R.id.txt_music_name)
    TextView musicNameTxt;
    @BindView(R.id.txt_music)
    TextView musicTxt;
    @BindView(R.id.music_layout)
    LinearLayout musicLayout;

    /**
     * Created lazily by getTakePhoto(); every use goes through that method so the
     * permission-checking proxy is always in place.
     */
    private TakePhoto takePhoto;
    /**
     * Capture target produced by getImageCropUri() just before a camera pick.
     */
    private Uri imageUri;
    /**
     * Null or empty in create mode. In edit mode it starts from the extra and is replaced by the
     * id of the card picked in showDialog; saveData sends it under "id".
     */
    private String cardId;
    private ExperienceCardProjectAdapter projectAdapter = new ExperienceCardProjectAdapter();
    /**
     * Projects linked to the card. The list is replaced as a whole by the chooser result or
     * refilled by loadProject, and it is read by total(), checkData and saveData.
     */
    private List<ChoseProjectBean.ItemsBean> items = new ArrayList<>();
    /**
     * Rebuilt from items right before the chooser is launched, so it mirrors the current
     * selection.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Set only by total(). Every path that fills items also calls total(), so once checkData's
     * non-empty check passes, this value exists for saveData's comparison.
     */
    private BigDecimal total;
    private PartsMallGridViewImageMax6Adapter detailImageAdapter;
    /**
     * Cards returned by the "list" request; cardNames holds their names in the same order, so a
     * wheel position indexes both lists.
     */
    private ArrayList<ExperienceCardObject> experienceCardObjects = new ArrayList<>();
    private List<String> cardNames = new ArrayList<>();
    /**
     * Last wheel selection; it is handed back to the wheel so the wheel reopens on the same card.
     */
    private int experienceCardClickPos = 0;
    /**
     * Becomes true after the first "list" response. Later taps on the name then reuse the cached
     * cards instead of requesting them again, unless the cache is empty.
     */
    private boolean isExperienceCardSuccess = false;
    /**
     * Kept when a permission check answers WAIT, so onRequestPermissionsResult can resume the
     * pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Object-typed because it mixes Files picked in takeSuccess with the entries produced by
     * CommonUtils.stringToList when a card is loaded.
     */
    private List<Object> detailImgs = new ArrayList<>();
    /**
     * For both image slots, null means no image; a value is either a picked File or whatever the
     * card getter returned.
     */
    private Object wechatFile = null;
    private Object activityFile = null;
    /**
     * Null or empty means no music; saveData only adds the music keys when this is non-empty.
     */
    private String musicUrl;
    private CompressConfig compressConfig;
    private MyBottomPopup myBottomPopup;
    /**
     * Popup choices, filled once in initImageAdapter; index 0 (camera) and index 1 (gallery) match
     * the cases in showPopupWindow.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Routing flags for takeSuccess: the WeChat flag wins, then the activity flag, and both false
     * means the detail grid.
     */
    private boolean isActivityListImg = false;
    private boolean isWechatImg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto's onCreate receives the saved bundle so it can restore the state written in
        // onSaveInstanceState.
        setContentView(R.layout.activity_add_experience_card);
        super.onCreate(savedInstanceState);
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("cardId")) {
            cardId = extras.getString("cardId");
        }
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, this);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        initEdt();
        // Both mode layouts are hidden first, so exactly one of them is visible after the branch
        // below.
        addLayout.setVisibility(View.GONE);
        writeLayout.setVisibility(View.GONE);
        if(StringUtils.isEmpty(cardId)){
            titleBar.setTitle("新增体验卡");
            addLayout.setVisibility(View.VISIBLE);
        }else{
            titleBar.setTitle("编辑体验卡");
            writeLayout.setVisibility(View.VISIBLE);
        }
        projectList.setLayoutManager(new LinearLayoutManager(this));
        projectList.setAdapter(projectAdapter);
        initImageAdapter();
    }

    private void initEdt() {
        // One filter instance limits all three price fields to two decimal places.
        MoneyValueFilter filter = new MoneyValueFilter().setDigits(2);
        experiencePriceEdt.setFilters(new InputFilter[]{filter});
        sharePriceEdt.setFilters(new InputFilter[]{filter});
        buyerPriceEdt.setFilters(new InputFilter[]{filter});
    }

    private void initImageAdapter() {
        list.add("拍照");
        list.add("从相册选择");
        // The adapter works on the same detailImgs list; the cell just past the last image
        // (position == detailImgs.size()) serves as the add cell in imgListener.
        detailImageAdapter = new PartsMallGridViewImageMax6Adapter(this, detailImgs, 10);
        activityDetailImgList.setAdapter(detailImageAdapter);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows a full-screen popup with the item_new_experience_card layout; a tap anywhere on
        // that layout dismisses it, after a double-tap guard.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindow mPopupWindow = new PopupWindow();
                mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                View views = LayoutInflater.from(ExperienceCardAddActivity.this).inflate(R.layout.item_new_experience_card,null);
                mPopupWindow.setContentView(views);
                mPopupWindow.showAtLocation(titleBar, Gravity.CENTER, 0, 0);
                views.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(NoDoubleClickUtils.isDoubleClick()){
                            return;
                        }
                        mPopupWindow.dismiss();
                    }
                });
            }
        });

        // After a row changes inside the adapter, items is re-read from the adapter and the cost
        // is recomputed, so edited counts reach the price check.
        projectAdapter.setOnItemChange(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object obj) {
                items = projectAdapter.getData();
                total();
            }

            @Override
            public void onItemClick(int postion) {
            }
        });

        imgListener();

        // Only refreshes the length counter; for example, 12 characters shows "12/30".
        wechatEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = wechatEdt.getText().toString().length();
                wechatLengthTxt.setText(length + "/30");
            }
        });
    }

    private void imgListener() {
        // Each image slot follows the same pattern. When the slot is empty, a tap sets the routing
        // flags and opens the picker; when it holds an image, a tap opens a preview dialog; the
        // delete button resets the slot.
        activityImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (activityFile == null) {
                    isActivityListImg = true;
                    isWechatImg = false;
                    showPopupWindow();
                } else {
                    new MyImageDialog(ExperienceCardAddActivity.this, activityFile).show();
                }
            }
        });

        activityDelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Clearing the logo makes checkData reject the form until a new logo is picked.
                activityFile = null;
                activityImg.setImageResource(R.mipmap.btn_pic);
                activityDelImg.setVisibility(View.GONE);
            }
        });

        activityDetailImgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The trailing add cell opens the picker with both flags false, so takeSuccess
                // appends the result to detailImgs.
                if (position == detailImgs.size()) {
                    isActivityListImg = false;
                    isWechatImg = false;
                    showPopupWindow();
                } else {
                    new MyImageDialog(ExperienceCardAddActivity.this, detailImgs.get(position)).show();
                }
            }
        });

        detailImageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Removes the entry at the tapped position and pushes the shortened list back into
                // the grid.
                detailImgs.remove(position);
                detailImageAdapter.update(detailImgs);
            }
        });

        wechatImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Also treats a value whose text is empty as no image, because loadCard may store
                // the server's empty string.
                if (wechatFile == null || StringUtils.isEmpty(wechatFile.toString())) {
                    isActivityListImg = false;
                    isWechatImg = true;
                    showPopupWindow();
                } else {
                    new MyImageDialog(ExperienceCardAddActivity.this, wechatFile).show();
                }
            }
        });

        wechatDelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                wechatFile = null;
                wechatImg.setImageResource(R.mipmap.btn_pic);
                wechatDelImg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens the date-time dialog that writes into txt. checkData later parses these texts with the
     * yyyy-MM-dd pattern.
     */
    public void onTimeChoose(TextView txt) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        TimerDialogUtil.showDateAccurateSeconds(this, txt);
    }

    /**
     * ButterKnife routes these five views here; the shared double-click guard runs before any
     * branch.
     */
    @OnClick({R.id.img_music_delete, R.id.txt_music, R.id.txt_preview, R.id.layout_chose_project, R.id.txt_experience_name})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_experience_name:
                // The first tap always requests the list. Later taps show the cached wheel, or
                // request the list again if the cache is empty; the reply arrives in loadData
                // under "list".
                if (isExperienceCardSuccess) {
                    if (experienceCardObjects == null || experienceCardObjects.size() == 0) {
                        mvpPresenter.experienceCardList();
                    } else {
                        showDialog();
                    }
                } else {
                    mvpPresenter.experienceCardList();
                }
                break;
            case R.id.txt_preview:
                checkData();
                break;
            case R.id.layout_chose_project:
                // In edit mode a card must be picked before any projects can be chosen.
                if (!StringUtils.isEmpty(cardId) && StringUtils.isEmpty(experienceNameTxt.getText().toString())) {
                    ToastUtils.showShort("请先选择体验卡");
                    return;
                }
                Intent intent = new Intent(this, MultipeChoseProjectActivity.class);
                // The chooser receives both the ids and the full items so it can preselect the
                // current projects. Its reply comes back through onActivityResult with request
                // code 100.
                ids.clear();
                if (items.size() > 0) {
                    for (ChoseProjectBean.ItemsBean itemsBean : items) {
                        ids.add(itemsBean.getID());
                    }
                }
                intent.putExtra("ids", (Serializable) ids);
                intent.putExtra("items", (Serializable) items);
                startActivityForResult(intent, 100);
                break;
            case R.id.img_music_delete:
                // Clearing musicUrl is what makes saveData leave out the music keys; hiding the
                // layout is only the visible side.
                musicLayout.setVisibility(View.GONE);
                musicUrl = "";
                break;
            case R.id.txt_music:
                // Request code 1; onActivityResult identifies the reply by its resultCode, not by
                // this code.
                readyGoForResult(ExperienceChooseMusicActivity.class, 1);
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a message and returns without
     * saving. In create mode the typed name must have at least 2 characters; in edit mode a card
     * must have been picked.
     */
    private void checkData() {
        if(StringUtils.isEmpty(cardId)){
            if(StringUtils.isEmpty(experienceNameEdt.getText().toString())){
                ToastUtils.showShort("请输入体验卡名称");
                return;
            }
            if(experienceNameEdt.getText().toString().length()<2){
                showTextDialog("体验卡名称少于2个字符");
                return;
            }
        }else{
            if(StringUtils.isEmpty(experienceNameTxt.getText().toString())){
                ToastUtils.showShort("请选择体验卡");
                return;
            }
        }

        if(items.size() == 0) {
            ToastUtils.showShort("请选择关联项目");
            return;
        }
        if(StringUtils.isEmpty(experiencePriceEdt.getText().toString())) {
            ToastUtils.showShort("请输入体验价");
            return;
        }

        if(StringUtils.isEmpty(frrectivetTxt.getText().toString())) {
            ToastUtils.showShort("请选择生效时间");
            return;
        }
        if(StringUtils.isEmpty(failuretTxt.getText().toString())) {
            ToastUtils.showShort("请选择失效时间");
            return;
        }
        if(activityFile == null) {
            ToastUtils.showShort("请选择活动图片");
            return;
        }
        if(StringUtils.isEmpty(sharePriceEdt.getText().toString())) {
            ToastUtils.showShort("请输入分享者获得金额");
            return;
        }
        if(StringUtils.isEmpty(buyerPriceEdt.getText().toString())) {
            ToastUtils.showShort("请输入购买者获得金额");
            return;
        }

        // Both texts are parsed with the yyyy-MM-dd pattern, so the comparison works at day level.
        // Equal days pass; only an effective day later than the failure day is rejected.
        String frrectivet = frrectivetTxt.getText().toString();
        String failure = failuretTxt.getText().toString();
        if (TimeUtils.string2Millis(frrectivet, new SimpleDateFormat("yyyy-MM-dd")) > TimeUtils.string2Millis(failure, new SimpleDateFormat("yyyy-MM-dd"))) {
            ToastUtils.showShort("生效时间不能大于失效时间");
            return;
        }
        saveData();
    }

    /**
     * Adds price × count for each project and rounds the running sum half-up to 2 decimals after
     * each addition. For example, 19.99 × 2 plus 5.5 × 1 gives 39.98, then 45.48, shown as
     * "¥45.48". With no items the text shows ¥0.
     */
    private void total() {
        total = new BigDecimal(0);
        if (items.size() > 0) {
            for (ChoseProjectBean.ItemsBean itemsBean : items) {
                total = total.add(new BigDecimal(itemsBean.getPrice()).multiply(new BigDecimal(itemsBean.getCount()))).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }
        experienceCostTxt.setText("¥" + total);
    }

    private void saveData() {
        Map<String, Object> map = new HashMap<>();
        map.put("logoImg", activityFile);
        map.put("img", detailImgs);
        map.put("qrCodePhoto", wechatFile);

        // The experience price must be strictly below the original total. With a total of 45.48, a
        // price of 45.48 is rejected and 45.47 is accepted.
        if (total.compareTo(new BigDecimal(experiencePriceEdt.getText().toString())) <= 0) {
            ToastUtils.showShort("体验价需低于原价");
            return;
        }
        // The name comes from the typed field in create mode and from the picked-card text in edit
        // mode.
        map.put("name", StringUtils.isEmpty(cardId) ? experienceNameEdt.getText().toString() : experienceNameTxt.getText().toString());
        // itemList carries only id and count pairs, while "item" carries the full serialized
        // project beans; itemPrice carries the computed total.
        List<ChoseProjectBean> chooseList = new ArrayList<>();
        for (ChoseProjectBean.ItemsBean itemsBean : items) {
            ChoseProjectBean bean = new ChoseProjectBean();
            bean.setId(itemsBean.getID());
            bean.setItemCount(itemsBean.getCount()+"");
            chooseList.add(bean);
        }
        map.put("item", GsonTools.createGsonString(items));
        map.put("itemList", GsonTools.createGsonString(chooseList));
        map.put("itemPrice", total+"");

        map.put("price", experiencePriceEdt.getText().toString());
        map.put("startTime", frrectivetTxt.getText().toString());
        map.put("endTime", failuretTxt.getText().toString());
        map.put("shareMoney", sharePriceEdt.getText().toString());
        map.put("buyMoney", buyerPriceEdt.getText().toString());
        map.put("maxBuyCount", StringUtils.getNullOrString(experienceCountEdt.getText().toString()));
        map.put("explain", StringUtils.getNullOrString(explainEdt.getText().toString()));
        if(!StringUtils.isEmpty(musicUrl)){
            map.put("music", musicUrl);
            map.put("musicName", musicNameTxt.getText().toString());
        }
        map.put("shareContent", StringUtils.getNullOrString(wechatEdt.getText().toString()));
        // Null in create mode, so the receiving screen can tell a new card from an edit.
        map.put("id", cardId);
        Bundle bundle = new Bundle();
        // HashMap is Serializable, so the cast holds; the detail screen reads the map under
        // "data".
        bundle.putSerializable("data", (Serializable) map);
        readyGo(ExperienceCardDetailActivity.class, bundle);
    }

    @Override
    public void loadData(Object object, String tag) {
        switch (tag) {
            case "list":
                experienceCardObjects = (ArrayList<ExperienceCardObject>) object;
                isExperienceCardSuccess = true;
                if (experienceCardObjects == null || experienceCardObjects.size() == 0) {
                    ToastUtils.showShort("体验卡为空");
                } else {
                    for (ExperienceCardObject itemsBean : experienceCardObjects) {
                        cardNames.add(itemsBean.getName());
                    }
                    showDialog();
                }
                break;
            case "detail":
                // The card fields and its projects are loaded separately; loadProject ends by
                // recomputing the total.
                ExperienceCardDetailObject obj = (ExperienceCardDetailObject) object;
                loadCard(obj.getCard());
                loadProject(obj.getCardItems());
                break;
        }

    }

    /**
     * Converts server project rows into the chooser's bean type. Counts pass through
     * CommonUtils.getNumber before parseInt, and prices are parsed as doubles. The list is cleared
     * first, so loading again replaces the projects rather than appending.
     */
    private void loadProject(ArrayList<ExperienceCardProjectObject> cardItems) {
        items.clear();
        if(cardItems!=null&&cardItems.size()>0) {
            for (ExperienceCardProjectObject iban : cardItems) {
                ChoseProjectBean.ItemsBean itemsBean = new ChoseProjectBean.ItemsBean();
                itemsBean.setCount(Integer.parseInt(CommonUtils.getNumber(iban.getCount())));
                itemsBean.setID(iban.getItemId());
                itemsBean.setName(iban.getName());
                itemsBean.setPrice(Double.parseDouble(iban.getPrice()));
                items.add(itemsBean);
            }
        }
        projectAdapter.setNewData(items);
        total();
    }

    /**
     * Copies the card's fields into the form. Each image slot shows its delete button and loads
     * through Glide only when the value is non-null and non-empty; the explanation text is parsed
     * as HTML.
     */
    private void loadCard(ExperienceCardObject card) {
        experiencePriceEdt.setText(card.getPrice());
        experienceCountEdt.setText(card.getMaxBuyCount());
        frrectivetTxt.setText(card.getStartTime());
        failuretTxt.setText(card.getEndTime());
        activityFile = card.getLogoImg();
        if (activityFile == null || activityFile.toString().isEmpty()) {
            activityDelImg.setVisibility(View.GONE);
        } else {
            activityDelImg.setVisibility(View.VISIBLE);
            Glide.with(ExperienceCardAddActivity.this).load(activityFile).into(activityImg);
        }

        detailImgs.clear();
        detailImgs.addAll(CommonUtils.stringToList(card.getImg()));
        detailImageAdapter.update(detailImgs);
        explainEdt.setText(Html.fromHtml(card.getExplain()));
        musicUrl = card.getMusic();
        // The music row is shown only when the card has a music URL, keeping the view consistent
        // with what saveData will send.
        musicLayout.setVisibility(StringUtils.isEmpty(musicUrl) ? View.GONE : View.VISIBLE);
        musicNameTxt.setText(card.getMusicName());
        wechatFile = card.getQrCodePhoto();
        if (wechatFile == null || wechatFile.toString().isEmpty()) {
            wechatDelImg.setVisibility(View.GONE);
        } else {
            wechatDelImg.setVisibility(View.VISIBLE);
            Glide.with(ExperienceCardAddActivity.this).load(wechatFile).into(wechatImg);
        }

        wechatEdt.setText(card.getShareContent());
        wechatLengthTxt.setText(card.getShareContent().length() + "/30");
        sharePriceEdt.setText(card.getShareMoney());
        buyerPriceEdt.setText(card.getBuyMoney());
    }

    private void showDialog() {
        // The wheel is built from cardNames and opens at the last chosen position.
        BottomWheelView wheelView = new BottomWheelView(ExperienceCardAddActivity.this, experienceNameTxt, null ,cardNames, experienceCardClickPos);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String value, int position) {
                experienceCardClickPos = position;
                ExperienceCardObject itemsBean = experienceCardObjects.get(experienceCardClickPos);
                // A card whose getIsSell() is "1" clears the name field, and a message says it
                // cannot be edited. Any other card sets cardId and requests its detail, which
                // returns to loadData as "detail".
                if (itemsBean.getIsSell().equals("1")) {//已售出
                    experienceNameTxt.setText("");
                    ToastUtils.showShort("该体验卡已被购买过，无法编辑");
                } else {
                    experienceNameTxt.setText(itemsBean.getName());
                    cardId = experienceCardObjects.get(experienceCardClickPos).getId();
                    Map<String, String> reqParam = new HashMap<>();
                    reqParam.put("id", cardId);
                    mvpPresenter.experienceCardDetail(reqParam);
                }
            }
        });
    }

    /**
     * resultCode为9，从音乐列表回来
     * resultCode为104，从项目选择回来
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to TakePhoto first, so camera and gallery replies are handled before the
        // resultCode branches below.
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (resultCode == 9) {//音乐回来
            musicNameTxt.setText(data.getStringExtra("name"));
            musicUrl = data.getStringExtra("url");
            musicLayout.setVisibility(View.VISIBLE);
        } else if(resultCode == 104) {//项目选择回来
            // The chooser's lists replace the current ones entirely, then the adapter and the
            // total are refreshed from them.
            ids = (List<String>)data.getSerializableExtra("ids");
            items = (List<ChoseProjectBean.ItemsBean>)data.getSerializableExtra("items");
            projectAdapter.setNewData(items);
            total();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBean bean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    public void showPopupWindow() {
        // A new popup is created on each call. Both choices enable compression with the same size
        // and pixel limits before picking; the camera choice writes to a fresh file from
        // getImageCropUri.
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        takePhoto = getTakePhoto();
                        compressConfig = new CompressConfig.Builder().setMaxSize(512000).setMaxPixel(1200).create();
                        takePhoto.onEnableCompress(compressConfig,true);
                        imageUri = getImageCropUri();
                        takePhoto.onPickFromCapture(imageUri);
                        myBottomPopup.dismissPop();
                        break;
                    case 1:
                        takePhoto = getTakePhoto();
                        compressConfig = new CompressConfig.Builder().setMaxSize(512000).setMaxPixel(1200).create();
                        takePhoto.onEnableCompress(compressConfig,true);
                        imageUri = getImageCropUri();
                        takePhoto.onPickFromGallery();
                        myBottomPopup.dismissPop();
                        break;
                }
            }
        });
    }

    /**
     * The TakePhotoImpl is wrapped by TakePhotoInvocationHandler bound to this InvokeListener, so
     * each TakePhoto call first passes through invoke() for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Uses the compressed path of the result and then places the file into the slot chosen by the
     * flags set before the picker opened.
     */
    @Override
    public void takeSuccess(TResult result) {
        Log.i("qwj", "----------3---------------");
        String paths = result.getImage().getCompressPath();
        File file = new File(paths);
        if (isWechatImg) {
            wechatFile = file;
            Glide.with(this).load(wechatFile).into(wechatImg);
            wechatDelImg.setVisibility(View.VISIBLE);
        } else if (isActivityListImg) {
            activityFile = file;
            Glide.with(this).load(activityFile).into(activityImg);
            activityDelImg.setVisibility(View.VISIBLE);
        } else {
            detailImgs.add(file);
            detailImageAdapter.update(detailImgs);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i("qwj", "----------2---------------");
    }

    @Override
    public void takeCancel() {
        Log.i("qwj", "----------1---------------");
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the grant result to a permission type and resumes the invokeParam that invoke()
        // stored while waiting.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the answer is WAIT, the call is remembered so the permission callback can run it
        // once the user responds.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its state into the same bundle that onCreate later passes back to it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private Uri getImageCropUri() {
        // Names the capture file after the current time in milliseconds, inside a Problem folder
        // on external storage, and creates that folder if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/Problem/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    @Override
    public void loadFail(String msg, String tag) {

    }

}
