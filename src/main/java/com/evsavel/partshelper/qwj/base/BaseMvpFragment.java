/*
 * Base for fragments that get their arguments, layout, views, presenter and listeners set up in a
 * fixed order. onCreate passes any arguments to getBundleExtras, onCreateView inflates the
 * subclass layout, and initView binds views, optionally subscribes to RxBus, then runs
 * processLogic and setListener. Three flags track the view's life and visibility, and
 * dispatchUserVis turns pager hints, show/hide and resume/pause into onFirstUserVisible,
 * onUserVisible and onUserInvisible. onDestroyView resets the flags, detaches the presenter and
 * drops the RxBus subscription, so a view built again starts over.
 */
package com.evsavel.partshelper.qwj.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.RxBus;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements View.OnTouchListener {
    private Unbinder bind;
    /**
     * Set in onActivityCreated and cleared in onDestroyView; visibility hints that arrive while it
     * is false are ignored.
     */
    private boolean isViewCreate = false;
    /**
     * Stays true until the first visible dispatch, so onFirstUserVisible runs once per created
     * view.
     */
    private boolean isFirstVisible = true;
    /**
     * Mirrors the last value given to dispatchUserVis, so repeated hints or resumes do not
     * dispatch the same state twice.
     */
    private boolean isLazyLoaded = false;
    protected P mvpPresenter;
    private Disposable disposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            getBundleExtras(bundle);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getContentViewLayoutID() != 0) {
            // A layout ID of 0 falls back to Fragment's default, which gives the fragment no view.
            return inflater.inflate(getContentViewLayoutID(), null);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    protected void initView(View view) {
        // Views are bound first so that processLogic and setListener can use the injected fields.
        bind = ButterKnife.bind(this, view);
        //在fragment中使用rxbus
        if (isBindRxBusHere()) {
            // Notices are delivered on the main thread, and the handle is kept so onDestroyView
            // can end the subscription.
            disposable = toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Notice>() {
                        @Override
                        public void accept(Notice Notice) throws Exception {
                            dealRxbus(Notice);
                        }
                    });
        }

        //执行实际业务
        processLogic();

        //设置监听器
        setListener();
    }

    public Flowable<Notice> toObservable() {
        return RxBus.getDefault().toObservable(Notice.class);
    }

    /**
     * Subclasses return true here and override dealRxbus to receive notices.
     */
    protected boolean isBindRxBusHere() {
        return false;
    }

    protected void dealRxbus(Notice notice) {
    }

    public void post(Notice notice) {
        RxBus.getDefault().post(notice);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreate = true;
        // This is where a fragment gets its first dispatch. For example, a page kept off screen in
        // a ViewPager has a false hint, so it waits for setUserVisibleHint(true).
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVis(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreate) {
            // isLazyLoaded keeps a second true or false hint in a row from dispatching again.
            if (isVisibleToUser && !isLazyLoaded) {
                dispatchUserVis(true);
            } else if (!isVisibleToUser && isLazyLoaded) {
                dispatchUserVis(false);
            }
        }
    }

    private void dispatchUserVis(boolean visible) {
        isLazyLoaded = visible;
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                // Runs only on the first visible dispatch after the view is created; later ones go
                // to onUserVisible.
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else {
            onUserInvisible();
        }
    }

    protected void onFirstUserVisible() {
        // processLogic in initView normally creates the presenter before this runs, so this only
        // fills the gap when it has not.
        if (mvpPresenter == null) {
            mvpPresenter = createPresenter();
        }
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }

    protected void onFirstUserInvisible() {
    }

    protected boolean isFirstVisible() {
        return isFirstVisible;
    }

    @Override
    public void onHiddenChanged(boolean hidden) { //对于show（）和hide（）起作用
        super.onHiddenChanged(hidden);
        // Used with show() and hide(). Unlike the hint path, it checks neither isViewCreate nor
        // isLazyLoaded.
        if (hidden) {
            dispatchUserVis(false);
        } else {
            dispatchUserVis(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first dispatch, onActivityCreated handles visibility. After that, coming back
        // from another screen dispatches visible again if the page is shown, has the hint, and is
        // not already marked visible.
        if (!isFirstVisible) {
            if (!isHidden() && !isLazyLoaded && getUserVisibleHint()) {
                dispatchUserVis(true);
            }
        }

        //页面统计
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Mirrors onResume, so leaving the screen reports onUserInvisible only for a page that was
        // dispatched as visible.
        if (isLazyLoaded && getUserVisibleHint()) {
            dispatchUserVis(false);
        }

        //页面统计
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreate = false;
        // Reset together with isViewCreate so a view rebuilt from the back stack gets
        // onFirstUserVisible again.
        isFirstVisible = true;
        if (mvpPresenter != null) {
            // The presenter is detached but kept; processLogic sees its null mvpView and creates a
            // new one.
            mvpPresenter.detachView();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            // The view binding is released here, after onDestroyView has already run.
            bind.unbind();
        }
    }

    protected abstract P createPresenter();

    public abstract int getContentViewLayoutID();

    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * Subclasses that override this must call super to get a presenter.
     */
    protected void processLogic() {
        // a view made again after onDestroyView detached the presenter gets a new one
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
    }

    protected void setListener() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any view given this listener consumes all touches, so none reach the views beneath it.
        return true;
    }

    public void readyGo(Class<?> clazz) {
        Intent intent = new Intent(getContext(), clazz);
        startActivity(intent);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Started from the fragment, so the result comes back to this fragment's onActivityResult.
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected View showEmptyView() {
        return showEmptyView("暂无数据", 0);
    }

    protected View showEmptyView(String str) {
        return showEmptyView(str, 0);
    }

    protected View showEmptyView(String str, int resId) {
        View view = RelativeLayout.inflate(getContext(), R.layout.empty_layout, null);
        TextView tv = view.findViewById(R.id.tv_dataEmpty);
        tv.setText(str);

        ImageView imageView = view.findViewById(R.id.img_dataEmpty);
        // A resId of 0 means the default empty picture.
        if (resId == 0) {
            imageView.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imageView.setBackgroundResource(resId);
        }

        return view;
    }

    public void showProgressDialog(String msg) {
        ((BaseMvpActivity) getActivity()).showProgressDialog(msg);
    }

    public void showProgressDialog(int msg) {
        ((BaseMvpActivity) getActivity()).showProgressDialog(msg);
    }

    public void cancelProgressDialog() {
        ((BaseMvpActivity) getActivity()).cancelProgressDialog();
    }

    public void showTextDialog(String msg) {
        ((BaseActivity) getActivity()).showTextDialog(msg);
    }

    public void showTextDialog(int msg) {
        ((BaseActivity) getActivity()).showTextDialog(msg);
    }

    public void cancelTextDialog() {
        ((BaseMvpActivity) getActivity()).cancelTextDialog();
    }

    /**
     * Child fragments are looked up with their class name as tag. Every other child is hidden so
     * only the requested one stays visible. A child not yet created is added to containerViewId.
     */
    public void toogleChildFragment(Class<? extends Fragment> mFragmentClzz, int containerViewId) {
        FragmentManager fm = getChildFragmentManager();
        String fragmentClassName =mFragmentClzz.getName();

        FragmentTransaction ft = fm.beginTransaction();
        Fragment temp = fm.findFragmentByTag(fragmentClassName);
        if (temp == null) {
            try {
                // newInstance needs a public no-argument constructor on the child class.
                temp = mFragmentClzz.newInstance();
            } catch (Exception e) {
            }
            ft.add(containerViewId, temp, fragmentClassName);
        }

        List<Fragment> fragments = fm.getFragments();
        if(fragments != null){
            // A child added just above is not yet in this list because the transaction is
            // uncommitted. Every listed child other than the target is hidden.
            for (Fragment frg : fragments){
                if(!frg.equals(temp)){
                    ft.hide(frg);
                }
            }
        }

        ft.show(temp);
        // commit is applied asynchronously, so the switch shows after this method returns.
        ft.commit();
    }
}
