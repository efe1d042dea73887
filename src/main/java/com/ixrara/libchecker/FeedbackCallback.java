/*
 * A shared LiveData observer that shows a toast for each feedback submission result.
 */
package com.ixrara.libchecker;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.belrevio.everylinks.bean.BaseResult;
import com.belrevio.everylinks.ui.feedback.FeedbackActivity;

public final class FeedbackCallback implements Observer<Object> {

    public static final FeedbackCallback instance;

    static {
        instance = new FeedbackCallback();
    }

    public FeedbackCallback() {
        super();
    }

    @Override
    public final void onChanged(Object object) {
        BaseResult result = (BaseResult) object;
        int code = FeedbackActivity.DEFAULT_VALUE;
        // A null result or any nonzero code shows the failure toast "提交失败". Only code 0 shows the
        // success toast "提交成功".
        if (result == null || (result.getCode() != 0)) {
            ToastUtils.showShort("提交失败");
        } else {
            ToastUtils.showShort("提交成功");
        }
    }
}
