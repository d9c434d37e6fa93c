/*
 * Lists live rooms. The button fetches rooms with getHomeLiveAll, and the result replaces the list
 * and redraws every row. Tapping a row hands a copy of the whole list, with the row's index, to
 * the navigator, so the room screen can swipe between them. A failed request shows a network-error
 * toast and leaves the list as it was.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_showme.service.ShowMeNavigator;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveListCallback;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.databinding.AvActivityLiveroomAllBinding;

import java.util.ArrayList;
import java.util.List;

import app.rx.RxTransformers;
import app.video.ApiClient;
import ui.toast.ToastUtils2;

/**
 * Lists every room that is live now ("get list all") and opens the tapped one, with the whole
 * list to swipe through.
 */
@Route(path = "/live_show/all")
public class LiveRoomAllActivity extends AppCompatActivity {
    /**
     * Backs the adapter. It changes only in onLoaded, which ioToMainTransformer delivers on the
     * main thread.
     */
    private final ArrayList<LiveShowEntity> rooms = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AvActivityLiveroomAllBinding binding = AvActivityLiveroomAllBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row is a bare TextView, so the view holder needs no fields.
                TextView item = new TextView(parent.getContext());
                // Padding is in raw pixels, not dp.
                item.setPadding(32, 32, 32, 32);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                LiveShowEntity room = rooms.get(position);
                ((TextView) holder.itemView).setText((room.getUser() != null ? room.getUser().getNickname() : "") + "  " + room.getLiveCode());
                // The copy keeps later reloads here from changing the list the room screen got.
                // The position is read at tap time, so it is the row's current index.
                holder.itemView.setOnClickListener(v -> ShowMeNavigator.getInstance().openLiveRoomList(new ArrayList<>(rooms), holder.getBindingAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return rooms.size();
            }
        };
        binding.roomList.setLayoutManager(new LinearLayoutManager(this));
        binding.roomList.setAdapter(adapter);
        // Each tap sends a new request; nothing stops an earlier response from arriving after a
        // later one.
        binding.getListAll.setOnClickListener(v -> ApiClient.getHttpService().getHomeLiveAll(null, null, 1, 100)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new LiveRoomManager.RoomListCallback(new LiveListCallback() {
                    @Override
                    public void onLoaded(List<LiveShowEntity> list) {
                        // Clearing first makes a reload replace the rooms rather than append to
                        // them.
                        rooms.clear();
                        rooms.addAll(list);
                        // Every row is rebound because the whole list may have changed.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils2.showResource(R.string.network_error_retry);
                    }
                })));
    }
}
