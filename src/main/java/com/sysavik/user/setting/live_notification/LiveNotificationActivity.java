/*
 * Lists the options of the live_stream_ppl preference group from PreferenceManager, each drawn
 * with a checkbox whose state comes from isOptionOn for that group and key. A tap asks the
 * presenter to apply the toggle that createToggleModify builds, and the rows redraw only when
 * onPreferenceModified arrives. The options are copied once at start.
 */
package com.sysavik.user.setting.live_notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavik.lib_common.bean.PreferenceOption;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.user.R;
import com.sysavik.user.databinding.UserItemLiveNotificationBinding;
import com.sysavik.user.setting.BaseSettingView;
import com.sysavik.user.setting.SettingPresenter;

import java.util.ArrayList;
import java.util.List;

import settings.PreferenceManager;

/**
 * Live notification switches, one row per option of the "live_stream_ppl" preference group. The
 * option key is read as the streamer's user id (inferred: nothing in the tree names the field).
 * A tap sends the toggle to the server; the row is redrawn once the change is confirmed.
 */
public class LiveNotificationActivity extends BaseActivity<SettingPresenter> implements BaseSettingView {

    /**
     * Filled only in initWithBundle, so positions stay stable across redraws.
     */
    private final List<PreferenceOption> options = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LiveNotificationActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_live_notifycation;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        getToolBarView().setTitleText(getString(R.string.new_message));
        // The options come from local preferences, so no loading state is shown.
        findViewById(R.id.loading_view).setVisibility(View.GONE);
        // A null group leaves the list empty instead of failing.
        if (PreferenceManager.getInstance().getLiveStreamPplOptions() != null) {
            options.addAll(PreferenceManager.getInstance().getLiveStreamPplOptions());
        }
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous ViewHolder is enough, because every bind looks up the row's views
                // again with UserItemLiveNotificationBinding.bind.
                return new RecyclerView.ViewHolder(UserItemLiveNotificationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                PreferenceOption option = options.get(position);
                UserItemLiveNotificationBinding item = UserItemLiveNotificationBinding.bind(holder.itemView);
                item.tvStreamerNickname.setText(option.getKey());
                // The checked state is read from PreferenceManager on every bind, so a full redraw
                // after a confirmed change shows the new value.
                item.ivCheck.setImageResource(PreferenceManager.getInstance().isOptionOn("live_stream_ppl", option.getKey())
                        ? R.drawable.img_checkbox_checked : R.drawable.img_checkbox_normal);
                // The toggle is built when the tap happens, from the state stored at that moment.
                item.ivCheck.setOnClickListener(v -> getPresenter().modifyPreference(option.getKey(),
                        PreferenceManager.getInstance().createToggleModify("live_stream_ppl", option.getKey()), bindToLifecycle()));
            }

            @Override
            public int getItemCount() {
                return options.size();
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPreferenceModified(String key) {
        // All rows are redrawn whatever key changed, since each row reads its state afresh.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter<>();
    }
}
