/*
 * Abstract base fragment that gives subclasses a fixed setup sequence and shared UI helpers.
 * onCreateView inflates the subclass layout, makes the root consume touches, binds views with
 * ButterKnife, then calls getExtras, initData and setListener in that order. Dialog helpers
 * forward to the host activity, which must be a BaseActivity or the cast fails.
 * toogleChildFragment switches child fragments by class, keeping instances alive with hide and
 * show, and showEmptyView builds a placeholder view. Analytics page tracking starts in onResume
 * and ends in onPause.
 */
package com.evsavel.partshelper.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.views.ProgressDialog;
import com.evsavel.partshelper.views.TextDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * @Description: Fragment的基类
 */

public abstract class BaseFragment extends Fragment implements View.OnTouchListener {

    /**
     * 加载进度框
     */
    private ProgressDialog progressDialog;

    /**
     * 文字提示框
     */
    private TextDialog textDialog;

    /**
     * 用于绑定Fragment的Unbinder
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(initLayoutId(), container, false);
        // Paired with onTouch returning true, touches that reach the root are consumed instead of
        // passing to views underneath.
        view.setOnTouchListener(this);
        // Binding comes before the subclass hooks so initData and setListener can use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        getExtras();
        initData();
        setListener();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before its view was ever created.
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * 获取布局Id
     */
    protected abstract int initLayoutId();

    /**
     * 初始化Intent信息
     */
    protected abstract void getExtras();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 设置监听
     */
    protected abstract void setListener();

    /**
     * 加载进度框
     */
    public void showProgressDialog(String msg) {
        ((BaseActivity)getActivity()).showProgressDialog(msg);
    }

    /**
     * 加载进度框
     */
    public void showProgressDialog(int msg) {
        ((BaseActivity)getActivity()).showProgressDialog(msg);
    }

    /**
     * 关闭加载进度框
     */
    public void cancelProgressDialog() {
        ((BaseActivity)getActivity()).cancelProgressDialog();
    }

    /**
     * 加载文字提示框
     */
    public void showTextDialog(String msg) {
        ((BaseActivity)getActivity()).showTextDialog(msg);
    }

    /**
     * 加载文字提示框
     */
    public void showTextDialog(int msg) {
        ((BaseActivity)getActivity()).showTextDialog(msg);
    }

    /**
     * 关闭文字提示框
     */
    public void cancelTextDialog() {
        ((BaseActivity)getActivity()).cancelTextDialog();
    }

    /**
     * mFragmentManager.beginTransaction()
     * 主要方式：隐藏、显示
     * 存在的问题：不销毁fragment实例，fragment内部可以复用，页面刷新不及时，
     *            在fragment的生命周期方法里面，可以保持当前页面相应的生命周期阶段
     * @param targetFragmentClass
     * @param containerViewId the view in this fragment's layout that a newly created child is added to
     */
    public void toogleChildFragment(Class<? extends Fragment> targetFragmentClass, int containerViewId){
        // 获取Fragment管理器
        FragmentManager mFragmentManager= getChildFragmentManager();
        // The fully qualified class name is the tag, so each class has at most one instance in
        // this child manager and later calls reuse it.
        String tag = targetFragmentClass.getName();
        // 开启事务
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // 查找目标Fragment
        Fragment targetFragment = mFragmentManager.findFragmentByTag(tag);
        if (targetFragment==null) {
            // targetFragment == null 即目标页面没有创建，则需要创建一个
            try {
                // Creation by reflection needs a public no-argument constructor.
                targetFragment = targetFragmentClass.newInstance();
            } catch (Exception e) {
            }
            // The new fragment is not in the manager's list until commit, so the hide loop below
            // does not touch it.
            transaction.add(containerViewId, targetFragment, tag);
        }
        // 遍历当前所有的Fragment，然后隐藏掉
        List<Fragment> mFragments = mFragmentManager.getFragments();
        // The list can be null when no child fragment has been added.
        if(mFragments!=null){
            for(Fragment f :mFragments){
                if(!f.equals(targetFragment)){
                    // Every other child is hidden, whichever container it lives in.
                    transaction.hide(f);
                }
            }
        }
        // 显示目标Fragment
        transaction.show(targetFragment);
        // 提交事务
        transaction.commit();
    }

    /**
     * 默认数据为空的View
     * @return
     */
    protected View showEmptyView(){
        // Uses the default message text and 0, which selects the default image.
        return showEmptyView("\u6682\u65e0\u6570\u636e",0);
    }

    /**
     * 封装默认数据为空的View
     * @param alertText
     * @return
     */
    protected View showEmptyView(String alertText){
        return showEmptyView(alertText,0);
    }

    /**
     * 封装默认数据为空的View
     * @param alertText string
     * @param alertImgId  resourceid
     * @return view
     */
    protected View showEmptyView(String alertText, int alertImgId){
        // Inflated with no parent, so the caller has to add the returned view to a layout.
        View emptyView = RelativeLayout.inflate(getContext(), R.layout.empty_layout, null);
        // 设置信息
        TextView tv_dataEmpty = (TextView) emptyView.findViewById(R.id.tv_dataEmpty);
        tv_dataEmpty.setText(alertText);
        // 设置图片
        ImageView img_dataEmpty = (ImageView) emptyView.findViewById(R.id.img_dataEmpty);
        // 0 is never a valid resource id, so it stands for no image given.
        if (alertImgId==0){
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        }else{
            img_dataEmpty.setBackgroundResource(alertImgId);
        }
        // 返回结果
        return emptyView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always consumes the event, which is what blocks touches from falling through.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages are named by the subclass simple name, and each start here is matched by the end
        // in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
