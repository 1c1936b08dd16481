/*
 * Binds the vCard preview's eight text views and one string resource onto a ContentView, and
 * clears those view references again on unbind. The constructor finds each view by resource id
 * under the given source view. Butter Knife's required lookup fails at bind time when an id is
 * absent or is not a TextView. unbind may run only once per binding.
 */
package com.galveza.qrcode.process.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class VCardProcessImpl$ContentView_ViewBinding implements Unbinder {
    private VCardProcessImpl.ContentView target;
    @UiThread
    public VCardProcessImpl$ContentView_ViewBinding(final VCardProcessImpl.ContentView target, View source) 
    {
        this.target = target;
        // Every lookup is required, so an id that is missing from the layout fails here, not later
        // with a null field.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.k6, "field 'tvContent'", TextView.class);
        target.tvFullName = Utils.findRequiredViewAsType(source, R.id.kb, "field 'tvFullName'", TextView.class);
        target.tvPhoneWork = Utils.findRequiredViewAsType(source, R.id.kq, "field 'tvPhoneWork'", TextView.class);
        target.tvPhonePrivate = Utils.findRequiredViewAsType(source, R.id.kp, "field 'tvPhonePrivate'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.k8, "field 'tvEmail'", TextView.class);
        target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.l_, "field 'tvWebsite'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.jx, "field 'tvAddress'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.l6, "field 'tvTitle'", TextView.class);
        // The string is read once from resources; unbind leaves it in place because it holds no
        // view.
        target.sDash = source.getContext().getResources().getString(R.string.bt);
    }

    @Override
    @CallSuper
    public void unbind() 
    {
        VCardProcessImpl.ContentView target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call reaches the null check
        // and throws rather than clearing again.
        this.target = null;

        target.tvContent = null;
        target.tvFullName = null;
        target.tvPhoneWork = null;
        target.tvPhonePrivate = null;
        target.tvEmail = null;
        target.tvWebsite = null;
        target.tvAddress = null;
        target.tvTitle = null;
    }
}
