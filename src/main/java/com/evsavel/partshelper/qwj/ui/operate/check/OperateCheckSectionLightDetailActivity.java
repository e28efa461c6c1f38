/*
 * Runs the inspection screen for one warning-light section of a check sheet. initData builds the
 * tag row and photo grid and asks the presenter for the section's stored data. loadData("info")
 * then fills the light grid, the selected state, the remark text and existing photo URLs. Users
 * toggle lights, pick one of three states, and add photos from the camera or gallery; these become
 * File entries in imgs. On save, new Files are uploaded first, and the presenter's "upload" result
 * calls save; the "save" result closes the screen, so ids, valueType and uploadUrls must outlive
 * that async upload.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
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

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.bean.check.OperateCheckSectionListObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionValueObject;
import com.evsavel.partshelper.qwj.adapter.AddPicGridViewAdapter;
import com.evsavel.partshelper.qwj.adapter.check.OperateCheckDetailGridAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.BottomChooselDialog;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperateCheckPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.PictureUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.flowlayout.FlowAdapter;
import com.evsavel.partshelper.views.flowlayout.FlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
* <p>类说明：指示灯</p>
*/
public class OperateCheckSectionLightDetailActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.layout_flow)
    FlowLayout flowLayout;
    @BindView(R.id.layout_remarks)
    LinearLayout remarksLayout;
    @BindView(R.id.edt_remarks)
    EditText remarksEdt;
    @BindView(R.id.img_add_remarks)
    ImageView addImg;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    //创建GridView的适配器
    private OperateCheckDetailGridAdapter adapter = new OperateCheckDetailGridAdapter("light");
    private AddPicGridViewAdapter picGridViewAdapter;
    /**
     * Mixes two kinds of entry: String photo paths loaded from the server and File objects from
     * the camera or compression; save tells them apart by their string form.
     */
    private ArrayList<Object> imgs = new ArrayList<>();
    private FlowAdapter flowAdapter;
    /**
     * Holds exactly three state tags built by initValues; changeCheckStates keeps at most one of
     * them selected.
     */
    private ArrayList<OperateCheckSectionValueObject> valueList;
    private ArrayList<OperateCheckSectionListObject> sectionItemList;
    private ArrayList<OperateCheckSectionListObject> sectionCommentList;
    /**
     * Recreated on each save: first filled with already-remote photo URLs, then extended with the
     * URLs returned by the upload.
     */
    private ArrayList<String> uploadUrls;

    private String sheetSectionName;
    private String sheetSectionID;
    private String sheetID;
    private String carID;
    /**
     * Index i of this array becomes valueType i + 1, so the three labels map to "1", "2" and "3".
     */
    private String[] types = {"状态良好", "密切关注", "紧急处理"};
    /**
     * Set from the selected tag when save is pressed and read later by save(); an empty value
     * means no state was chosen.
     */
    private String valueType;
    /**
     * Ids of the selected lights, computed on the save click and read by save(), which may run
     * only after the image upload returns.
     */
    private ArrayList<String> ids;

    /********************************相机相关*******************************************/
    private TakePhoto takePhoto;
    private Uri imageUri;// 照片路径
    /**
     * Stored when a permission check answers WAIT, so onRequestPermissionsResult can resume the
     * pending TakePhoto call.
     */
    private InvokeParam invokeParam;                //权限相关类
    private CompressConfig compressConfig;
    /**
     * Positions 0 and 1 are the camera and gallery choices that showPopupWindow switches on.
     */
    private ArrayList dialogTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_operate_check_section_light_detail);
        super.onCreate(savedInstanceState);
        // Lets TakePhoto restore its own state from the bundle, pairing with its
        // onSaveInstanceState call below.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is optional; a missing key leaves the field null, and a missing sheetID makes
        // initData close the screen.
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
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(adapter);
        picGridViewAdapter = new AddPicGridViewAdapter(this, 4, 10);
        gridView.setAdapter(picGridViewAdapter);
        // Must run before the FlowAdapter is built, because it creates the valueList that the
        // adapter is given.
        initValues();
        flowAdapter = new FlowAdapter(this, valueList);
        flowLayout.setAdapter(flowAdapter);
        //弹出框
        dialogTitles = new ArrayList();
        dialogTitles.add("拍照");
        dialogTitles.add("从相册选择");
        // The adapters are already set up by this point; without a sheetID the screen closes
        // without sending any request.
        if (StringUtils.isEmpty(sheetID)) {
            finish();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("sheetID", sheetID);
        params.put("carID", carID);
        params.put("sheetSectionID", sheetSectionID);//板块id
        // The same section type "2" is sent as sectionType when saving.
        params.put("sheetSectionType", "2");//板块类型
        mvpPresenter.checkSheetSectionItemInfo(params);
    }

    /**
     * 设置标签
     */
    private void initValues() {
        // Builds three unselected tags; for i = 2 the expression i + 1 + "" adds first and then
        // concatenates, giving valueType "3" rather than "21".
        valueList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            OperateCheckSectionValueObject valueObject = new OperateCheckSectionValueObject();
            valueObject.setSelect(false);
            valueObject.setValue(types[i]);
            valueObject.setValueType(i + 1 + "");
            valueList.add(valueObject);
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        picGridViewAdapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int index, Object s) {
                // The adapter reports its action as a string: "add" opens the photo source chooser
                // and "delete" removes the entry at index; any other value is ignored.
                switch (s.toString()) {
                    case "add":
                        showPopupWindow();
                        break;
                    case "delete":
                        imgs.remove(index);
                        picGridViewAdapter.setData(imgs);
                        picGridViewAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onItemClick(int index) {
                // Previews the entry at index, which may be a remote path string or a local File.
                new MyImageDialog(OperateCheckSectionLightDetailActivity.this, imgs.get(index)).show();

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the flag on the adapter's own data list in place, so getLightId later
                // sees the change without any copy.
                ArrayList<OperateCheckSectionListObject> lists = (ArrayList<OperateCheckSectionListObject>) adapter.getData();

                lists.get(position).setSelect(!lists.get(position).isSelect());

                adapter.notifyItemChanged(position);
            }
        });
        flowLayout.setItemClickListener(new FlowLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Selection is single-choice; the adapter is refreshed so every tag redraws its
                // state.
                changeCheckStates(valueList, position);
                flowAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Tapping the selected tag clears it and leaves none chosen; tapping another clears all and
     * selects it. With tag 2 selected, tapping 0 leaves only 0, and tapping 0 again leaves none.
     */
    private void changeCheckStates(ArrayList<OperateCheckSectionValueObject> valueList, int position) {
        if (valueList.get(position).isSelect()) {
            valueList.get(position).setSelect(false);
        } else {
            for (int i = 0; i < valueList.size(); i++) {
                valueList.get(i).setSelect(false);
            }
            valueList.get(position).setSelect(true);
        }
    }

    @Override
    public void loadData(Object dataObject, String method) {
        // Dispatches on the presenter's method name; unknown names are ignored.
        switch (method) {
            case "info":
                OperateCheckSectionObject object = (OperateCheckSectionObject) dataObject;
                sectionItemList = object.getSectionItemList();
                sectionCommentList = object.getSectionCommentList();
                // The remark suggestion button is shown only when preset comments exist, which
                // showPopView relies on to have a non-empty list.
                if (sectionCommentList != null && sectionCommentList.size() != 0) {
                    addImg.setVisibility(View.VISIBLE);
                } else {
                    addImg.setVisibility(View.GONE);
                }
                adapter.setNewData(sectionItemList);
                String valueType = object.getSectionInfo().getValueType();
                if (!StringUtils.isEmpty(valueType)) {
                    // Expects a stored valueType from "1" to "3"; for example "2" selects index 1
                    // of valueList.
                    int position = Integer.parseInt(valueType) - 1;
                    valueList.get(position).setSelect(true);
                    flowAdapter.notifyDataSetChanged();
                }
                //已选中的值
                ArrayList<OperateCheckSectionListObject> warnLightItemList = object.getWarnLightItemList();
                // The grid ends up showing warnLightItemList, whose select flags mark lights
                // already chosen, and getLightId reads from whatever list the adapter holds.
                adapter.setNewData(warnLightItemList);
                remarksEdt.setText(object.getSectionInfo().getComment());
                ArrayList<OperateCheckSectionListObject> sectionPhotoList = object.getSectionPhotoList();
                // Only non-empty photo paths are added, as strings; at save, those containing
                // "http" are kept as remote URLs rather than uploaded.
                if (sectionPhotoList != null && sectionPhotoList.size() != 0) {
                    for (OperateCheckSectionListObject listObject : sectionPhotoList) {
                        if (!StringUtils.isEmpty(listObject.getPhotoPath())) {
                            imgs.add(listObject.getPhotoPath());
                        }
                    }
                    picGridViewAdapter.setData(imgs);
                    picGridViewAdapter.notifyDataSetChanged();
                }
                break;
            case "upload":
                // Upload results are appended after the remote URLs collected at save time, and
                // the joined list is sent with the rest of the form.
                List<String> list = (List<String>) dataObject;
                for (int i = 0; i < list.size(); i++) {
                    uploadUrls.add(list.get(i));
                }
                save(CommonUtils.listToString(uploadUrls));
                break;
            case "save":
                ToastUtils.showShort("保存成功");
                finish();
                break;
        }
    }

    @Override
    public void loadFail(String error, String method) {

    }

    @OnClick({R.id.img_add_remarks, R.id.txt_save})
    public void onClick(View view) {
        //防止重连点击
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Validation order is fixed: at least one light first, then a state.
        switch (view.getId()) {
            case R.id.img_add_remarks:
                showPopView();
                break;
            case R.id.txt_save:
                // Reset on each press so a state from an earlier attempt cannot be reused.
                valueType = "";
                ids = getLightId();
                if (ids.size() == 0) {
                    ToastUtils.showShort("请选择故障部位");
                    return;
                }
                // Keeps the last selected index; since changeCheckStates allows at most one
                // selection, that is the only one.
                for (int i = 0; i < valueList.size(); i++) {
                    OperateCheckSectionValueObject valueObject = valueList.get(i);
                    if (valueObject.isSelect()) {
                        valueType = (i + 1) + "";
                    }
                }
                if (StringUtils.isEmpty(valueType)) {
                    ToastUtils.showShort("请选择故障状态");
                    return;
                }
                ArrayList imgList = new ArrayList();
                uploadUrls = new ArrayList<>();
                if (imgs.size() != 0) {
                    for (int i = 0; i < imgs.size(); i++) {

                        // Entries whose string form contains "http" count as already uploaded; the
                        // rest, the local Files, go to the upload list.
                        if (imgs.get(i).toString().contains("http")) {
                            uploadUrls.add(imgs.get(i).toString());
                        } else {
                            imgList.add(imgs.get(i));
                        }
                    }
                }
                if (imgList.size() != 0) {
                    // Starts the upload; save then runs from loadData's "upload" case once the new
                    // URLs come back.
                    saveImg(imgList);
                } else {
                    save("");
                }

                break;
        }
    }

    /**
     * Reads selections from the adapter's current data and replaces sectionItemList with that
     * list.
     */
    private ArrayList<String> getLightId() {
        ArrayList<String> lightID = new ArrayList<>();
        sectionItemList = (ArrayList<OperateCheckSectionListObject>) adapter.getData();
        for (int i = 0; i < sectionItemList.size(); i++) {
            OperateCheckSectionListObject listObject = sectionItemList.get(i);
            if (listObject.isSelect()) {
                lightID.add(listObject.getId());
            }
        }
        return lightID;
    }

    private void saveImg(ArrayList<Object> imgList) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (int i = 0; i < imgList.size(); i++) {
            // Every entry must be a File; save only routes non-URL entries here.
            File file = (File) imgList.get(i);//图片文件
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);

            // Parts are named file0, file1 and so on in list order, each sent as image/jpg with
            // the file's own name.
            builder.addFormDataPart("file" + i, file.getName(), imageBody);

        }
        // The multipart body is built only to extract its parts for the presenter call.
        List<MultipartBody.Part> parts = builder.build().parts();
        mvpPresenter.queryPartsMallOrderSubmitImage(parts);
    }

    /**
     * Reads valueType and ids from the save click and the remark text at call time, so edits made
     * during an upload are included.
     */
    private void save(String url) {
        String comment = remarksEdt.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("sheetID", sheetID);
        params.put("comment", comment);
        params.put("sectionID", sheetSectionID);//板块id
        params.put("sectionType", "2");//板块类型
        params.put("photoPathList", url);//照片
        params.put("valueType", valueType);
        params.put("checkedWarnItemIds", CommonUtils.listToString(ids));//已选故障部位
        mvpPresenter.saveSheetSectionCheckInfo(params);
    }

    public void showPopView() {
        View dlgView = LayoutInflater.from(this).inflate(R.layout.dialog_list, null);
        // The popup is as wide as the remarks row it drops below.
        final PopupWindow popupWindow = new PopupWindow(dlgView, remarksLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView listView = (ListView) dlgView.findViewById(R.id.list);
        // Caps the list at one third of the screen height; on a 1920-pixel-high screen that is 640
        // pixels.
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels / 3));
        final ArrayList list = new ArrayList();
        // Needs sectionCommentList to be non-null; the button that opens this popup is shown only
        // when that list has entries.
        for (int i = 0; i < sectionCommentList.size(); i++) {
            list.add(sectionCommentList.get(i).getComment());
        }
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.item_list, list);
        listView.setAdapter(adapter);
        popupWindow.setFocusable(true);
        // A background drawable together with focus lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(remarksLayout);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Choosing a preset replaces the whole remark text rather than appending to it.
                remarksEdt.setText((CharSequence) list.get(position));
                popupWindow.dismiss();
            }
        });
    }

    /*****************************相机相关*****************************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 12 matches the code both picker calls in showPopupWindow pass; only
        // ImagePicker result items are handled.
        if (requestCode == 12 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                List<Object> objects = new ArrayList<>();
                // Collects the picked paths so all of them are compressed in one batch; each
                // compressed file is added by the Luban callback.
                for (int pos = 0; pos < images.size(); pos++) {
                    objects.add(images.get(pos).path);
                }
                setLuBan(objects);

            } else {
                ToastUtils.showShort("没有数据域");
            }
        }
    }

    public void showPopupWindow() {
        new BottomChooselDialog(this, dialogTitles, new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String select) {
                // obj is the chosen row index within dialogTitles.
                switch ((int) obj) {
                    //拍照
                    case 0:
                        // Both picker calls pass 12, the value onActivityResult checks for.
                        PictureUtils.openCamera(OperateCheckSectionLightDetailActivity.this, OperateCheckSectionLightDetailActivity.this, 12);
                        break;
                    //从相册选择
                    case 1:
                        PictureUtils.openPicture(OperateCheckSectionLightDetailActivity.this, OperateCheckSectionLightDetailActivity.this, 9, 12, false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //LuBan压缩
    private void setLuBan(List<Object> imageList) {
        // Luban leaves images under 100 KB uncompressed, and onSuccess is called once for each
        // resulting file.
        Luban.with(this)
                .load(imageList)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        imgs.add(file);
                        // Rebinds the grid after each file, so photos appear one by one as
                        // compression finishes.
                        picGridViewAdapter.setData(imgs);
                        picGridViewAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        ToastUtils.showShort("图片压缩失败");
                    }
                }).launch();
    }

    /**
     * Created lazily and wrapped by TakePhotoInvocationHandler, so TakePhoto calls pass through
     * invoke() for permission checks.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Adds the compressed image, not the original capture, to the photo list.
        String originalPath = result.getImage().getCompressPath();//压缩后路径
        File file = new File(originalPath); //照片文件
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
        // Hands the stored invokeParam back so a call that was waiting on permission can continue.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means permission has been requested; the parameter is kept until the result
        // arrives.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its state into the bundle before the activity's own state is written.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds a file under a Problem folder on external storage, named by the current time in
     * milliseconds, and creates the folder if needed.
     */
    private Uri getImageCropUri() {
        // 输出文件
        File file = new File(Environment.getExternalStorageDirectory(), "/Problem/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }
}
