/*
 * Runs a full-screen card-scanning camera screen and hands its result back to whoever started it.
 * onCreate sets up the shared OCR configuration (main and sub type ids read from preferences,
 * defaulting to 6 and 0) and adds a ScanCardsView that fills the camera layout. It also wires the
 * back, flash and gallery controls. onResume registers this activity as the scan callback and
 * starts the camera, onPause stops it, and onDestroy and the back paths release the service. Live
 * results arrive through the IScanReturnMessage methods, while a gallery image goes through
 * importPicToRecog on a pool thread; each scan or error outcome is returned with result code 666
 * and the activity finishes.
 */
package com.kernal.passportreader.sdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evsavel.partshelper.R;
import com.kernal.passportreader.sdk.utils.CardScreenUtil;
import com.kernal.passportreader.sdk.utils.DefaultPicSavePath;
import com.kernal.passportreader.sdk.utils.ImportRecog;
import com.kernal.passportreader.sdk.utils.ManageIDCardRecogResult;
import com.kernal.passportreader.sdk.view.ScanCardsView;
import com.kernal.passportreader.sdk.view.ViewfinderView;

import kernal.idcard.android.ResultMessage;
import kernal.idcard.camera.CardOcrRecogConfigure;
import kernal.idcard.camera.IBaseReturnMessage;
import kernal.idcard.camera.IScanReturnMessage;
import kernal.idcard.camera.SharedPreferencesHelper;
import kernal.idcard.camera.UritoPathUtil;

/**
 * 封装了摄像头的IOCR识别服务
 *
 */
public class CardsCameraActivity extends AppCompatActivity implements View.OnClickListener, IScanReturnMessage {

    /**
     * Flash state, starting off, so the first tap on the flash icon turns the light on; onClick
     * flips it and passes the new value to managerFlashLight.
     */
    private boolean isOpenFlash = false;
    /**
     * Light-spot detection state, starting off; toggled in onClick and passed to
     * managerSpotDection.
     */
    private boolean isOpendetectLightspot = false;

    private int width;
    private int height;

    LinearLayout layout_back;
    FrameLayout relativeLayout;
    private ImageView img_camera_flash,img_camera_photo;
    RelativeLayout.LayoutParams imageButton_spot_dection_params,imageButton_ejct_params,imageButton_back_params,imageButton_flash_params,imageButton_camera_params;
    ImageButton imageButton_back,imageButton_flash,imageButton_camera,imageButton_ejct,imageButton_spot_dection;


    /**
     * Created in onCreate; the lifecycle and key handlers null-check it before use.
     */
    ScanCardsView scanICamera;

    /**
     * Live-scan success: vibrates, turns the result into display text and returns it with the
     * base64 image array. "import" is false here, which tells the caller the result came from the
     * camera and not from a picked file.
     */
    @Override
    public void scanOCRIdCardSuccess(ResultMessage str, String[] base64) {
        ((Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE)).vibrate(200); //识别成功震动200毫秒

        String showMsg = ManageIDCardRecogResult.managerSucessRecogResult(str);

        Intent intent = new Intent();

        intent.putExtra("content", showMsg);
        intent.putExtra("image", base64);
        intent.putExtra("import", false);
        // Every return path uses result code 666, so the caller must test for 666 rather than
        // RESULT_OK.
        setResult(666, intent);
        finish();
    }

    /**
     * Scan error: returns the message and image array but sets no "import" extra, so a caller
     * reading it gets its own default.
     */
    @Override
    public void scanOCRIdCardError(String errorMsg, String[] headBase64) {

        Intent intent = new Intent();
        intent.putExtra("content", errorMsg);
        intent.putExtra("image", headBase64);

        setResult(666, intent);
        finish();
    }

    /**
     * Auth success needs no action; scanning simply continues.
     */
    @Override
    public void authOCRIdCardSuccess(String msg) {
    }

    /**
     * Auth failure ends the screen and returns only the message, with no image.
     */
    @Override
    public void authOCRIdCardError(String errorMsg) {

        Intent intent = new Intent();
        intent.putExtra("content", errorMsg);

        setResult(666, intent);
        finish();
    }

