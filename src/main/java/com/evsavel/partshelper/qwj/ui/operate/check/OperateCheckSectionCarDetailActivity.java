/*
 * Records the body-panel check for one inspection sheet section and saves it. initData requests
 * the stored section, and loadData("info") fills in the damage markers on the car image, the
 * selected state, the remark and the photos. The user taps the car image to drop markers of the
 * chosen damage type, picks one of three states, and adds photos from the camera (TakePhoto) or
 * the picker (compressed with Luban) into the shared imgs list. Saving is a chain of presenter
 * callbacks into loadData: "upload" for new photos, then "carImg" for a snapshot of the marked car
 * image, then "save" for the final record, which closes the screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.bean.check.OperateCheckCarMarkerObject;
import com.evsavel.partshelper.bean.check.OperateCheckCarMarkersObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionListObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionValueObject;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.AddPicGridViewAdapter;
import com.evsavel.partshelper.qwj.adapter.check.OperateCheckDetailGridAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.BottomChooselDialog;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperateCheckPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.FileUtils;
import com.evsavel.partshelper.qwj.utils.PictureUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.flowlayout.FlowAdapter;
import com.evsavel.partshelper.views.flowlayout.FlowLayout;
import com.evsavel.partshelper.views.marker.ImageDotLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 车身板块
 */
public class OperateCheckSectionCarDetailActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {
  private OperateCheckDetailGridAdapter adapter = new OperateCheckDetailGridAdapter("light");
  /**
   * Grid photo list in display order; it holds server path strings loaded with the section and
   * File objects added from the camera or compression, and saving splits it on whether toString()
   * contains "http".
   */
  private ArrayList<Object> imgs = new ArrayList<>();
  private CompressConfig compressConfig;
  private Uri imageUri;
  private TakePhoto takePhoto;
  //状态
  private FlowAdapter flowAdapter;
  /**
   * The three selectable states built by initValues; changeCheckStates keeps at most one selected,
   * and its 1-based position becomes valueType.
   */
  private ArrayList<OperateCheckSectionValueObject> valueList;
  private String valueType;//故障状态类型
  //图标
  private String harmType = "1";//1划痕，2凸起，3凹陷，4锈蚀
  /**
   * Marker JSON parsed from the loaded section, or created with a default background by
   * getMarkerInfo; it is serialized back as sectionIconJson on save.
   */
  private OperateCheckCarMarkersObject carMarkersObject;
  //备注
  private ArrayList<String> ids;
  /**
   * Preset remarks from the server, offered by showPopView; the add-remark button is hidden when
   * this is null or empty.
   */
  private ArrayList<OperateCheckSectionListObject> sectionCommentList;
  //选择图片
  private ArrayList dialogTitles;
  private String[] types = new String[]{"状态良好", "密切关注", "紧急处理"};
  private String sheetID;//检测单ID
  private String carID;//车辆ID
  private String sheetSectionID;//板块ID
  private String sheetSectionName;//板块名称
  /**
   * Held only while a TakePhoto permission request is pending, so onRequestPermissionsResult can
   * resume that call.
   */
  private InvokeParam invokeParam;
  /**
   * Recreated on each save press; it collects URLs of photos already on the server plus URLs
   * returned by the upload, and is sent as photoPathList.
   */
  private ArrayList<String> uploadUrls;

  @BindView(R.id.title_view)
  MyTitleBar titleView;
  @BindView(R.id.carimgLayout)
  ImageDotLayout carimgLayout;
  @BindView(R.id.flowLayout)
  FlowLayout flowLayout;
  @BindView(R.id.remarksEdt)
  EditText remarksEdt;
  @BindView(R.id.gridView)
  MyGridView gridView;
  @BindView(R.id.harmLayout)
  RadioGroup harmLayout;
  @BindView(R.id.remarks_layout)
  LinearLayout remarksLayout;
  @BindView(R.id.img_add_remarks)
  ImageView addImg;

