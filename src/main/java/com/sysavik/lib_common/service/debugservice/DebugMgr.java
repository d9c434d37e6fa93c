/*
 * Runs a floating debug window inside the app that keeps log lines per tag and shows them as a
 * horizontal strip of tags above a list of the selected tag's lines. enableAndShow and
 * showWithTags set `enabled` and call show, which builds the window once (overlay permission is
 * required) and wires its buttons. log() always writes to the logger, but stores a line only while
 * the window is enabled and shown and the tag passes `tagFilter`. currentTag, autoScroll and
 * panelVisible are shared by log arrival, tag clicks and scroll gestures. hide() dismisses the
 * window and disables storing until it is shown again.
 */
package com.sysavik.lib_common.service.debugservice;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.commonlib.R;
import com.sysavik.lib_common.aop.permission.PermissionUtil;
import com.sysavik.lib_common.http.HttpManager;
import com.sysavik.lib_common.util.ClipboardUtil;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_common.view.widget.FloatWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger2;
import logging.LoggerFactory;

import ui.toast.ToastUtils2;

import activity.AppContext;

public class DebugMgr {
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Checked by show() and log(). enableAndShow and showWithTags set it, and hide clears it.
     */
    public boolean enabled = false;
    /**
     * True from a successful show() until hide(); it stops the window being shown twice.
     */
    private boolean shown;
    /**
     * When true, new lines scroll the list to its last row. Tag clicks and the bottom button set
     * it, and the top button or any scroll gesture clears it. When scrolling stops it is
     * recomputed from isAtBottom.
     */
    private boolean autoScroll;

    // 主Tag
    private String currentTag;
    // 按主Tag 筛选
    private List<String> tagFilter = new ArrayList<>();

    private Logger2 logger;

    /**
     * The same list instance backs DebugTagAdapter, so adding here and then notifying the adapter
     * updates the strip.
     */
    private ArrayList<TagItem> tags;
    // key：主Tag value：log
    private Map<String, ArrayList<String>> logs;

    /**
     * Created lazily by the first show() and reused afterwards; hide() dismisses it but keeps it.
     */
    private FloatWindow floatWindow;

    private RecyclerView logRecycler;
    private DebugLogAdapter logAdapter;
    private RecyclerView tagRecycler;
    private DebugTagAdapter tagAdapter;
    /**
     * Mirrors the visibility of log_container; refreshIfCurrent pushes new lines to the list only
     * while this is true.
     */
    private boolean panelVisible;

    public DebugMgr() {
        logger = LoggerFactory.getLogger("DebugMgr");
        tags = new ArrayList<>();
        logs = new HashMap<>();
    }

    /**
     * The instance comes from ServiceLocator, not from a static field of this class.
     */
    public static DebugMgr getInstance() {
        return ServiceLocator.get(DebugMgr.class);
    }

    /**
     * Reached through a post on the window's content view. It redraws the whole list and follows
     * the last row only when autoScroll is on.
     */
    private void notifyAdapter() {
        logAdapter.notifyDataSetChanged();
        logger.log("LogDebug", "notifyAdapter: notifyDataSetChanged");
        if (autoScroll) {
            logger.log("LogDebug", "notifyAdapter: listScrollToEnd");
            scrollToEnd(logRecycler, logAdapter);
        }
    }

    /**
     * 日志显示或隐藏
     */
    private void toggleLogPanel(View viewById) {
        if (viewById.getVisibility() == View.VISIBLE) {
            viewById.setVisibility(View.GONE);
        } else {
            viewById.setVisibility(View.VISIBLE);
        }
        // Reopening the panel reloads the current tag's list, because lines logged while it was
        // hidden were never pushed to the adapter.
        panelVisible = viewById.getVisibility() == View.VISIBLE;
        if (panelVisible) {
            tagAdapter.notifyDataSetChanged();
            logAdapter.setNewData(logs.get(currentTag));
            scrollToEnd(logRecycler, logAdapter);
        }
    }

    private void onTagClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter receives the very list stored in `logs`, so later lines appended by log()
        // show up after the next notify.
        this.currentTag = tags.get(position).getName();
        logAdapter.setNewData(logs.get(currentTag));
        scrollToEnd(logRecycler, logAdapter);

