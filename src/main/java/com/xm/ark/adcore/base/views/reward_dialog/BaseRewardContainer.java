/*
 * Base class for the reward dialog's content panels. The constructor inflates the layout named by
 * the subclass's getLayoutId without attaching it and keeps it as the root view, so getLayoutId
 * runs inside the super constructor, before any subclass field is assigned. Subclasses look up
 * children with findView and fill them in bindData.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.xm.ark.base.beans.AdModuleExcitationBean;

public abstract class BaseRewardContainer {
    RewardDialogListener listener;
    private final View rootView;

    public BaseRewardContainer(Context context, ViewGroup parent, RewardDialogListener listener) {
        this.listener = listener;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot false, parent only supplies layout parameters; the subclasses shown
        // pass null here.
        rootView = inflater.inflate(getLayoutId(), parent, false);
    }


    @LayoutRes
    abstract int getLayoutId();

    /**
     * Unchecked cast: the caller chooses T, and a wrong type fails with ClassCastException at the
     * caller's assignment.
     */
    public <T extends ViewGroup> T getRootView() {
        return (T) rootView;
    }

    public abstract void bindData(AdModuleExcitationBean bean);

    /**
     * Returns null when no child has this id.
     */
    public <T extends View> T findView( @IdRes int id) {
        return  (rootView == null) ? null :  rootView.findViewById(id);
    }

}
