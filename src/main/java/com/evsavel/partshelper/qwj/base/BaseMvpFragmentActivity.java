/*
 * Base for activities built around a presenter, locked to portrait. The presenter is created in
 * onCreate and detached in onDestroy. Intent extras reach subclasses through getBundleExtras, and
 * helpers start other activities, optionally finishing this one or waiting for a result.
 */
package com.evsavel.partshelper.qwj.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;

public abstract class BaseMvpFragmentActivity<P extends BasePresenter> extends BaseFragmentActivity{
    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Created before super.onCreate so the presenter already exists when the base activity's
        // setup runs.
        mvpPresenter = createPresenter();

        //设置竖屏模式
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);
    }

    protected abstract  P createPresenter();

    protected void getBundleExtras(Bundle extras) {}

    @Override
    protected void onDestroy() {
        // The presenter is detached after the base teardown, so its view reference is null from
        // then on.
        super.onDestroy();
        if (mvpPresenter != null){
            mvpPresenter.detachView();
        }
    }

    public void readyGo(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void readyGoThenKill(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
        // Finishing right after starting the next screen removes this activity from the back
        // stack.
        finish();
    }

    public void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    public void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(this, clazz);
        // The result arrives in this activity's onActivityResult with the given requestCode.
        startActivityForResult(intent, requestCode);
    }

    public void readyGoForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getBundleExtras is skipped when the intent has no extras.
        if (null != bundle) {
            getBundleExtras(bundle);
        }
    }

    @Override
    protected void setListener() {}

    protected View showEmptyView(String str) {
        return showEmptyView(str, 0);
    }

    protected View showEmptyView(String str, int resId) {
        View view = RelativeLayout.inflate(this, R.layout.empty_layout, null);
        TextView tv = view.findViewById(R.id.tv_dataEmpty);
        tv.setText(str);

        ImageView imageView = view.findViewById(R.id.img_dataEmpty);
        // A resId of 0 means the default empty picture.
        if(resId == 0){
            imageView.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imageView.setBackgroundResource(resId);
        }

        return view;
    }
}