        autoScroll = true;

        // Re-marks every item, so only items whose name equals currentTag are drawn as selected.
        for (DebugMgr.TagItem item : tags) {
            item.setSelected(TextUtils.equals(item.getName(), currentTag));
        }
        tagAdapter.notifyDataSetChanged();
    }

    private void onHideClick(View v) {
        hide();
    }

    private void onCleanClick(View v) {
        // Clears the list in place and keeps the same instance in `logs`, so later lines for this
        // tag keep landing in it.
        ArrayList<String> logList = logs.get(currentTag);
        if (logList != null) {
            logList.clear();
            logAdapter.setNewData(logList);
        }
    }

    private void onBottomClick(View v) {
        scrollToEnd(logRecycler, logAdapter);

        autoScroll = true;
    }

    private void onTopClick(View v) {
        scrollToTop(logRecycler);

        autoScroll = false;
    }

    private boolean isEnabled() {
        return enabled;
    }

    /**
     * Does nothing when disabled or already shown. Without overlay permission it only requests it
     * and returns with `shown` still false, so show() must be called again once permission is
     * granted.
     */
    public void show() {
        if (isEnabled() && !shown) {
            if (!hasOverlayPermission()) {
                PermissionUtil.requestSettingCanDrawOverlays();
                return;
            }

            if (floatWindow == null) {
                floatWindow = new FloatWindow(AppContext.getContext(), R.layout.layout_top_float_debug);
                floatWindow.setPosition(0, 0);

                View viewById = floatWindow.contentView.findViewById(R.id.log_container);
                // Tapping the floating window toggles the log panel.
                floatWindow.setOnClickListener(() -> toggleLogPanel(viewById));

                tagRecycler = floatWindow.contentView.findViewById(R.id.log_tag);
                tagRecycler.setLayoutManager(new LinearLayoutManager(floatWindow.context, RecyclerView.HORIZONTAL, false));
                // Seeds the strip with one fixed entry ahead of any logged tag. It has no list of
                // its own in `logs`.
                tags.add(new TagItem("6.59.0.11", false));
                tagAdapter = new DebugTagAdapter(tags);
                tagRecycler.setAdapter(tagAdapter);
                tagAdapter.setOnItemClickListener(this::onTagClick);

                floatWindow.contentView.findViewById(R.id.log_hide).setOnClickListener(this::onHideClick);
                TextView logCele = floatWindow.contentView.findViewById(R.id.log_cele);
                // Flips the selected state and swaps between two labels; no other effect is wired
                // here.
                logCele.setOnClickListener(v -> {
                    logCele.setSelected(!logCele.isSelected());
                    logCele.setText(logCele.isSelected() ? "阶段赛A" : "阶段赛B");
                });
                floatWindow.contentView.findViewById(R.id.log_clean).setOnClickListener(this::onCleanClick);
                floatWindow.contentView.findViewById(R.id.log_bottom).setOnClickListener(this::onBottomClick);
                floatWindow.contentView.findViewById(R.id.log_top).setOnClickListener(this::onTopClick);

                logRecycler = floatWindow.contentView.findViewById(R.id.log_rv);
                logRecycler.setLayoutManager(new LinearLayoutManager(floatWindow.context));
                logRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
                logAdapter = new DebugLogAdapter();
                logRecycler.setAdapter(logAdapter);
                // A long press copies the line to the clipboard and shows it in a toast at the
                // top.
                logAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        ToastUtils2.showWithGravity("复制文字：" + logAdapter.getItem(position), Gravity.TOP);
                        ClipboardUtil.INSTANCE.copy("" + logAdapter.getItem(position));
                        return true;
                    }
                });
                logRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // A drag or fling turns auto-scroll off. Once scrolling is idle it turns
                        // back on only if the list rests at its bottom, so reading older lines
                        // isn't interrupted.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            autoScroll = isAtBottom(logRecycler);
                        } else {
                            autoScroll = false;
                        }
                    }
                });
            }
            floatWindow.show();

            shown = true;
        }
    }

    public void enableAndShow() {
        enabled = true;
        show();
        // Runs after show(), even when show() returned early to request permission.
        HttpManager.getInstance().clearCurrentInstance();
    }

    public void showWithTags(String debugKey) {
        // Empty or null keys are ignored, so the switch in DebugTagResolver never receives null.
        if (TextUtils.isEmpty(debugKey)) {
            return;
        }

        // Appends rather than replaces, so repeated calls widen the filter. For example,
        // "DebugHttpsThereIsNoSpoon" yields the common tag plus "HTTP"; a later log tagged "支付" is
        // then only written to the logger.
        tagFilter.addAll(DebugTagResolver.getTagsFor(debugKey));

        enabled = true;

        show();
        HttpManager.getInstance().clearCurrentInstance();
    }

    /**
     * Stores a line when the window is enabled and shown and the tag passes the filter; an empty
     * filter admits all tags. The first line of a new tag creates its list and its TagItem, and
     * makes it current if none is set yet. Finally it refreshes the visible list if the tag is
     * current.
     */
    public void log(String tag, String msg, Object... args) {
        try {
            logger.log("【" + tag + "】" + msg, args);

            if (isEnabled() && shown) {
                if (tagFilter.isEmpty() || tagFilter.contains(tag)) {
                    // Formats only when args are present. msg "id=%s" with args ["7"] becomes the
                    // timestamp followed by "id=7"; with no args, "%s" stays literal.
                    msg = DateUtils3.formatTimeSeconds(System.currentTimeMillis()) + (args.length > 0 ? String.format(msg, args) : msg);
                    ArrayList<String> logList;
                    if (logs.containsKey(tag)) {
                        logList = logs.get(tag);
                        logList.add(msg);
                    } else {
                        logList = new ArrayList<>();
                        logList.add(msg);
                        logs.put(tag, logList);
                        if (TextUtils.isEmpty(currentTag)) {
                            currentTag = tag;
                        }
                        // The item starts selected only when this tag just became, or already is,
                        // currentTag.
                        tags.add(new TagItem(tag, TextUtils.equals(currentTag, tag)));
                        RecyclerView.Adapter _adapter = tagAdapter;
                        if (_adapter != null) {
                            _adapter.notifyDataSetChanged();
                        }
                    }
                    refreshIfCurrent(tag);
                }
            }
        } catch (Exception e) {
            // Records a line under the same tag with the original message as its argument, then
            // prints the stack trace.
            log(tag, "日志打印出错%s", msg);
            e.printStackTrace();
        }
    }

    private void refreshIfCurrent(String tag) {
        if (panelVisible && TextUtils.equals(currentTag, tag)) {
            // Posted to the content view so that notifyAdapter runs on that view's thread.
            floatWindow.contentView.post(this::notifyAdapter);
        }
    }

    public boolean hasOverlayPermission() {
        return PermissionUtil.canDrawOverlays(AppContext.getContext());
    }

    public void hide() {
        // Also clears `enabled`, so log() stops storing lines. Stored lines and tags are kept.
        if (shown && floatWindow != null) {
            floatWindow.dismiss();
            shown = false;
            enabled = false;
        }
    }

    public class DebugLogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public DebugLogAdapter() {
            // Starts with no data; rows arrive through setNewData.
            super(R.layout.layout_item_debug_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.log_tv, item);
        }
    }

    public class DebugTagAdapter extends BaseQuickAdapter<TagItem, BaseViewHolder> {
        public DebugTagAdapter(List<TagItem> data) {
            super(R.layout.layout_item_debug_tag_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TagItem item) {
            // Selected tags are drawn red and the others black.
            helper.setText(R.id.log_tv, item.getName())
                    .setTextColor(R.id.log_tv, item.isSelected() ? Color.RED : Color.BLACK);
        }
    }

    class TagItem {
        private String name;
        private boolean selected;

        public TagItem(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * 判断是否滑动到底部
     */
    protected boolean isAtBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }

        // True once the visible extent plus the scroll offset reaches the full range, e.g. extent
        // 400 + offset 600 ≥ range 1000.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }

    /**
     * 定位到最后一行
     */
    protected void scrollToEnd(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        // Targets index size−1, the last row.
        recyclerView.scrollToPosition(adapter.getData().size() - 1);
    }

    /**
     * 定位到首行
     */
    protected void scrollToTop(RecyclerView recyclerView) {
        recyclerView.scrollToPosition(0);
    }
}
