/*
 * Binds LoginActivity's views from a root view into its fields and routes clicks on eight of them
 * to target.onViewClicked. Each of those eight views is kept here so unbind can remove its
 * listener. The constructor must run after the layout is in place, because every lookup is
 * required and fails when an id is missing or has another view type. unbind clears every field and
 * listener once; a second call throws.
 */
package com.raltenia.gift.giftui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.views.EmailAutoCompleteTextView;
import com.raltenia.gift.giftui.views.PhoneEditText;

/**
 * Wires LoginActivity's @BindView fields and its @OnClick handler, and undoes both in unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind. Null marks the bindings as cleared, which is what makes a second unbind
     * throw.
     */
    private LoginActivity target;

    /**
     * These keep the clickable views apart from target's fields, so unbind can still reach them
     * after it has nulled those fields.
     */
    private View ivLoginWXClickView;
    private View ivLoginQQClickView;
    private View ivCancelClickView;
    private View tvForgetPwClickView;
    private View tvGetYZMClickView;
    private View tvLoginClickView;
    private View tvLoginChangeClickView;
    private View ivHeadClickView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must be set
     * before this runs, or every required lookup fails.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are filled in this order, and the first missing or mistyped view throws with the
     * quoted field description. Fields bound before the failure stay set.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so one found instance gets both the field and the
        // listener.
        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", PhoneEditText.class);
        target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
        target.etPhoneUn = Utils.findRequiredViewAsType(source, R.id.et_phone_un, "field 'etPhoneUn'", EmailAutoCompleteTextView.class);
        target.etPassUn = Utils.findRequiredViewAsType(source, R.id.et_pass_un, "field 'etPassUn'", EditText.class);
        target.ivPhoneClear = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
        target.ivPhoneClearUn = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear_un, "field 'ivPhoneClearUn'", ImageView.class);
        target.ivPassClearUn = Utils.findRequiredViewAsType(source, R.id.iv_pass_clear_un, "field 'ivPassClearUn'", ImageView.class);
        target.ivYzmClear = Utils.findRequiredViewAsType(source, R.id.iv_yzm_clear, "field 'ivYzmClear'", ImageView.class);
        target.switchButtonUn = Utils.findRequiredViewAsType(source, R.id.switch_button_un, "field 'switchButtonUn'", CheckBox.class);
        // Looked up as a plain View first and then cast, so the description names both the field
        // and the click method that need this id.
        view = Utils.findRequiredView(source, R.id.iv_login_wx, "field 'ivLoginWX' and method 'onViewClicked'");
        target.ivLoginWX = Utils.castView(view, R.id.iv_login_wx, "field 'ivLoginWX'", ImageView.class);
        ivLoginWXClickView = view;
        // Butterknife's debouncing listener ignores a click that follows another before its reset
        // runs on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same handler, so onViewClicked must tell the views
                // apart by v's id. A new clickable id also needs a case there.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_qq, "field 'ivLoginQQ' and method 'onViewClicked'");
        target.ivLoginQQ = Utils.castView(view, R.id.iv_login_qq, "field 'ivLoginQQ'", ImageView.class);
        ivLoginQQClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        ivCancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pw, "field 'tvForgetPw' and method 'onViewClicked'");
        target.tvForgetPw = Utils.castView(view, R.id.tv_forget_pw, "field 'tvForgetPw'", TextView.class);
        tvForgetPwClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_yzm, "field 'tvGetYZM' and method 'onViewClicked'");
        target.tvGetYZM = Utils.castView(view, R.id.tv_get_yzm, "field 'tvGetYZM'", TextView.class);
        tvGetYZMClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a field only; clicks on it are not routed through this class.
        target.tvElseLogin = Utils.findRequiredViewAsType(source, R.id.tv_else_login, "field 'tvElseLogin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login_change, "field 'tvLoginChange' and method 'onViewClicked'");
        target.tvLoginChange = Utils.castView(view, R.id.tv_login_change, "field 'tvLoginChange'", TextView.class);
        tvLoginChangeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The privacy text and checkbox are fields only here, so any click or check handling for
        // them has to live in the activity itself.
        target.tvYS = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tvYS'", TextView.class);
        target.cbYS = Utils.findRequiredViewAsType(source, R.id.cb_ys, "field 'cbYS'", CheckBox.class);
        target.llLoginUsername = Utils.findRequiredViewAsType(source, R.id.ll_login_username, "field 'llLoginUsername'", LinearLayout.class);
        target.llLoginPhone = Utils.findRequiredViewAsType(source, R.id.ll_login_phone, "field 'llLoginPhone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        ivHeadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // Reads and checks the target before anything is cleared, so a repeated unbind fails at
        // once instead of touching fields a second time.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so even if a later step throws, the bindings already count as gone.
        this.target = null;

        // After this, the activity's handlers must not use these fields. Any code that runs after
        // unbind, such as a late network callback, would hit null.
        target.etPhone = null;
        target.etYzm = null;
        target.etPhoneUn = null;
        target.etPassUn = null;
        target.ivPhoneClear = null;
        target.ivPhoneClearUn = null;
        target.ivPassClearUn = null;
        target.ivYzmClear = null;
        target.switchButtonUn = null;
        target.ivLoginWX = null;
        target.ivLoginQQ = null;
        target.ivCancel = null;
        target.tvForgetPw = null;
        target.tvGetYZM = null;
        target.tvLogin = null;
        target.tvElseLogin = null;
        target.tvLoginChange = null;
        target.tvYS = null;
        target.cbYS = null;
        target.llLoginUsername = null;
        target.llLoginPhone = null;
        target.ivHead = null;
        target.rlLogin = null;
        target.scrollView = null;

        // Listeners come off through the kept views because target's fields are already null.
        // Otherwise each listener, which holds the activity, would stay on its view.
        ivLoginWXClickView.setOnClickListener(null);
        ivLoginWXClickView = null;
        ivLoginQQClickView.setOnClickListener(null);
        ivLoginQQClickView = null;
        ivCancelClickView.setOnClickListener(null);
        ivCancelClickView = null;
        tvForgetPwClickView.setOnClickListener(null);
        tvForgetPwClickView = null;
        tvGetYZMClickView.setOnClickListener(null);
        tvGetYZMClickView = null;
        tvLoginClickView.setOnClickListener(null);
        tvLoginClickView = null;
        tvLoginChangeClickView.setOnClickListener(null);
        tvLoginChangeClickView = null;
        ivHeadClickView.setOnClickListener(null);
        ivHeadClickView = null;
    }
}
