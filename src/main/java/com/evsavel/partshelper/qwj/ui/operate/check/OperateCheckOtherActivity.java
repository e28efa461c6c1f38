/*
 * Activity screen driven by an OperatePresenter. It reads a sheet ID and package type from its
 * launch extras, places its title bar under a transparent status bar, and closes when the title
 * bar's left side is tapped. Its view fields are filled by OperateCheckOtherActivity_ViewBinding,
 * which also forwards clicks to onClick.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;

public class OperateCheckOtherActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    /**
     * Package-private so the binding class in the same package can assign and clear them. They are
     * null before binding and after unbind.
     */
    MyTitleBar titleBar;
    TextView carNumberTxt;
    TextView carInfoTxt;
    LinearLayout sametRecommLayout;
    LinearLayout testPackageLayout;
    TextView instoreDemandTxt;

    private String packageType;
    private String sheetID;


    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in the window when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_operate_check_other);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is read only when present, so a missing key leaves its field null. The extras
        // Bundle itself must be non-null.
        if(extras.containsKey("sheetID")){
            sheetID = extras.getString("sheetID");
        }
        if(extras.containsKey("packageType")){
            packageType = extras.getString("packageType");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(false).autoDarkModeEnable(true).init();

        // Push the title bar below the transparent status bar
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // The cast throws ClassCastException unless titleBar's parent is a LinearLayout.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);


    }


    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public void loadData(Object obj, String type) {

    }

    @Override
    public void loadFail(String resultCodeMsg, String pFlag) {

    }

    public void onClick(View v) {
        // Returns early on a tap that NoDoubleClickUtils judges a repeat. This check sits on top
        // of the debouncing that the binding's listeners already apply.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.txt_all:
                break;
            default:
                break;
        }
    }



}
