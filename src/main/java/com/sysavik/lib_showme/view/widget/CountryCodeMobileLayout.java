/*
 * A vertical login row that pairs an area-code label with a phone number field. On construction it
 * fills the label from the IP-based area cache, or, when that cache is empty, looks up the region
 * manager's country with AreaCodeHelper. The label holds "+" followed by the code, and getArea
 * strips that first character again, so text should be written through setArea.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.util.InputUtil;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.area.AreaCodeHelper;

import region.IpAreaCache;
import region.RegionManager;

public class CountryCodeMobileLayout extends LinearLayout {

    private TextView areaText;

    private EditText phoneEdit;


    public CountryCodeMobileLayout(Context context) {
        this(context, null);
    }

    public CountryCodeMobileLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodeMobileLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.layout_country_code_mobile_for_login, this);
        areaText = findViewById(R.id.tv_choose_area);
        phoneEdit = findViewById(R.id.et_phone_num);
        InputUtil.setupEditText(phoneEdit);
        // The IP-based area code takes priority over the code derived from the country.
        if(!TextUtils.isEmpty(IpAreaCache.getInstance().getAreaCode())){
            setArea(IpAreaCache.getInstance().getAreaCode());
        }else {
            setAreaByCountryCode(RegionManager.getManager().getCountry());
        }
    }

    public void setAreaClickListener(OnClickListener listener) {
        areaText.setOnClickListener(listener);
    }

    /**
     * Null or empty input leaves the current label unchanged; "86" becomes "+86".
     */
    public void setArea(String area) {
        if (TextUtils.isEmpty(area)) {
            return;
        }
        areaText.setText("+"+area);
    }



    /**
     * An empty country is skipped, and if the lookup returns nothing, setArea ignores it, so the
     * label keeps its inflated text.
     */
    private void setAreaByCountryCode(String code){
        if(TextUtils.isEmpty(code)){
            return;
        }
        String area = AreaCodeHelper.getInstance().findAreaCode(code);
        setArea(area);
    }

    public EditText getEditText() {
        return phoneEdit;
    }

    public String getPhoneNum() {
        // Returns the field's text as typed, with no trimming or area prefix.
        return phoneEdit.getText().toString();
    }

    public void setHintText(String text) {
        phoneEdit.setHint(text);
    }

    public void addTextWatcher(TextWatcher watcher) {
        phoneEdit.addTextChangedListener(watcher);
    }

    public String getArea() {
        // Drops the leading "+" that setArea adds; "+86" gives "86".
        return areaText.getText().toString().substring(1);
    }

}
