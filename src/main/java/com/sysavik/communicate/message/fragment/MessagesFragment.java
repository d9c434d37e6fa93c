/*
 * Hosts the messages screen. It pads its root below the status bar, sets the title, embeds a
 * MsgContentFragment as a child under a fixed tag, and plays a contacts guide animation the first
 * time the stored flag is unset. A tap on the contacts button passes through the single-click
 * aspect: onClick builds a join point and a closure holding the fragment, the view and that join
 * point. When the aspect proceeds, the closure calls onContactsClick, which hides the guide and
 * opens contacts or the login route depending on login state.
 */
package com.sysavik.communicate.message.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sysavik.communicate.R;
import com.sysavik.communicate.R2;
import com.sysavik.communicate.msgchat.contactsview.ContactsActivity;
import com.sysavik.communicate.msgchat.sessionview.MsgContentFragment;
import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_common.util.ScreenUtil;
import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_common.util.StatusBarUtil;
import com.sysavik.lib_common.view.baseview.BaseUIFragment;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.utils.SvgaUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/message/fragment")
public class MessagesFragment extends BaseUIFragment {
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    //联系人
    @BindView(R2.id.iv_contacts)
    ImageView mIvContacts;
    @BindView(R2.id.svga_contacts_guide)
    SVGAImageView mSVGAContactsGuide;
    @BindView(R2.id.layout_root)
    ConstraintLayout layoutRoot;
    /**
     * Static description of onClick, built once in the static initializer and shared by every join
     * point created in onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean useCustomLayout() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.communicate_fragment;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        // The padding moves content below the status bar; it is skipped when the fragment has no
        // context.
        if (getContext() != null) {
            layoutRoot.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        }
        // 页面标题
        mTvTitle.setText(getString(R.string.message));
        mIvContacts.setVisibility(View.VISIBLE);
        // Show Content List
        showContentFragment();
        // Show Contacts Guide
        showContactsGuide();
    }

    private void showContentFragment() {
        // The lookup by a fixed tag makes a repeated call show the existing child instead of
        // adding a second MsgContentFragment on top of it.
        Fragment contentFragment = getChildFragmentManager().findFragmentByTag(getFragmentTag());
        if (contentFragment == null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fl_layout_content, createContentFragment(), getFragmentTag());
            // commitAllowingStateLoss lets the transaction commit even after state has been saved,
            // at the cost of the change possibly not being restored.
            transaction.commitAllowingStateLoss();
        } else {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.show(contentFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    private Fragment createContentFragment() {

        return new MsgContentFragment();
    }

    private String getFragmentTag() {
        return "Tag_Follow_Child";
    }

    private void showContactsGuide() {
        // The flag is stored before playback starts, so the guide is attempted once, even if
        // loading fails or the user leaves early.
        if (PrefUtils.getBoolean("has_loaded_chat_contacts_guide", false)) return;
        PrefUtils.putBoolean("has_loaded_chat_contacts_guide", true);
        mSVGAContactsGuide.setVisibility(View.VISIBLE);
        SvgaUtil.playSvga(mSVGAContactsGuide, "svga/chat/chat_guide_contacts.svga", 4, new SvgaUtil.SvgaCallback() {
            @Override
            public boolean onEntityReady(SVGAVideoEntity videoItem) {
                // The text wraps at 80% of this width; for example, if dp2px(240) returns 720,
                // lines wrap at 576 px.
                int maxWidth = ScreenUtil.dp2px(240);
                String message = getString(R.string.communicate_contacts_guide);
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                TextPaint textPaint = new TextPaint();
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                textPaint.setTextSize(ScreenUtil.dp2px(8));
                textPaint.setColor(getResources().getColor(R.color.black));
                // Four leading line breaks shift the visible text down four lines within the
                // laid-out block.
                message = "\n"+ "\n"+ "\n"+ "\n" + message;
                StaticLayout staticLayout = StaticLayout.Builder.obtain(message, 0, message.length(), textPaint, (int) (maxWidth * 0.8))
                        .setAlignment(Layout.Alignment.ALIGN_CENTER)
                        .build();
                // The laid-out text is drawn in place of the animation element keyed "img_23"; the
                // key has to exist in the asset for the text to appear.
                dynamicEntity.setDynamicText(staticLayout, "img_23");
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                mSVGAContactsGuide.setImageDrawable(drawable);
                mSVGAContactsGuide.setLoops(4);
                mSVGAContactsGuide.startAnimation();
                return true;
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @SingleClick
    @OnClick({R2.id.iv_contacts})
    public void onClick(View view) {
        try {
            // The join point carries this fragment as both this and target, with the view as its
            // argument. The closure array repeats fragment, view and join point in that order,
            // which the closure's run method depends on.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArr = {this, view, joinPoint};
            // onContactsClick runs only if the aspect proceeds through this closure.
            aspectOf.aroundJoinPoint(new MessagesFragmentClickClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, is rethrown unwrapped; the
            // RuntimeException return type only lets the call stand after throw.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Holds the actual click body. It is static and takes the fragment as a parameter so the
     * closure can call it; taps on any view other than iv_contacts are ignored.
     */
    final static void onContactsClick(MessagesFragment messageFragment, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.iv_contacts) {
            // The guide is stopped and hidden on the first tap, whatever the login state.
            messageFragment.mSVGAContactsGuide.stopAnimation();
            messageFragment.mSVGAContactsGuide.clearAnimation();
            messageFragment.mSVGAContactsGuide.setVisibility(View.GONE);
            // Logged-in users open the contacts screen; everyone else is routed to
            // "/login/activity".
            if (UserProfileCache.getInstance().isLoggedIn()) {
                ContactsActivity.launch(messageFragment.requireActivity());
            } else {
                ARouter.getInstance().build("/login/activity").navigation();
            }
        }

    }

    static {
        // Sets ajc$tjp_0 when the class initializes, before any onClick can use it.
        ajc$preClinit();
    }

    // Builds the static join point describing onClick for the click aspect
    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("MessagesFragment.java", MessagesFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.communicate.message.fragment.MessagesFragment", "android.view.View", "view", "", "void"), 143);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept the throw without a declared checked
        // exception; the method never returns normally.
        throw (T) thrown;
    }

}
