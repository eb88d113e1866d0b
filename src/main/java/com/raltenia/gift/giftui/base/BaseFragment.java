/*
 * Fragment base that inflates the layout a subclass names, binds its views with ButterKnife, and
 * calls lazyLoad once the fragment both has a view and is visible to the user. setUserVisibleHint
 * and onCreateView both funnel into isCanLoadData, so whichever of the two happens second triggers
 * the load. isInit blocks loading before a view exists, and isLoad keeps lazyLoad from running
 * twice. stopLoad runs when an already loaded fragment becomes hidden, and the ButterKnife binding
 * made in onCreateView is released in onDestroyView.
 */
package com.raltenia.gift.giftui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    protected View mRootView;

    /**
     * Set in onCreateView; until then visibility changes cannot load anything.
     */
    protected boolean isInit = false;
    /**
     * Set once lazyLoad has run, and also on every later visible check.
     */
    protected boolean isLoad = false;

    protected abstract int setContentView();
    protected abstract void lazyLoad();

    /**
     * No-op hook; subclasses override it to react when a loaded fragment is hidden again.
     */
    protected void stopLoad(){

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setContentView(), container, false);
        isInit = true;
        mUnbinder = ButterKnife.bind(this, mRootView);
        /**懒加载 判断 */
        isCanLoadData();
        return mRootView;
    }

    /**
     * Visible and not yet loaded calls lazyLoad; hidden after a load calls stopLoad; before
     * onCreateView nothing happens.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        if (getUserVisibleHint()) {
            if (!isLoad) {
                lazyLoad();
            }

            isLoad = true;

        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }


    /**
     * Starts the target screen first, then finishes the host activity only when finish is true.
     */
    public void startActivity(Class<?> cls, Boolean finish) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
        if (finish) {
            getActivity().finish();
        }
    }

    /**
     * 传递数据跳转
     * @param cls
     * @param bundle
     * @param finish
     */
    public void startActivity(Class<?> cls, Bundle bundle,Boolean finish) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Unlike the two-argument overload, the host is finished before the new activity is
        // started.
        if (finish) {
            getActivity().finish();
        }
        startActivity(intent);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