  private AddPicGridViewAdapter picGridViewAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The layout is set before the base onCreate, and the saved state is handed to the TakePhoto
    // instance afterwards so it can restore its own pending capture.
    setContentView(R.layout.activity_operate_check_section_car_detail);
    super.onCreate(savedInstanceState);
    getTakePhoto().onCreate(savedInstanceState);
  }

  @Override
  protected void getBundleExtras(Bundle extras) {
    super.getBundleExtras(extras);
    // Each extra is optional; a missing key leaves the field null, and initData closes the screen
    // if sheetID ends up empty.
    if (extras.containsKey("sheetID")) sheetID = extras.getString("sheetID");
    if (extras.containsKey("carID")) carID = extras.getString("carID");
    if (extras.containsKey("sheetSectionID"))
      sheetSectionID = extras.getString("sheetSectionID");
    if (extras.containsKey("sheetSectionName"))
      sheetSectionName = extras.getString("sheetSectionName");
  }


  @Override
  protected OperateCheckPresenter createPresenter() {
    return new OperateCheckPresenter(this, this);
  }

  @Override
  protected void initData() {
    titleView.setTitle("检测" + sheetSectionName);
    picGridViewAdapter = new AddPicGridViewAdapter(this, 4, 10);
    gridView.setAdapter(picGridViewAdapter);
    initValues();
    flowAdapter = new FlowAdapter(this, valueList);
    flowLayout.setAdapter(flowAdapter);
    dialogTitles = new ArrayList();
    dialogTitles.add("拍照");
    dialogTitles.add("从相册选择");
    // Adapters are wired before this check, but without a sheet ID no request is made and the
    // activity finishes.
    if (StringUtils.isEmpty(sheetID)) {
      finish();
      return;
    }
    Map<String, String> map = new HashMap<>();
    map.put("sheetID", sheetID);
    map.put("carID", carID);
    map.put("sheetSectionID", sheetSectionID);
    // The info request sends section type "2", while save sends sectionType "1".
    map.put("sheetSectionType", "2");
    mvpPresenter.checkSheetSectionItemInfo(map);
  }

  private void initValues() {
    valueList = new ArrayList<>();
    // Builds entries with valueType "1", "2" and "3" in the order of types, so index i maps to
    // valueType i+1.
    for (int i = 0; i < 3; i++) {
      OperateCheckSectionValueObject valueObject = new OperateCheckSectionValueObject();
      valueObject.setSelect(false);
      valueObject.setValue(types[i]);
      valueObject.setValueType((i + 1) + "");
      valueList.add(valueObject);
    }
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
      public void onItemChanged(int position, Object type) {
        switch (type.toString()) {
          case "add":
            showPopupWindow();
            break;
          case "delete":
            // Removes by grid position, which matches imgs because the adapter is always given
            // this same list.
            imgs.remove(position);
            picGridViewAdapter.setData(imgs);
            picGridViewAdapter.notifyDataSetChanged();
            break;
        }
      }

      @Override
      public void onItemClick(final int position) {
        // The preview receives the raw imgs entry, which may be a path string or a File.
        MyImageDialog dialog = new MyImageDialog(OperateCheckSectionCarDetailActivity.this, imgs.get(position));
        dialog.show();
      }
    });
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles the tapped row's selection in the comment adapter and redraws only that row.
        OperateCheckSectionListObject object = (OperateCheckSectionListObject) ((ArrayList) adapter.getData()).get(position);
        object.setSelect(!object.isSelect());
        adapter.notifyItemChanged(position);
      }
    });
    flowLayout.setItemClickListener(new FlowLayout.TagItemClickListener() {
      @Override
      public void itemClick(int index) {
        // Single-choice toggle over the state chips; the adapter is redrawn afterwards because
        // only the objects changed.
        changeCheckStates(valueList, index);
        flowAdapter.notifyDataSetChanged();
      }
    });
    harmLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.btn_hh://划痕
            harmType = "1";
            break;
          case R.id.btn_lh://凸起
            harmType = "2";
            break;
          case R.id.btn_ax://凹陷
            harmType = "3";
            break;
          case R.id.btn_sh://锈蚀
            harmType = "4";
            break;
          default:
            break;
        }
      }
    });
    carimgLayout.setOnImageClickListener(new ImageDotLayout.OnImageClickListener() {
      @Override
      public void onImageClick(ImageDotLayout.IconBean iconBean) {
        // The marker takes the current harmType, and the matching pressed-state icon is chosen; an
        // unknown type leaves the drawable unset.
        iconBean.type = harmType;
        switch (harmType) {
          case "1":
            iconBean.drawable = getResources().getDrawable(R.mipmap.icon_san_pre);
            break;
          case "2":
            iconBean.drawable = getResources().getDrawable(R.mipmap.icon_fang_pre);
            break;
          case "3":
            iconBean.drawable = getResources().getDrawable(R.mipmap.icon_circle_pre);
            break;
          case "4":
            iconBean.drawable = getResources().getDrawable(R.mipmap.icon_cha_pre);
            break;
          default:
            break;
        }
        carimgLayout.addIcon1(iconBean);
      }
    });
    carimgLayout.setOnIconLongClickListener(new ImageDotLayout.OnIconLongClickListener() {
      @Override
      public void onIconLongClick(View v) {
        // Long-pressing a marker removes it, so it is left out of getMarkerInfo and the saved
        // snapshot.
        carimgLayout.removeIcon((ImageView) v);
      }
    });
  }

  /**
   * Tapping the selected entry clears it; tapping another clears all and selects that one.
   * Example: [false, true, false] with index 0 becomes [true, false, false], and tapping 0 again
   * gives all false.
   */
  private void changeCheckStates(ArrayList<OperateCheckSectionValueObject> list, int index) {
    if (list.get(index).isSelect())
      list.get(index).setSelect(false);
    else {
      for (int i = 0; i < list.size(); i++) {
        list.get(i).setSelect(false);
      }
      list.get(index).setSelect(true);
    }
  }

  @Override
  public void loadFail(String type, String message) {

  }

  @Override
  public void loadData(Object o, String type) {
    switch (type) {
      case "info":
        OperateCheckSectionObject object = (OperateCheckSectionObject) o;
        OperateCheckSectionListObject sectionInfo = object.getSectionInfo();
        String markers = sectionInfo.getSectionIconJson();
        // Markers are parsed only when JSON is present and drawn only when the object list is
        // non-empty, but carMarkersObject is kept either way so its background size is reused on
        // save.
        if (!StringUtils.isEmpty(markers)) {
          carMarkersObject = new Gson().fromJson(markers, OperateCheckCarMarkersObject.class);
          ArrayList<OperateCheckCarMarkerObject> objects = carMarkersObject.getObjects();
          boolean canInit = objects != null && objects.size() > 0;
          if (canInit) {
            CommonUtils.initMarkers(this, carimgLayout, objects, carMarkersObject.getBackgroundImage());
          }
        }
        String valueType = sectionInfo.getValueType();
        if (!StringUtils.isEmpty(valueType)) {
          // The stored valueType is 1-based; for example "2" selects valueList index 1, "密切关注".
          int selectIndex = Integer.parseInt(valueType);
          valueList.get(selectIndex - 1).setSelect(true);
          flowAdapter.notifyDataSetChanged();
        }
        sectionCommentList = object.getSectionCommentList();
        if (sectionCommentList == null || sectionCommentList.size() == 0) {
          addImg.setVisibility(View.GONE);
        } else {
          addImg.setVisibility(View.VISIBLE);
        }
        remarksEdt.setText(object.getSectionInfo().getComment());
        // Server photos are added as path strings; ones containing "http" are later sent back
        // as-is instead of being uploaded again.
        ArrayList<OperateCheckSectionListObject> list = object.getSectionPhotoList();
        if (list != null && list.size() != 0) {
          for (OperateCheckSectionListObject object1 : list) {
            if (!StringUtils.isEmpty(object1.getPhotoPath()))
              imgs.add(object1.getPhotoPath());
          }
          picGridViewAdapter.setData(imgs);
          picGridViewAdapter.notifyDataSetChanged();
        }
        break;
      case "upload":
        List<String> data = (List<String>) o;
        // URLs returned for the newly uploaded files are appended after the existing remote URLs,
        // then the car snapshot upload follows.
        for (int i = 0; i < data.size(); i++) {
          uploadUrls.add(data.get(i));
        }
        saveCarImg();
        break;
      case "carImg": //保存车身图
        List<String> imgUrls = (List<String>) o;
        // Only the first returned URL is used as the section picture.
        save(imgUrls.get(0));
        break;
      case "save":
        ToastUtils.showShort("保存成功");
        finish();
        break;
    }
  }

  @OnClick({
    R.id.txt_save,
    R.id.img_add_remarks
  })
  public void onClick(View v) {
    // Guards against a second tap starting another save chain while one is in progress.
    if (NoDoubleClickUtils.isDoubleClick()) return;
    switch (v.getId()) {
      case R.id.img_add_remarks:
        showPopView();
        break;
      case R.id.txt_save:
        // Reset on every press so a cleared selection is caught; the loop leaves the 1-based
        // position of the selected state.
        valueType = "";
        for (int i = 0; i < valueList.size(); i++) {
          if (valueList.get(i).isSelect()) {
            valueType = (i + 1) + "";
          }
        }
        if (StringUtils.isEmpty(valueType)) {
          ToastUtils.showShort("请选择故障状态");
        } else {
          ArrayList<Object> uploadImgs = new ArrayList<>();
          uploadUrls = new ArrayList<>();
          // Entries without "http" are expected to be local File objects from the camera or
          // compression, and saveImg casts them to File.
          if (imgs.size() != 0) {
            for (int i = 0; i < imgs.size(); i++) {
              if (!imgs.get(i).toString().contains("http"))
                uploadImgs.add(imgs.get(i));
              else
                uploadUrls.add(imgs.get(i).toString());
            }
          }
          // With no new local photos the file upload step is skipped and the chain starts at the
          // car snapshot.
          if (uploadImgs.size() != 0)
            saveImg(uploadImgs);
          else
            saveCarImg();
        }
        break;
    }
  }

  private ArrayList<OperateCheckCarMarkerObject> getMarkerInfo() {
    ArrayList<OperateCheckCarMarkerObject> carMarkerObjects = new ArrayList<>();
    List<ImageDotLayout.IconBean> list = carimgLayout.getAllIconInfos();
    // When no marker JSON was loaded, a background of fixed size 414 by 581 at the origin is
    // created so marker positions can be scaled against it.
    if (carMarkersObject == null) {
      carMarkersObject = new OperateCheckCarMarkersObject();
      OperateCheckCarMarkerObject backgroundObject = new OperateCheckCarMarkerObject();
      backgroundObject.setSrc(RetrofitUtil.baseUrl + "static/img/canvas-bg.png");//背景固定数值
      backgroundObject.setLeft(0f);
      backgroundObject.setTop(0f);
      backgroundObject.setHeight(581f);
      backgroundObject.setWidth(414f);
      carMarkersObject.setBackgroundImage(backgroundObject);
    }
    OperateCheckCarMarkerObject backgroundImage = carMarkersObject.getBackgroundImage();
    // The background source is reset even for loaded data, so every save points it at
    // canvas-bg.png under the base URL.
    backgroundImage.setSrc(RetrofitUtil.baseUrl + "static/img/canvas-bg.png");
    if (list.size() > 0) {
      for (ImageDotLayout.IconBean iconBean : list) {
        OperateCheckCarMarkerObject carMarkerObject = new OperateCheckCarMarkerObject();
        // Positions are the background size scaled by the icon's sx and sy and passed through
        // CommonUtils.getDecimal; with width 414 and sx 0.5, left is 207 before that call.
        carMarkerObject.setTop(CommonUtils.getDecimal(backgroundImage.getHeight() * iconBean.sy));
        carMarkerObject.setLeft(CommonUtils.getDecimal(backgroundImage.getWidth() * iconBean.sx));
        carMarkerObject.setWidth(16f);
        carMarkerObject.setHeight(16f);
        // Maps damage type to the server icon image; an unknown type gets an empty src.
        switch (iconBean.type) {
          case "1":
            carMarkerObject.setSrc(RetrofitUtil.baseUrl + "static/img/icon_tan_big.png");
            break;
          case "2"://方形
            carMarkerObject.setSrc(RetrofitUtil.baseUrl + "static/img/icon_fang_big.png");
            break;
          case "3"://圆形
            carMarkerObject.setSrc(RetrofitUtil.baseUrl + "static/img/icon_circle_big.png");
            break;
          case "4"://叉
            carMarkerObject.setSrc(RetrofitUtil.baseUrl + "static/img/icon_close_big.png");
            break;
          default:
            carMarkerObject.setSrc("");
            break;
        }
        carMarkerObjects.add(carMarkerObject);
      }
    }
    return carMarkerObjects;
  }

  private void saveImg(ArrayList<Object> uploadImgs) {
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    for (int i = 0; i < uploadImgs.size(); i++) {
      // Each part is sent as "image/jpg" whatever the file's real format.
      File mfile = (File) uploadImgs.get(i);
      RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), mfile);
      //"file"+i 后台接收图片流的参数名
      builder.addFormDataPart("file" + i, mfile.getName(), body);
    }
    // The parts are taken from the built body and handed to the presenter as a list; its result
    // arrives in loadData as "upload".
    List<MultipartBody.Part> parts = builder.build().parts();
    mvpPresenter.queryPartsMallOrderSubmitImage(parts);
  }

  private void saveCarImg() {
    // Snapshots the car image with its markers as drawn, writes it to a file, and uploads it as
    // the single part "file"; the result arrives as "carImg".
    Bitmap bitmap = ImageUtils.view2Bitmap(carimgLayout);
    File snapFile = FileUtils.saveLayoutToFile(context, bitmap);
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), snapFile);
    builder.addFormDataPart("file", snapFile.getName(), body);
    MultipartBody.Part part = builder.build().part(0);
    mvpPresenter.uploadCarImg(part);
  }

  public void save(String imgPath) {
    // getMarkerInfo runs first because it creates carMarkersObject when none was loaded, so the
    // setObjects call that follows never sees null.
    ArrayList<OperateCheckCarMarkerObject> iconMakers = getMarkerInfo();
    carMarkersObject.setObjects(iconMakers);
    String content = remarksEdt.getText().toString();
    Map<String, String> map = new HashMap<>();
    map.put("sheetID", sheetID);
    map.put("comment", content);
    map.put("sectionID", sheetSectionID);
    map.put("sectionType", "1");
    // uploadUrls at this point holds both reused remote photos and freshly uploaded ones.
    map.put("photoPathList", CommonUtils.listToString(uploadUrls));
    map.put("valueType", valueType);
    map.put("sectionPic", imgPath);
    map.put("sectionIconJson", new Gson().toJson(carMarkersObject));
    mvpPresenter.saveSheetSectionCheckInfo(map);
  }

  public void showPopView() {
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_list, null);
    // The popup matches the remarks row's width, and the list is one third of the screen height,
    // for example 640 px on a 1920 px display.
    final PopupWindow popupWindow = new PopupWindow(view, remarksLayout.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
    ListView listView = (ListView) view.findViewById(R.id.list);
    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels / 3);
    listView.setLayoutParams(params);
    final ArrayList list = new ArrayList();
    for (int i = 0; i < sectionCommentList.size(); i++) {
      list.add(sectionCommentList.get(i).getComment());
    }
    listView.setAdapter(new ArrayAdapter(context, R.layout.item_list, list));
    // Focus plus a background drawable let the popup take touches and close when the user taps
    // outside it.
    popupWindow.setFocusable(true);
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.showAsDropDown(remarksLayout);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Choosing a preset remark replaces the whole remark text rather than appending.
        remarksEdt.setText((CharSequence) list.get(position));
        popupWindow.dismiss();
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 12 is the request code passed to PictureUtils in showPopupWindow. "extra_result_items" is
    // the image picker's extra key.
    if (requestCode == 12) {
      if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
        //添加图片返回
        if (data != null) {
          // Picked image paths are compressed first; each compressed file is added to the grid
          // when its compression finishes.
          ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
          List<Object> filesPath = new ArrayList<>();
          for (int j = 0; j < images.size(); j++) {
            filesPath.add(images.get(j).path);
          }
          setLuBan(filesPath);
        } else {
          ToastUtils.showShort("没有数据域");
        }
      }
    }
  }

  public void showPopupWindow() {
    new BottomChooselDialog(this, dialogTitles, new IDialogInterface() {
      @Override
      public void onConfirm(Object position, String tag) {
        // Both choices pass request code 12, so picker results come back through onActivityResult.
        switch ((int) position) {
          case 0://拍照
            PictureUtils.openCamera(OperateCheckSectionCarDetailActivity.this, OperateCheckSectionCarDetailActivity.this, 12);
            break;
          case 1://从相册选择
            PictureUtils.openPicture(OperateCheckSectionCarDetailActivity.this, OperateCheckSectionCarDetailActivity.this, 9, 12, false);
            break;
        }
      }
    });
  }

  //对图片信息进行压缩处理
  private void setLuBan(List<Object> path) {
    // Luban compresses each path in turn and skips files under the 100 threshold, which it
    // measures in KB; onSuccess fires once per file, so images appear one at a time.
    Luban.with(this)
      .load(path)                                   // 传人要压缩的图片列表
      .ignoreBy(100)
      .setCompressListener(new OnCompressListener() { //设置回调
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {
          imgs.add(file);
          picGridViewAdapter.setData(imgs);
          picGridViewAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Throwable e) {

        }
      }).launch();    //启动压缩
  }

  /**
   * 获取TakePhoto实例
   */
  public TakePhoto getTakePhoto() {
    if (takePhoto == null) {
      // Created lazily and wrapped by TakePhotoInvocationHandler so each TakePhoto call first goes
      // through invoke for a permission check.
      takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
        .bind(new TakePhotoImpl(this, this));
    }
    return takePhoto;
  }

  @Override
  public void takeSuccess(TResult result) {
    // The compressed output path is used, and the file is added to imgs like the ones from Luban.
    String compressPath = result.getImage().getCompressPath();
    File file = new File(compressPath);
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
    PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Passes the result and the pending invokeParam back to PermissionManager so a call held while
    // waiting can continue.
    PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
  }

  @Override
  public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
    PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
    // The parameter is stored only while the permission answer is still pending.
    if (PermissionManager.TPermissionType.WAIT.equals(type)) {
      this.invokeParam = invokeParam;
    }
    return type;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // TakePhoto's state is written before the base class saves its own.
    getTakePhoto().onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  private Uri getImageCropUri() {
    File file = new File(Environment.getExternalStorageDirectory(),
      "/Problem/" + System.currentTimeMillis() + ".jpg");
    if (!file.getParentFile().exists())
      file.getParentFile().mkdirs();
    return Uri.fromFile(file);
  }
}
