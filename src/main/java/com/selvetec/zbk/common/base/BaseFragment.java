/*
 * Base for fragments. It inflates getLayoutId, binds the view with ButterKnife and calls initView.
 * After the activity is created, it warns when offline, then runs initListener, initTitle and
 * initData in that order. onCreate runs onMyCreate before init(savedInstanceState).
 */
package com.selvetec.zbk.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvetec.zbk.common.utils.NetworkInfoUtil;
import com.selvetec.zbk.common.utils.ToastUtil;

public abstract class BaseFragment extends Fragment {

    private View rootView;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMyCreate();
        init(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A kept view is first detached from its old parent, since a view that still has a parent
        // cannot be added to another container.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!NetworkInfoUtil.isNetworkAvailable()) {
            ToastUtil.showBottom("当前网络不可用...", 3000);
        }
        // Unlike BaseActivity, listeners are set before data is loaded.
        initListener();
        initTitle();
        initData();
    }

    /**
     * 在onCreate()中调用，做一些初始化工作
     *
     * @param savedInstanceState 保存的状态
     */
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * 自定义 onCreate() 方法
     */
    protected void onMyCreate() {

    }

    /**
     * 获取布局文件ID
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     *
     * @param view 根布局
     */
    protected void initView(View view) {

    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * 初始化titlebar
     */
    protected void initTitle() {

    }

    /**
     * 初始化监听
     */
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing rootView means the next onCreateView inflates and binds a new view. unbind
        // releases the ButterKnife references to the old one.
        if (rootView != null) {
            rootView = null;
        }
        unbinder.unbind();
    }
}
