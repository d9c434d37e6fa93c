/*
 * Debug screen for choosing the backend environment and a few test switches. initData wires the
 * Murphy app-id radio group, the JS white-list checkbox and the device-ID copy action, then calls
 * reload. reload repaints the version, environment, device and checkbox rows from preferences.
 * EnvAdapter lists AppConfig.envNames and marks the row equal to envName. Tapping a row stores
 * that name, wipes the cached user identity and signatures, and calls reload so the mark moves.
 */
package com.sysavik.module_main.config

import account.signature.SignatureStore
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.util.AppConfig
import com.blankj.utilcode.util.AppUtils
import com.sysavik.lib_common.util.ClipboardUtil
import com.sysavik.lib_common.util.DeviceUtils
import com.sysavik.lib_common.util.DebugUtil
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.MurphyKeyEnv
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.R
import com.sysavik.module_main.databinding.MainActivityChangeEnvBinding
import ui.toast.ToastUtils2

@Route(path = "/change/env")
class ChangeEnvActivity: AppCompatActivity() {

    private lateinit var binding:MainActivityChangeEnvBinding
    /**
     * Name of the selected environment as read by reload; EnvAdapter compares each row against it,
     * so it must be refreshed before notifyDataSetChanged.
     */
    private var envName:String=""


    private fun initData(){
        binding.rvEnv.adapter=EnvAdapter(this)
        binding.rvEnv.layoutManager=LinearLayoutManager(this)

        // The radio is checked before its listener is attached, so restoring the saved choice does
        // not call setEnv again. The when is an expression and must cover every MurphyEnvName
        // value to compile.
        binding.murphyAppidGroup.check(
            when (MurphyKeyEnv.getEnv()) {
                MurphyKeyEnv.MurphyEnvName.FollowAppEnv -> R.id.murphy_appid_follow_env
                MurphyKeyEnv.MurphyEnvName.Office -> R.id.murphy_appid_office
                MurphyKeyEnv.MurphyEnvName.Test -> R.id.murphy_appid_test
            }
        )
        binding.murphyAppidGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.murphy_appid_follow_env -> {
                    MurphyKeyEnv.setEnv(MurphyKeyEnv.MurphyEnvName.FollowAppEnv)
                }

                R.id.murphy_appid_office -> {
                    MurphyKeyEnv.setEnv(MurphyKeyEnv.MurphyEnvName.Office)
                }

                R.id.murphy_appid_test -> {
                    MurphyKeyEnv.setEnv(MurphyKeyEnv.MurphyEnvName.Test)
                }
            }
        }

        // Attached before reload sets isChecked, so when that call changes the box state the
        // listener fires and writes the same value back. The default of true in reload means a
        // fresh install shows it checked.
        binding.cbJsWhiteList.setOnCheckedChangeListener { buttonView, isChecked ->
            PrefUtils.putBoolean("debug_pkg_js_white_list_enable", isChecked)
        }
        binding.tvCurrentDeviceId.setOnClickListener {
            val deviceId = DeviceUtils.getDeviceUUID()
            ClipboardUtil.copy(deviceId)
        }
        // Set only here, not in reload, so it keeps the value read when the screen opened.
        binding.tvCurrentMyuid.text = "uid：${UserProfileCache.getInstance().getUserId2()}"
        reload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DataBindingUtil.setContentView(this,R.layout.main_activity_change_env)
        initData()
    }


    fun reload(){
        binding.tvCurrentVersion.text =
            "当前版本 v${AppUtils.getAppVersionName()} Build${if(DebugUtil.isDebugBuild()) -1 else 3828}"
        // Falls back to "product" when no name is stored.
        envName = PrefUtils.getString("env_name", "product")
        binding.tvCurrentEnv.text = "当前环境 ${PrefUtils.getString("env_name", "product")}"
        // Rebinding every row lets the check icon follow the new envName.
        binding.rvEnv.adapter?.notifyDataSetChanged()
        binding.tvCurrentDeviceId.text = "设备ID ${DeviceUtils.getDeviceUUID()}"
        binding.cbJsWhiteList.isChecked = PrefUtils.getBoolean("debug_pkg_js_white_list_enable", true)
    }

    inner class EnvAdapter(private val context:Context): RecyclerView.Adapter<EnvAdapter.MyHolder>() {
        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            holder.textView.text=AppConfig.envNames[position]
            // Exact string match: the row whose name equals envName gets the checked drawable, and
            // all others get the unchecked one.
            ImageLoadUtils.loadRes(if(TextUtils.equals(AppConfig.envNames[position],
                    envName)) R.drawable.cb_checked else R.drawable.cb_unchecked,holder.checkView)
            holder.itemView.setOnClickListener {

                // 先把环境名字写入到本地存储
                AppConfig.envStore.saveEnvName(AppConfig.envNames[position])

                // 清除所有用户数据
                UserProfileCache.getInstance().clearUserId()
                UserProfileCache.getInstance().setUserSig2("")
                UserProfileCache.getInstance().setToken("")
                SignatureStore.getInstance().clearSignatures()

                // Rereads envName from preferences and redraws the list, so the tapped row becomes
                // the checked one.
                reload()
                ToastUtils2.show("已切换到${AppConfig.envNames[position]}，请杀掉App重新打开")
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            return  MyHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.main_item_env_config, parent, false))
        }

        override fun getItemCount(): Int {
            return AppConfig.envNames.size
        }

        /**
         * Views are looked up once per holder and reused on each bind.
         */
        inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var textView:TextView = itemView.findViewById(R.id.tv_env)
            var checkView:ImageView = itemView.findViewById(R.id.img_check)

        }

    }

}
