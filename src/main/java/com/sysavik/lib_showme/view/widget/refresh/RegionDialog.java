/*
 * Top-anchored dialog that lists regions in a two-column grid, marks the chosen one, and on
 * confirm stores the new region. initViews preselects the region from RegionManager and updates
 * the selection on item taps; the check button becomes fully opaque once any listed region is
 * selected. Button clicks pass through SingleClickAspect2 via a join point and
 * RegionDialogClickInvoker before handleButtonClick runs. Logged-in users update the region
 * through the HTTP service and RegionUpdateObserver, whose subscription is added to disposables so
 * that dismissing the dialog disposes it.
 */
package com.sysavik.lib_showme.view.widget.refresh;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.flutterrouter.channel.FlutterEventSender;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import io.reactivex.disposables.CompositeDisposable;
import org.aspectj.runtime.reflect.Factory;
import app.video.ApiClient;
import org.aspectj.lang.JoinPoint;
import region.Region2;
import region.RegionManager;
import app.rx.RxTransformers;

import java.util.List;

/**
 * 首页下拉时展示的切换地区弹框
 */
public class RegionDialog extends CommonDialog {
    @BindView(R.id.bt_check)
    BackgroundView mBtCheck;
    @BindView(R.id.rv_region)
    RecyclerView mRvRegion;
    private RegionAdapter adapter;

    /**
     * Holds the update request's subscription; it is disposed on dismiss, so a response arriving
     * after dismissal is not delivered to the observer.
     */
    CompositeDisposable disposables = new CompositeDisposable();


    public RegionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_region;
    }

    @Override
    protected void initViews(Context context) {
        List<Region2> regions = Region2.createDialog();
        mRvRegion.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new RegionAdapter(regions);
        // The current region may not be among the listed regions; in that case nothing is
        // highlighted and the check button keeps its layout alpha.
        adapter.selectedName = RegionManager.getManager().getRegion();
        if (hasSelectedRegion()) {
            mBtCheck.setAlpha(1f);
        }
        adapter.setOnItemClickListener((adapter, view, position) -> {
            RegionDialog.this.onRegionSelected(adapter, view, position);
        });
        mRvRegion.setAdapter(adapter);
        setOnDismissListener((dialog) -> disposables.dispose());
    }

    /**
     * Compares each region's name() with selectedName using equals, so a null selection yields
     * false.
     */
    private boolean hasSelectedRegion() {
        for (Region2 region : adapter.getData()) {
            if (region.name().equals(adapter.selectedName)) {
                return true;
            }
        }
        return false;
    }

    private void onRegionSelected(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.selectedName = this.adapter.getData().get(position).name();
        // Redraws every row so the previous selection loses its highlight.
        this.adapter.notifyDataSetChanged();
        mBtCheck.setAlpha(1f);
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    @OnClick
    @SingleClick2
    public void onViewClicked(View v) {
        try {
            // Builds the join point for this execution, with this dialog as both this and target
            // and the clicked view as the argument.
            JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, v);
            SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
            Object[] closureState = {this, v, joinPoint};
            // The aspect decides whether to proceed; when it does, the closure calls
            // handleButtonClick with the packed state.
            aspect.aroundJoinPoint(new RegionDialogClickInvoker(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect threw, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleButtonClick(RegionDialog dialog, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.bt_cancel) {
            dialog.dismiss();
        } else if (id == R.id.bt_check) {
            String regionName = dialog.adapter.selectedName;
            // Confirm does nothing until a listed region is selected.
            if (dialog.hasSelectedRegion()) {
                // Choosing the region that is already saved just closes the dialog without sending
                // a request.
                if (RegionManager.getManager().getRegion().equals(regionName)) {
                    dialog.dismiss();
                } else {
                    // Logged-in users save only after the server accepts the update; guests save
                    // locally and pass the region to FlutterEventSender at once.
                    if (UserProfileCache.getInstance().isLoggedIn()) {
//                        登录用户
                        ApiClient.getHttpService().updateRegion(regionName)
                                .compose(RxTransformers.ioToMainTransformer())
                                .subscribe(new RegionUpdateObserver(dialog, regionName));
                    } else {
//                        未登录用户
                        RegionManager.getManager().saveRegion(regionName);
                        FlutterEventSender.getInstance().sendRegion(regionName);
                        dialog.dismiss();
                    }
                }
            }
        }
    }

    @Override
    protected int getHeight2() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.RegionDialogAnimation;
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without being declared; the declared
        // return type exists only so that callers can write throw.
        throw (T) thrown;
    }

    /**
     * Adapter whose selectedName is set by the dialog; convert highlights the row whose name
     * equals it and restyles every other row as normal, so recycled rows never keep a stale
     * highlight.
     */
    private static class RegionAdapter extends BaseQuickAdapter<Region2, BaseViewHolder> {

        public String selectedName;

        public RegionAdapter(@Nullable List<Region2> data) {
            super(R.layout.item_region_select, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Region2 item) {
            TextView tvRegion = helper.getView(R.id.tv_region);
            View bgRegionSelect = helper.getView(R.id.bg_region_select);
            ImageLoadUtils.loadRes(item.getIconRes(), (ImageView) helper.getView(R.id.iv_region));
            tvRegion.setText(item.getNameRes());
            if (item.name().equals(selectedName)) {
                bgRegionSelect.setVisibility(View.VISIBLE);
                tvRegion.setTextColor(ScreenUtils.getColor(R.color.white));
                tvRegion.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                bgRegionSelect.setVisibility(View.GONE);
                tvRegion.setTextColor(ScreenUtils.getColor(R.color.c60ffffff));
                tvRegion.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Static part of the join point for onViewClicked, built once in the static initializer before
     * any click can occur.
     */
    private static JoinPoint.StaticPart joinPointFactory;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RegionDialog.java", RegionDialog.class);
        joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.sysavik.lib_showme.view.widget.refresh.RegionDialog", "android.view.View", "view", "", "void"), 108);
    }

}
