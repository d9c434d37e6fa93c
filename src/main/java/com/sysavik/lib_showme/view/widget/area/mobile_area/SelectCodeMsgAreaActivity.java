/*
 * Screen for picking a phone area code, built on BaseSelectCodeMsgActivity. It sets up the shared
 * adapter to show codes with a "+" prefix and turns off the local-country hook. During
 * initialization it hands the built-in JSON list to the presenter's parseAndSort, together with
 * SelectCodeMsgAreaResult.class as the item type. Each JSON object carries the keys areaCode,
 * countryCN, countryEN, initials and countryCode, which match that class's setters, plus a
 * firstInitial key. The items' language-dependent names and sort keys then decide the text and
 * order of the list.
 */
package com.sysavik.lib_showme.view.widget.area.mobile_area;

import com.sysavik.lib_showme.view.widget.area.BaseSelectCodeMsgActivity;
import com.sysavik.lib_showme.view.widget.area.SelectCodeMsgAdapter;
import com.sysavik.lib_showme.view.widget.area.SelectCodeMsgPresenter;

public class SelectCodeMsgAreaActivity extends BaseSelectCodeMsgActivity<SelectCodeMsgAreaResult> {

    @Override
    protected void configureAdapter(SelectCodeMsgAdapter adapter) {
        adapter.setShowCode(true);

        adapter.setCodePre("+");
    }

    @Override
    public void initData3() {
        // The base class's initData3 runs before the list is loaded. The cast needs getPresenter
        // to return a SelectCodeMsgPresenter, or a ClassCastException is thrown. The JSON entries
        // are not in alphabetical order, since Egypt comes after China, so any ordering must come
        // from the items' compareTo. In Chinese mode, "XG (ZG)" for Hong Kong sorts before "XJP"
        // for Singapore because 'G' < 'J'. Area codes repeat: Canada and the United States both
        // have "1", so a code alone does not identify one country.
        super.initData3();
        ((SelectCodeMsgPresenter) getPresenter()).parseAndSort(SelectCodeMsgAreaResult.class, AREA_LIST_JSON);
    }

    @Override
    protected boolean isShowLocalCountry() {
        return false;
    }