    /**
     * Two picture paths: request 9 passes the image path to the scan view's own import, while
     * request 2 (the gallery chooser started in onClick) goes through importPicToRecog. With
     * RESULT_OK, data is expected to carry the image Uri.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            scanICamera.importPicRecog(UritoPathUtil.getImageAbsolutePath(getApplicationContext(), uri));
        }
        if (requestCode == 2 && resultCode == RESULT_OK) {
            String filePath = UritoPathUtil.getImageAbsolutePath(this, data.getData());
            importPicToRecog(filePath);
        }
    }
    /**
     * Applies the same main/sub ids and save settings to the shared configuration singleton, then
     * builds an ImportRecog whose callback returns the result. Unlike the live scan, the callback
     * sends only element 1 of the image array as a single string with "import" true. The array
     * must therefore have at least two entries, and the caller must read "image" as a String in
     * this case.
     */
    public void importPicToRecog(String filePath) {
        CardOcrRecogConfigure.getInstance().initLanguage(getApplicationContext())
                .setnMainId(SharedPreferencesHelper.getInt(getApplicationContext(),"nMainId",6))
                .setnSubID(SharedPreferencesHelper.getInt(getApplicationContext(),"nSubID",0))
                .setSaveCut(true)
                .setSavePath(new DefaultPicSavePath(this,true));
        ImportRecog ir=new ImportRecog(this, new IBaseReturnMessage() {
            @Override
            public void authOCRIdCardSuccess(String msg) { }

            @Override
            public void authOCRIdCardError(String errorMsg) { }
            @Override
            public void scanOCRIdCardSuccess(ResultMessage result, String[] headBase64) {

                String showMsg = ManageIDCardRecogResult.managerSucessRecogResult(result);

                Intent intent = new Intent();
                intent.putExtra("content", showMsg);
                intent.putExtra("image", headBase64[1]);
                intent.putExtra("import", true);
                setResult(666, intent);
                finish();
            }

            @Override
            public void scanOCRIdCardError(String msg, String[] headBase64) {
                Intent intent = new Intent();
                intent.putExtra("content", msg);
                intent.putExtra("image", headBase64[1]);
                intent.putExtra("import", true);

                setResult(666, intent);
                finish();
            }
        });
        // Recognition of the file runs on a pool thread, so the long decode does not block the UI
        // thread that called this method.
        ThreadManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                ir.startImportRecogService(filePath);
            }
        });

    }
    /**
     * Controls are told apart by reference identity against the view fields.
     */
    @Override
    public void onClick(View v) {
        if(v==layout_back){
            finish();
        }else if (v==imageButton_camera){
            scanICamera.takePicRecog();
        }else if (v==img_camera_photo){
            // Opens the system image picker with request code 2, answered in onActivityResult.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            try {
                startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_picture)), 2);
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.install_fillManager), Toast.LENGTH_SHORT).show();
            }
        }else if (v==img_camera_flash){
            // Each tap flips the flag, sends the new state to the view and swaps the icon to match
            // it.
            if (isOpenFlash) {//判断是否开启闪光灯
                isOpenFlash = false;
                scanICamera.managerFlashLight(isOpenFlash);
                img_camera_flash.setBackgroundResource(R.mipmap.icon_light_photo);
            } else {
                isOpenFlash = true;
                scanICamera.managerFlashLight(isOpenFlash);
                img_camera_flash.setBackgroundResource(R.mipmap.icon_light_pre);
            }
        }else if (v==imageButton_ejct){
            // The eject button hides itself and reveals the capture button.
            imageButton_ejct.setVisibility(View.GONE);
            imageButton_camera.setVisibility(View.VISIBLE);
        }else if (v==imageButton_spot_dection){
            // Same toggle pattern as the flash, with a toast announcing the new detection state.
            if (isOpendetectLightspot) {//判断是否开启光斑检测
                Toast.makeText(this, getString(R.string.closeddetectLightspot), Toast.LENGTH_SHORT).show();
                isOpendetectLightspot = false;
                imageButton_spot_dection.setBackgroundResource(R.mipmap.spot_dection_off);
                scanICamera.managerSpotDection(isOpendetectLightspot);

            } else {
                Toast.makeText(this, getString(R.string.opendetectLightspot),Toast.LENGTH_SHORT).show();
                isOpendetectLightspot = true;
                imageButton_spot_dection.setBackgroundResource(R.mipmap.spot_dection_on);
                scanICamera.managerSpotDection(isOpendetectLightspot);
            }
        }
    }

    /**
     * The window flags and requestWindowFeature come before setContentView, as Android requires
     * for window features, and the OCR configuration is set before the scan view is constructed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CardOcrRecogConfigure.getInstance().initLanguage(getApplicationContext())
                .setSaveCut(true)
                .setnMainId(SharedPreferencesHelper.getInt(getApplicationContext(),"nMainId",6))
                .setnSubID(SharedPreferencesHelper.getInt(getApplicationContext(),"nSubID",0))
                .setFlag(0)
                .setnCropType(0)
                .setSavePath(new DefaultPicSavePath(this,true));

        // Hides the navigation bar through the decor view before the content is set; see
        // hideBottomUIMenu for the per-version flags.
        hideBottomUIMenu();

        hideBottomUIMenu();
        setContentView(R.layout.activity_idcardscan);

        width = CardScreenUtil.getScreenResolution(this).x;
        height = CardScreenUtil.getScreenResolution(this).y;
        relativeLayout = findViewById(R.id.camera_layout);
        layout_back = findViewById(R.id.layout_back);
        img_camera_flash =findViewById(R.id.img_camera_flash);
        img_camera_photo =findViewById(R.id.img_camera_photo);

        // The scan view is built in code rather than from the layout and added to fill the camera
        // container.
        scanICamera = new ScanCardsView(this);
        ViewfinderView.isSameScreen=true;
        relativeLayout.addView(scanICamera, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        layout_back.setOnClickListener(this);
        img_camera_flash.setOnClickListener(this);
        img_camera_photo.setOnClickListener(this);
    }

    /**
     * Registers the callback on every resume, before starting the camera, so results are delivered
     * to this instance.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != scanICamera) {
            scanICamera.setIScan(this);
            scanICamera.startCamera();
        }
    }

    /**
     * Stops the camera while the activity is not in the foreground; onResume starts it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != scanICamera) {
            scanICamera.stopCamera();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != scanICamera) {
            scanICamera.destroyService();
        }
    }

    @Override
    public void openCameraError(String failMsg) {
        Log.i("string", "失败的信息" + failMsg);
    }

    /**
     * Consumes the back key after releasing the scan service and finishing. Other keys return
     * false without calling super, so the activity's default key handling does not run for them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Log.e("onKeyDown: ", "back");
                if (scanICamera != null) {
                    scanICamera.destroyService();
                }
                finish();
                return true;
        }
        return false;
    }

    /**
     * super already finishes the activity; the service is released afterwards, and the extra
     * finish call repeats the first.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (scanICamera != null) {
            scanICamera.destroyService();
        }
        finish();
    }

    /**
     * On API 12 to 18 it only hides the navigation bar. From KitKat on it uses immersive,
     * layout-stable full-screen flags plus a translucent navigation bar. On API 11 and below
     * nothing changes.
     */
    protected void hideBottomUIMenu() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }


}
