/*
 * Lets the user pick one of five app languages from a list and apply it. initWithBundle builds the
 * items and marks the one whose code equals the stored language. The adapter holds the selected
 * code, which the toolbar's right button hands to saveLanguage. A changed choice goes through the
 * presenter, and its onPreferenceModified callback calls restartToMain. restartToMain pushes the
 * code to Flutter, saves it, finishes every activity and opens the main route. The adapter field
 * is assigned in initWithBundle, so saveLanguage and restartToMain depend on that having run.
 */
package com.sysavik.user.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.LanguageCacheUtil;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_showme.flutterrouter.channel.FlutterEventSender;
import com.sysavik.user.R;
import settings.PreferenceManager;
import activity.ActivityStack;
import router.RouterHolder;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends BaseActivity<SettingPresenter> implements BaseSettingView {
    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LanguageActivity.class));
    }

    /**
     * Assigned in initWithBundle, and the only holder of the current selection.
     */
    private LanguageAdapter adapter;

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter<>();
    }

    /**
     * The option name is ignored, so any modification reported to this screen restarts the app.
     */
    @Override
    public void onPreferenceModified(String option) {
        restartToMain();
    }

    // Applies the chosen language and relaunches the main screen with a fresh activity stack
    private void restartToMain() {
        // The code is sent to Flutter and saved locally before finishAll and the navigation, so
        // the new main screen starts after the value is stored.
        FlutterEventSender.getInstance().sendLanguage(adapter.getSelectedCode());
        PreferenceManager.getInstance().saveLanguage(adapter.getSelectedCode());
        ActivityStack.getInstance().finishAll();
        RouterHolder.getInstance().build("/main/activity").navigation();
    }

    /**
     * Three cases. A code that differs from the stored language is sent through the presenter, and
     * the restart waits for onPreferenceModified. An unchanged code that still differs from the
     * default language restarts directly. Otherwise the screen just closes. Example: stored en,
     * selected en, default vi restarts with no request.
     */
    public void saveLanguage() {
        if (!TextUtils.equals(PreferenceManager.getInstance().getLang(), adapter.getSelectedCode())) {
            getPresenter().modifyPreference("lang", PreferenceManager.getInstance().createModify("system", "lang", adapter.getSelectedCode()), bindToLifecycle());
        } else if (!TextUtils.equals(PreferenceManager.getInstance().getDefaultLang(), adapter.getSelectedCode())) {
            restartToMain();
        } else {
            finish();
        }
    }

    @Override
    protected void setupToolBar(ToolBarView toolBarView) {
        super.setupToolBar(toolBarView);
        toolBarView.setTitleText(ResourceUtils.getString(R.string.language));
        getToolBarView().setRightText(getString(R.string.complete));
        getToolBarView().setTextColor(2, getResources().getColor(R.color.cFFE239));

        getToolBarView().setOnRightClickListener(new ToolBarView.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                saveLanguage();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_language;
    }

    /**
     * Mutable row model: the adapter's click handler flips selected, and convert reads it.
     */
    private class LanguageItem {
        String name = "";
        String code = "";
        boolean selected;

        public LanguageItem(String name, String code, boolean selected) {
            this.name = name;
            this.code = code;
            this.selected = selected;
        }
    }

    private class LanguageAdapter extends BaseQuickAdapter<LanguageItem, BaseViewHolder> {

        /**
         * Starts as the stored language, so pressing complete without tapping a row keeps it. If
         * that language matches none of the five items, no row is checked but the code is kept.
         */
        String selectedCode = PreferenceManager.getInstance().getLang();

        public LanguageAdapter(@Nullable List<LanguageItem> data) {
            super(R.layout.user_item_language, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LanguageItem item) {
            helper.setText(R.id.tv_name, item.name);
            helper.getView(R.id.iv_selected).setVisibility(item.selected ? View.VISIBLE : View.GONE);

            // A new listener is set on each bind and captures the item bound at that moment, so a
            // recycled view selects the item it currently shows.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting one leaves exactly one row checked;
                    // notifyDataSetChanged then redraws all rows.
                    for (LanguageItem i : mData) {
                        i.selected = false;
                    }
                    item.selected = true;
                    notifyDataSetChanged();
                    selectedCode = item.code;
                }
            });
        }

        public String getSelectedCode() {
            return selectedCode;
        }
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {

        String lang = PreferenceManager.getInstance().getLang();

        List<LanguageItem> items = new ArrayList<>();
        // A row is checked when its real code equals the stored language; the order of these adds
        // is the display order.
        items.add(new LanguageItem(ResourceUtils.getString(R.string.lang_zh_cn), LanguageCacheUtil.Language.zh_CN.getRealCode(), TextUtils.equals(lang, LanguageCacheUtil.Language.zh_CN.getRealCode())));
        items.add(new LanguageItem(ResourceUtils.getString(R.string.lang_zh_tw), LanguageCacheUtil.Language.zh_TW.getRealCode(), TextUtils.equals(lang, LanguageCacheUtil.Language.zh_TW.getRealCode())));
        items.add(new LanguageItem(ResourceUtils.getString(R.string.lang_en), LanguageCacheUtil.Language.en.getRealCode(), TextUtils.equals(lang, LanguageCacheUtil.Language.en.getRealCode())));
        items.add(new LanguageItem(ResourceUtils.getString(R.string.lang_vi), LanguageCacheUtil.Language.vi.getRealCode(), TextUtils.equals(lang, LanguageCacheUtil.Language.vi.getRealCode())));
        items.add(new LanguageItem(ResourceUtils.getString(R.string.lang_id), LanguageCacheUtil.Language.id.getRealCode(), TextUtils.equals(lang, LanguageCacheUtil.Language.id.getRealCode())));
        mRvRecycle.setLayoutManager(new LinearLayoutManager(this));

        adapter = new LanguageAdapter(items);

        mRvRecycle.setAdapter(adapter);
    }
}