    /** Every country with its phone area code (areaCode) and ISO letters (countryCode). */
    public static final String AREA_LIST_JSON = "[{\"areaCode\":\"61\",\"countryCN\":\"澳大利亚\",\"countryEN\":\"Australia\",\"firstInitial\":\"A\",\"initials\":\"ADLY\",\"countryCode\":\"AU\"},{\"areaCode\":\"33\",\"countryEN\":\"France\",\"countryCN\":\"法国\",\"firstInitial\":\"F\",\"initials\":\"FG\",\"countryCode\":\"FR\"},{\"areaCode\":\"63\",\"countryCN\":\"菲律宾\",\"countryEN\":\"Philippines\",\"firstInitial\":\"F\",\"initials\":\"FLB\",\"countryCode\":\"PH\"},{\"areaCode\":\"1\",\"countryCN\":\"加拿大\",\"countryEN\":\"Canada\",\"firstInitial\":\"J\",\"initials\":\"JND\",\"countryCode\":\"CA\"},{\"areaCode\":\"855\",\"countryCN\":\"柬埔寨\",\"countryEN\":\"Cambodia\",\"firstInitial\":\"J\",\"initials\":\"JPZ\",\"countryCode\":\"KH\"},{\"areaCode\":\"1\",\"countryCN\":\"美国\",\"countryEN\":\"United States\",\"firstInitial\":\"M\",\"initials\":\"MG\",\"countryCode\":\"US\"},{\"areaCode\":\"60\",\"countryCN\":\"马来西亚\",\"countryEN\":\"Malaysia\",\"firstInitial\":\"M\",\"initials\":\"MLXY\",\"countryCode\":\"MY\"},{\"areaCode\":\"66\",\"countryCN\":\"泰国\",\"countryEN\":\"Thailand\",\"firstInitial\":\"T\",\"initials\":\"TG\",\"countryCode\":\"TH\"},{\"areaCode\":\"886\",\"countryCN\":\"中华台北\",\"countryEN\":\"Chinese Taipei\",\"firstInitial\":\"T\",\"initials\":\"TW\",\"countryCode\":\"TW\"},{\"areaCode\":\"852\",\"countryCN\":\"香港 (中国)\",\"countryEN\":\"Hong Kong\",\"firstInitial\":\"X\",\"initials\":\"XG (ZG)\",\"countryCode\":\"HK\"},{\"areaCode\":\"65\",\"countryCN\":\"新加坡\",\"countryEN\":\"Singapore\",\"firstInitial\":\"X\",\"initials\":\"XJP\",\"countryCode\":\"SG\"},{\"areaCode\":\"62\",\"countryCN\":\"印度尼西亚\",\"countryEN\":\"Indonesia\",\"firstInitial\":\"Y\",\"initials\":\"YDNXY\",\"countryCode\":\"ID\"},{\"areaCode\":\"44\",\"countryEN\":\"United Kingdom\",\"countryCN\":\"英国\",\"firstInitial\":\"Y\",\"initials\":\"YG\",\"countryCode\":\"GB\"},{\"areaCode\":\"84\",\"countryCN\":\"越南\",\"countryEN\":\"Vietnam\",\"firstInitial\":\"Y\",\"initials\":\"YN\",\"countryCode\":\"VN\"},{\"areaCode\":\"86\",\"countryCN\":\"中国\",\"countryEN\":\"China\",\"firstInitial\":\"Z\",\"initials\":\"ZG\",\"countryCode\":\"CN\"},{\"areaCode\":\"20\",\"countryCN\":\"埃及\",\"countryEN\":\"Egypt\",\"firstInitial\":\"A\",\"initials\":\"AJ\",\"countryCode\":\"EG\"},{\"areaCode\":\"968\",\"countryCN\":\"阿曼\",\"countryEN\":\"Oman\",\"firstInitial\":\"A\",\"initials\":\"AM\",\"countryCode\":\"OM\"},{\"areaCode\":\"971\",\"countryCN\":\"阿拉伯联合酋长国\",\"countryEN\":\"Arab Emirates\",\"firstInitial\":\"A\",\"initials\":\"ALBLHQZG\",\"countryCode\":\"AE\"},{\"areaCode\":\"970\",\"countryCN\":\"巴勒斯坦\",\"countryEN\":\"Palestine\",\"firstInitial\":\"B\",\"initials\":\"BLST\",\"countryCode\":\"PS\"},{\"areaCode\":\"973\",\"countryCN\":\"巴林\",\"countryEN\":\"Bahrain\",\"firstInitial\":\"B\",\"initials\":\"BL\",\"countryCode\":\"BH\"},{\"areaCode\":\"95\",\"countryCN\":\"缅甸\",\"countryEN\":\"Burma\",\"firstInitial\":\"M\",\"initials\":\"MD\",\"countryCode\":\"MM\"},{\"areaCode\":\"212\",\"countryCN\":\"摩洛哥\",\"countryEN\":\"Morocco\",\"firstInitial\":\"M\",\"initials\":\"MLG\",\"countryCode\":\"MA\"},{\"areaCode\":\"965\",\"countryCN\":\"科威特\",\"countryEN\":\"Kuwait\",\"firstInitial\":\"K\",\"initials\":\"KWT\",\"countryCode\":\"KW\"},{\"areaCode\":\"966\",\"countryCN\":\"沙特阿拉伯\",\"countryEN\":\"Saudi Arabia\",\"firstInitial\":\"S\",\"initials\":\"STALB\",\"countryCode\":\"SA\"},{\"areaCode\":\"963\",\"countryCN\":\"叙利亚\",\"countryEN\":\"Syria\",\"firstInitial\":\"X\",\"initials\":\"XLY\",\"countryCode\":\"SY\"},{\"areaCode\":\"98\",\"countryCN\":\"伊朗\",\"countryEN\":\"Iran\",\"firstInitial\":\"Y\",\"initials\":\"YL\",\"countryCode\":\"IR\"},{\"areaCode\":\"964\",\"countryCN\":\"伊拉克\",\"countryEN\":\"Iraq\",\"firstInitial\":\"Y\",\"initials\":\"YLK\",\"countryCode\":\"IQ\"},{\"areaCode\":\"972\",\"countryCN\":\"以色列\",\"countryEN\":\"Israel\",\"firstInitial\":\"Y\",\"initials\":\"YSL\",\"countryCode\":\"IL\"},{\"areaCode\":\"974\",\"countryCN\":\"卡塔尔\",\"countryEN\":\"Qatar\",\"firstInitial\":\"K\",\"initials\":\"KTE\",\"countryCode\":\"QA\"}]";
}
