/*
 * A form for adding or editing one deposit-sheet item: name, position, remark and up to five
 * images. A "data" extra carrying an existing item prefills the form and is updated in place;
 * without it, saving creates a new item. Images come from the camera or gallery through a bottom
 * popup and arrive in onActivityResult. Tapping the grid cell after the last image opens that
 * popup. Saving uploads any images first, then posts the item as DEPOSIT_ADD_GOOD and closes the
 * screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.deposit_slip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.operate.DepositSlipOrderListObject;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.PictureUtils;
import com.evsavel.partshelper.qwj.utils.UploadImageUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.evsavel.partshelper.qwj.ui.operate.deposit_slip
 * @ClassName: DepositSlipAddGoodsActivity
 * @Description: 寄存清单添加物品
 */

public class DepositSlipAddGoodsActivity extends BaseActivity {
    MyTitleBar titleView;
    EditText nameEdt;
    EditText addressEdt;
    EditText remarksEdt;
    MyGridView imgList;

    /**
     * Created in initData. setListener calls setDelImg on it, so it must exist by then.
     */
    private PartsMallGridViewImageMax6Adapter adapter;

    private MyBottomPopup myBottomPopup;
    /**
     * Null means a new item. Otherwise the passed item is edited in place and posted back.
     */
    private DepositSlipOrderListObject detailObject=null;

    /**
     * Declared as List<Object>; it mixes entries taken from the saved item with path strings added
     * by the picker.
     */
    private List<Object> files = new ArrayList<>();
    /**
     * Popup labels whose order matters: position 0 opens the camera and position 1 opens the
     * gallery in showPopupWindow.
     */
    private List<String> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deposit_slip_addgood);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }


    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("data")) {
                detailObject  = (DepositSlipOrderListObject) extras.getSerializable("data");
            }

        }
    }

    @Override
    protected void initData() {
        list.add("拍照");
        list.add("从相册选择");

        if (detailObject != null) {
            nameEdt.setText(detailObject.getItemName());
            addressEdt.setText(detailObject.getPosition());
            remarksEdt.setText(detailObject.getComment());
            // Replaces the empty list, so the adapter created below is given this list.
            files = CommonUtils.stringToList(detailObject.getImageList());
        }
        // 5 is the image cap, the same number used in the gallery call's 5 - files.size().
        adapter = new PartsMallGridViewImageMax6Adapter(this, files, 5);
        imgList.setAdapter(adapter);

    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int pos) {
                // The entry is removed from files first, then the adapter is refreshed, so the
                // grid keeps the same order as files.
                files.remove(pos);
                adapter.update(files);
            }
        });

        imgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position files.size() is the cell after the last image. Tapping it asks for
                // camera permission and opens the popup when granted; any other cell previews its
                // image.
                if (position == files.size()) {
                    new PermissionsMangerUtils(context, "camera", () -> showPopupWindow());

                } else {
                    new MyImageDialog(DepositSlipAddGoodsActivity.this, files.get(position)).show();
                }
                // The keyboard is hidden after any cell tap.
                KeyboardUtils.hideSoftInput(DepositSlipAddGoodsActivity.this);
            }
        });

    }

    public void showPopupWindow() {
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    PictureUtils.openCamera(DepositSlipAddGoodsActivity.this, DepositSlipAddGoodsActivity.this, 23);
                    myBottomPopup.dismissPop();
                } else if (position == 1) {
                    //从相册选取
                    PictureUtils.openPicture(DepositSlipAddGoodsActivity.this, DepositSlipAddGoodsActivity.this, 5 - files.size(), 23, false);
                    myBottomPopup.dismissPop();
                }

            }
        });
    }


    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_save:
                // The name is the only required field; position and remark may be empty.
                if (StringUtils.isEmpty(nameEdt.getText().toString())) {
                    ToastUtils.showShort("请输入物品名称");
                    return;
                }
                if(detailObject==null){
                    // A new item gets its fields only from the form below, so nothing else on it
                    // is set here.
                    detailObject =new DepositSlipOrderListObject();
                }
                detailObject.setItemName(nameEdt.getText().toString());
                detailObject.setComment(remarksEdt.getText().toString());
                detailObject.setPosition(addressEdt.getText().toString());

                // The item is posted as DEPOSIT_ADD_GOOD and the screen closes only inside the
                // upload callback, with the returned list as the image string. Until that callback
                // runs, the screen stays open.
                if (files.size()>0) {
                    new UploadImageUtils(this).uploadImages(files, new IUpdateImageInterface() {
                        @Override
                        public void onUpdateFinish(List<?> list) {
                            detailObject.setImageList(CommonUtils.listToString(list));
                            post(new Notice(NoticeCode.DEPOSIT_ADD_GOOD, detailObject));
                            finish();
                        }
                    });
                } else {
                    // With no images, the image list is set to an empty string, so an edited item
                    // does not keep its earlier value.
                    detailObject.setImageList("");
                    post(new Notice(NoticeCode.DEPOSIT_ADD_GOOD, detailObject));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results for request 23 are handled. Picked paths are appended after the
        // existing images, never replacing them.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 23) {
            if (data != null) {
                // The picked ImageItem list is read from the "extra_result_items" extra.
                ArrayList<ImageItem> selectItem = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                for (int i = 0; i < selectItem.size(); i++) {
                    files.add(selectItem.get(i).path);
                }
                adapter.update(files);
            } else {
                // A matching result without an intent shows a toast and leaves files unchanged.
                ToastUtils.showShort("没有数据域");
            }

        }
    }
}
