/*
 * Compound row that inflates the follow layout into itself and binds the avatar, name, count and
 * follow-icon views. FollowView_ViewBinding routes clicks on the avatar and the follow icon to
 * onViewClicked.
 */
package com.sysavik.module_av.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R2;

public class FollowView extends LinearLayout {

    @BindView(R2.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_count)
    TextView mTvCount;
    @BindView(R2.id.iv_follow)
    ImageView mIvFollow;


    /**
     * Each constructor ends in initView, so the child views exist and the fields are bound
     * whichever way the view is created.
     */
    public FollowView(Context context) {
        super(context);
        initView(context);
    }

    public FollowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FollowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's views as children, and that root is
        // then the source the fields are bound from.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_follow, this));
    }


    public void set(Object object) {

        mTvName.setText("用户名用户名用户名");
        mTvCount.setText("30.1w");

    }

    @OnClick
    public void onViewClicked(View view) {
        view.getId();
    }
}
