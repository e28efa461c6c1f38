/*
 * Shows one check section of an inspection sheet, lets the user tick item values, choose or type a
 * remark and attach photos, then saves it all through OperateCheckPresenter. initData asks the
 * presenter for the section, and the presenter answers through loadData with the type "info".
 * Saving runs from onClick, optionally through saveImg and an "upload" answer, then save, whose
 * "save" answer closes the screen. Photos come from the camera or gallery via PictureUtils, are
 * compressed with Luban or delivered by TakePhoto, and land in the shared imgs list that backs the
 * grid. imgs mixes path strings with local File objects, and that difference decides what is
 * uploaded on save.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.bean.check.OperateCheckSectionListObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionSaveObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionValueObject;
import com.evsavel.partshelper.qwj.adapter.AddPicGridViewAdapter;
import com.evsavel.partshelper.qwj.adapter.check.OperateCheckSectionAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.BottomChooselDialog;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperateCheckPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.FileUtils;
import com.evsavel.partshelper.qwj.utils.PictureUtils;
import com.evsavel.partshelper.qwj.utils.RomUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OperateCheckSectionDetailActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {

    MyTitleBar titleView;
    RecyclerView list;
    LinearLayout remarksLayout;
    EditText remarksEdt;
    ImageView addImg;
    MyGridView gridView;
    /**
     * Its data holds the user's current selections; getSaveObjects reads them back from here.
     */
    private OperateCheckSectionAdapter adapter = new OperateCheckSectionAdapter();
    private AddPicGridViewAdapter picGridViewAdapter;
    /**
     * String entries are paths already on the server and File entries are new local images still
     * to upload; the save step tells them apart by whether the string form contains "http".
     */
    private ArrayList<Object> imgs = new ArrayList<>();
    /**
     * Chooser labels; index 0 opens the camera and index 1 the gallery, matching the switch in
     * showPopupWindow.
     */
    private ArrayList dialogTitles;

    private ArrayList<OperateCheckSectionListObject> sectionItemList;
    /**
     * Preset remark texts offered by showPopView; when null or empty, the button that opens them
     * is hidden.
     */
    private ArrayList<OperateCheckSectionListObject> sectionCommentList;

    private String sheetID;
    private String carID;
    private String sheetSectionID;
    private String sheetSectionName;

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;//常见权限参数
    private Uri imageUri;//照片保存地址，URL地址，
    /**
     * Set when the chooser starts the camera; only camera results are checked for rotation on
     * Samsung devices.
     */
    private boolean isTakePhoto = false;
    /**
     * Paths sent in the save request, rebuilt on each save click and extended with the server's
     * answer to an upload.
     */
    private ArrayList<String> uploadUrls;

    private CompressConfig compressConfig;//压缩


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_check_section_detail);
        super.onCreate(savedInstanceState);
        // Hands the saved state to the TakePhoto helper, creating it on first use, so a capture
        // started before the activity was recreated can finish.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is read only when present, so a missing key leaves the field null; only a
        // missing sheetID stops the screen, in initData.
        if (extras.containsKey("sheetID")) {
            sheetID = extras.getString("sheetID");
        }
        if (extras.containsKey("carID")) {
            carID = extras.getString("carID");
        }
        if (extras.containsKey("sheetSectionID")) {
            sheetSectionID = extras.getString("sheetSectionID");
        }
        if (extras.containsKey("sheetSectionName")) {
            sheetSectionName = extras.getString("sheetSectionName");
        }
    }

    @Override
    protected void initData() {
        titleView.setTitle("检测" + sheetSectionName);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        picGridViewAdapter = new AddPicGridViewAdapter(this, 4, 10);
        gridView.setAdapter(picGridViewAdapter);
        dialogTitles = new ArrayList();
        dialogTitles.add("拍照");
        dialogTitles.add("从相册选择");
        // Without a sheet ID there is nothing to load, so the screen closes before any request is
        // made.
        if (StringUtils.isEmpty(sheetID)) {
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sheetID", sheetID);
        map.put("carID", carID);
        map.put("sheetSectionID", sheetSectionID);
        // The answer arrives later in loadData with the type "info".
        map.put("sheetSectionType", "0");
        mvpPresenter.checkSheetSectionItemInfo(map);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        picGridViewAdapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object o) {
                // "add" opens the photo chooser; "delete" removes the entry at that position and
                // hands the whole list back to the grid.
                switch (o.toString()) {
                    case "add":
                        //添加图片
                        showPopupWindow();
                        break;
                    case "delete":
                        imgs.remove(position);
                        picGridViewAdapter.setData(imgs);
                        picGridViewAdapter.notifyDataSetChanged();
                        break;

                }
            }

            @Override
            public void onItemClick(int position) {
                // The entry may be a path string or a File; it is passed to the viewer as it is.
                new MyImageDialog(OperateCheckSectionDetailActivity.this, imgs.get(position)).show();
            }
        });
    }

    @Override
    public void loadData(Object message, String type) {
        switch (type) {
            case "info":
                OperateCheckSectionObject info = (OperateCheckSectionObject) message;
                sectionItemList = info.getSectionItemList();
                sectionCommentList = info.getSectionCommentList();
                // The remarks button is shown only when preset comments exist, which keeps
                // showPopView from being reached with a null list.
                if (sectionCommentList == null || sectionCommentList.size() == 0) {
                    addImg.setVisibility(View.GONE);
                } else {
                    addImg.setVisibility(View.VISIBLE);
                }

                adapter.setNewData(sectionItemList);
                remarksEdt.setText(info.getSectionInfo().getComment());
                ArrayList<OperateCheckSectionListObject> sectionPhotoList = info.getSectionPhotoList();
                if (sectionPhotoList != null && sectionPhotoList.size() != 0) {
                    //说明有图片
                    for (OperateCheckSectionListObject photo : sectionPhotoList) {
                        // Stored photos join imgs as strings and blank paths are skipped; imgs is
                        // appended to, not cleared.
                        if (!StringUtils.isEmpty(photo.getPhotoPath())) {
                            imgs.add(photo.getPhotoPath());
                        }
                    }
                    picGridViewAdapter.setData(imgs);
                    picGridViewAdapter.notifyDataSetChanged();
                }
                break;
            case "upload":
                // The returned list holds server paths for the newly uploaded files; appending
                // them to the known URLs collected in onClick gives the full photo list, e.g. one
                // existing path plus two uploads gives three.
                List<String> urls = (List) message;
                for (int i = 0; i < urls.size(); i++) {
                    uploadUrls.add(urls.get(i));
                }
                save(uploadUrls);
                break;
            case "save":
                ToastUtils.showShort("保存成功");
                finish();
                break;
        }
    }

    @Override
    public void loadFail(String str, String type) {

    }

    public void onClick(View v) {
        // Taps inside the double-click window are ignored, so one press cannot start two saves.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            switch (v.getId()) {
                case R.id.img_add_remarks:
                    showPopView();
                    break;
                case R.id.txt_save:
                    ArrayList<OperateCheckSectionSaveObject> ss = getSaveObjects();
                    // Nothing is sent unless at least one value is selected.
                    if (ss.size() == 0) {
                        ToastUtils.showShort("请选择检测内容");
                        return;
                    }
                    ArrayList<Object> toUploadImgs = new ArrayList<>();
                    uploadUrls = new ArrayList<>();
                    if (imgs.size() != 0) {
                        for (int i = 0; i < imgs.size(); i++) {
                            // Example: imgs holding one string containing "http" and one File puts
                            // the string into uploadUrls and the File into toUploadImgs, so
                            // saveImg runs and save follows from loadData's "upload" case.
                            if (!imgs.get(i).toString().contains("http")) {
                                toUploadImgs.add(imgs.get(i));
                            } else {
                                uploadUrls.add(imgs.get(i).toString());
                            }
                        }
                    }
                    // With no new files the upload round trip is skipped and save runs at once.
                    if (toUploadImgs.size() != 0) {
                        saveImg(toUploadImgs);
                    } else {
                        save(uploadUrls);
                    }

                    break;
            }
        }
    }

    /**
     * Sends all new images in one multipart form with a fixed "type" field of "1" and parts named
     * name0, name1 and so on, each as image/jpg. Entries are cast to File, so only local files may
     * be passed. The server's path list comes back to loadData as "upload".
     */
    private void saveImg(ArrayList<Object> imgs) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("type", "1");
        for (int i = 0; i < imgs.size(); i++) {
            File file = (File) imgs.get(i);
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("name" + i, file.getName(), imageBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        mvpPresenter.queryPartsMallOrderSubmitImage(parts);
    }

    private void save(ArrayList<String> uploadUrls) {
        // After an upload the grid switches to server paths, so a repeated save sends them as
        // existing URLs instead of uploading again.
        if (uploadUrls.size() > 0) {
            imgs.clear();
            imgs.addAll(uploadUrls);
            picGridViewAdapter.setData(imgs);
            picGridViewAdapter.notifyDataSetChanged();
        }
        String remarks = remarksEdt.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("sheetID", sheetID);
        map.put("comment", remarks);
        map.put("sectionID", sheetSectionID);
        map.put("sectionType", "0");
        // The list is flattened by CommonUtils.listToString; an empty list is still sent.
        map.put("photoPathList", CommonUtils.listToString(uploadUrls));
        // Selections are read again from the adapter at send time, so changes made during the
        // upload are included.
        map.put("itemList", new Gson().toJson(getSaveObjects()));
        mvpPresenter.saveSheetSectionCheckInfo(map);
    }

    /**
     * Builds one save entry per selected value, copying the owning item's id, name and last
     * remark. Example: an item with values A and B both selected yields two entries with the same
     * id and the checked value IDs of A and B; an item with none selected yields nothing.
     */
    public ArrayList<OperateCheckSectionSaveObject> getSaveObjects() {
        sectionItemList = (ArrayList<OperateCheckSectionListObject>) adapter.getData();
        ArrayList<OperateCheckSectionSaveObject> os = new ArrayList<>();
        for (int i = 0; i < sectionItemList.size(); i++) {
            OperateCheckSectionListObject section = sectionItemList.get(i);
            List<OperateCheckSectionValueObject> values = section.getValueList();
            for (OperateCheckSectionValueObject value : values) {
                if (value.isSelect()) {
                    OperateCheckSectionSaveObject object = new OperateCheckSectionSaveObject();
                    object.setCheckedValueID(value.getId());
                    object.setId(section.getId());
                    object.setItemName(section.getItemName());
                    object.setLastCheckRemark(section.getLastCheckRemark());
                    os.add(object);
                }
            }
        }
        return os;
    }


    public void showPopView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_list, null);
        // The popup is as wide as the remarks row and drops below it; its list is capped at a
        // third of the screen height, e.g. 640 px on a 1920 px tall screen.
        final PopupWindow popupWindow = new PopupWindow(contentView, remarksLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lv_group = (ListView) contentView.findViewById(R.id.list);
        int height = context.getResources().getDisplayMetrics().heightPixels / 3;
        lv_group.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        List<String> data = new ArrayList<>();
        for (int i = 0; i < sectionCommentList.size(); i++) {
            data.add(sectionCommentList.get(i).getComment());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_list, data);
        lv_group.setAdapter(adapter);
        // Focus plus a background drawable let the popup close on a touch outside it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(remarksLayout);
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a preset replaces whatever was typed rather than appending to it.
                remarksEdt.setText(data.get(position));
                popupWindow.dismiss();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 12 is passed for both camera and gallery launches in showPopupWindow, so
        // both results arrive here.
        switch (requestCode) {
            case 12: {// 调用相机后返回
                // Only the picker's result carrying the extra_result_items list is handled. Other
                // results for this request are ignored.
                if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                    if (data != null) {
                        // Only the file paths are kept; setLuBan then adds the compressed Files to
                        // the grid one by one.
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        List<Object> imgs = new ArrayList();
                        for (int i = 0; i < images.size(); i++) {
                            imgs.add(images.get(i).path);
                        }
                        setLuBan(imgs);
                    } else {
                        ToastUtils.showShort("没有数据域");
                    }
                }
                break;
            }
        }
    }


    /**
     * 展示选择dialog
     */
    public void showPopupWindow() {
        // The dialog's data is the index of the chosen title in dialogTitles.
        BottomChooselDialog chooselDialog = new BottomChooselDialog(OperateCheckSectionDetailActivity.this, dialogTitles, new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String tag) {
                int index = (int) data;
                switch (index) {
                    case 0:
                        isTakePhoto = true;
                        PictureUtils.openCamera(OperateCheckSectionDetailActivity.this, OperateCheckSectionDetailActivity.this, 12);
                        break;
                    case 1:
                        isTakePhoto = false;
                        // The picker also reports under request code 12; isTakePhoto is cleared so
                        // gallery images are never rotated.
                        PictureUtils.openPicture(OperateCheckSectionDetailActivity.this, OperateCheckSectionDetailActivity.this, 9, 12, false);
                        break;
                }
            }
        });
    }

    /**
     * Compresses each image with Luban; ignoreBy(100) sets the size threshold below which a file
     * is left as it is. onSuccess fires once per image, so the grid grows as each finishes, and a
     * failure shows a toast and adds nothing for that image.
     */
    private void setLuBan(final List<Object> imgs) {
        Luban.with(this)
                .load(imgs)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        String path = file.getPath();
                        // For camera shots on Samsung devices, a nonzero angle from
                        // FileUtils.getBitmapDegree makes the bitmap turn by that angle and be
                        // written to a new file, which replaces the compressed one.
                        if (RomUtils.isSamsung() & isTakePhoto) {
                            int degree = FileUtils.getBitmapDegree(path);
                            Bitmap bitmap = ImageUtils.getBitmap(path);
                            if (degree != 0) {
                                bitmap = FileUtils.rotateBitmapByDegree(bitmap, degree);
                                file = FileUtils.saveImageToFile(OperateCheckSectionDetailActivity.this, bitmap);
                            }
                        }
                        // The outer field is named explicitly because the parameter imgs shadows
                        // it.
                        OperateCheckSectionDetailActivity.this.imgs.add(file);
                        picGridViewAdapter.setData(OperateCheckSectionDetailActivity.this.imgs);
                        picGridViewAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("图片压缩失败");
                    }
                })
                .launch();

    }

    /**
     * //#####以下是调用系统相机拍照#############
     */
    public TakePhoto getTakePhoto() {
        // Created lazily; the proxy from TakePhotoInvocationHandler routes TakePhoto calls through
        // invoke so permissions are checked first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses TakePhoto's compressed file, then applies the same Samsung camera rotation as
        // setLuBan before adding the File to the grid.
        String path = result.getImage().getCompressPath();
        File file = new File(path);
        if (RomUtils.isSamsung() & isTakePhoto) {
            int degree = FileUtils.getBitmapDegree(path);
            Bitmap bitmap = ImageUtils.getBitmap(path);
            if (degree != 0) {
                bitmap = FileUtils.rotateBitmapByDegree(bitmap, degree);
                file = FileUtils.saveImageToFile(OperateCheckSectionDetailActivity.this, bitmap);
            }
        }
        imgs.add(file);
        picGridViewAdapter.setData(imgs);
        picGridViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant result into a permission type and lets TakePhoto resume or drop the
        // pending call saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // The parameters are kept only while a permission request is pending, so
        // onRequestPermissionsResult can replay that call.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto stores its own state before the activity state is saved.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 获取保存图片的地址
     *
     * @return
     */
    private Uri getImageCropUri() {
        // Names the file after the current time in milliseconds under a Problem folder on external
        // storage, creating the folder if needed; the returned Uri points at a file not yet
        // written.
        File file = new File(Environment.getExternalStorageDirectory(), "/Problem/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }
}
