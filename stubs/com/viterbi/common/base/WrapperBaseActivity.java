// Stand-in for the viterbi framework's WrapperBaseActivity: a BaseActivity whose layout includes
// view_toolbar; the toolbar's left icon closes the screen.
package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;

public abstract class WrapperBaseActivity<B extends ViewDataBinding, P> extends BaseActivity<B, P> {

    @Override
    protected void setDataBindingLayout(int layoutResId) {
        super.setDataBindingLayout(layoutResId);
        ImageView left = getImageViewLeft();
        if (left != null && !left.hasOnClickListeners()) {
            left.setOnClickListener(v -> finish());
        }
    }

    protected void initToolBar(String title) {
        getTopicTitle().setText(title);
    }

    /** Sets the toolbar background; null clears it. */
    protected void setToolBarBg(Drawable background) {
        ((View) getTopicTitle().getParent()).setBackground(background);
    }

    protected TextView getTopicTitle() {
        return findViewById(R.id.vtb_toolbar_title);
    }

    protected ImageView getImageViewLeft() {
        return findViewById(R.id.vtb_toolbar_left);
    }

    /** Sends taps on the toolbar's right text to onClickCallback. */
    protected void setRightTitleOnClickListener() {
        findViewById(R.id.vtb_toolbar_right_text).setOnClickListener(this);
    }

    /** This toolbar's right-hand action is its right text, so taps on it go to onClickCallback. */
    protected void setRightImageOnClickListener() {
        setRightTitleOnClickListener();
    }
}
