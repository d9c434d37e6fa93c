/*
 * Country picker screen built on the generic BaseSelectCodeMsgActivity, with
 * SelectCodeMsgCountryResult as the row type. It supplies three hooks: it turns off code display
 * on the shared list adapter, it answers yes to showing the local country, and when data setup
 * runs it hands the embedded JSON country array to the presenter. Data flows one way, from the
 * COUNTRY_LIST_JSON literal through SelectCodeMsgPresenter.parseAndSort, which is given
 * SelectCodeMsgCountryResult.class so each JSON object can be read into that type. No instance
 * state is kept here, and the only fixed order is that the base initData3 finishes before the
 * country list is parsed.
 */
package com.sysavik.lib_showme.view.widget.area.country;

import com.sysavik.lib_showme.view.widget.area.BaseSelectCodeMsgActivity;
import com.sysavik.lib_showme.view.widget.area.SelectCodeMsgAdapter;
import com.sysavik.lib_showme.view.widget.area.SelectCodeMsgPresenter;

/**
 * 选择国家页面
 */
public class SelectCodeMsgCountryActivity extends BaseSelectCodeMsgActivity<SelectCodeMsgCountryResult> {

    /**
     * Hook override that receives the list adapter and sets only the code flag; it replaces the
     * base method's body, so any other adapter settings come from wherever the adapter was built.
     * Each record in COUNTRY_LIST_JSON still carries its two-letter code; this flag affects only
     * how the adapter treats that field, not whether the data contains it.
     */
    @Override
    protected void configureAdapter(SelectCodeMsgAdapter adapter) {
        // Passing false is the single difference from the adapter's defaults on this screen.
        // Removing the call leaves the adapter with whatever setShowCode value it already held, so
        // the rows would fall back to that behaviour.
        adapter.setShowCode(false);
    }

    /**
     * Answer to the base class's question of whether the local country should be shown. The answer
     * here is fixed and does not depend on the parsed list, the device, or any field of this
     * activity.
     */
    @Override
    protected boolean isShowLocalCountry() {
        // A constant true means every instance of this screen gives the same answer, even before
        // the country list has been parsed.
        return true;
    }

    /**
     * Data setup for the screen, run in two steps. First the base class's own initData3 runs, then
     * the presenter parses the JSON literal. getPresenter() is cast to SelectCodeMsgPresenter, so
     * a presenter of any other type would throw ClassCastException at that point. The class
     * literal passed to parseAndSort matches this activity's type argument, so the parsed items
     * have the same type that BaseSelectCodeMsgActivity was declared with. COUNTRY_LIST_JSON is a
     * static final compile-time constant, so it is already available when this method runs, even
     * though it is declared below the methods. The literal's order is not alphabetical everywhere:
     * Zimbabwe comes before Zaire, and French Polynesia comes after Poland. Any ordering the
     * screen shows therefore depends on what parseAndSort does, not on the order of the literal.
     */
    @Override
    public void initData3() {
        // The base setup must finish first. Calling parseAndSort before it would run the parse
        // ahead of whatever initData3 in BaseSelectCodeMsgActivity prepares. Dropping the super
        // call would skip that setup entirely, while the country list would still be parsed.
        super.initData3();
        ((SelectCodeMsgPresenter) getPresenter()).parseAndSort(SelectCodeMsgCountryResult.class, COUNTRY_LIST_JSON);
    }

    /** Every selectable country: enName, cnName, code (ISO letters) and py. */
    public static final String COUNTRY_LIST_JSON = "[" +
                "{\"enName\":\"Angola\",\"cnName\":\"安哥拉\",\"code\":\"AO\",\"py\":\"an ge la\"}," +
                "{\"enName\":\"Afghanistan\",\"cnName\":\"阿富汗\",\"code\":\"AF\",\"py\":\"a fu han\"}," +
                "{\"enName\":\"Albania\",\"cnName\":\"阿尔巴尼亚\",\"code\":\"AL\",\"py\":\"a er ba ni ya\"}," +
                "{\"enName\":\"Algeria\",\"cnName\":\"阿尔及利亚\",\"code\":\"DZ\",\"py\":\"a er ji li ya\"}," +
                "{\"enName\":\"Andorra\",\"cnName\":\"安道尔共和国\",\"code\":\"AD\",\"py\":\"an dao er gong he guo\"}," +
                "{\"enName\":\"Anguilla\",\"cnName\":\"安圭拉岛\",\"code\":\"AI\",\"py\":\"an gui la dao\"}," +
                "{\"enName\":\"Antigua and Barbuda\",\"cnName\":\"安提瓜和巴布达\",\"code\":\"AG\",\"py\":\"an ti gua he ba bu da\"}," +
                "{\"enName\":\"Argentina\",\"cnName\":\"阿根廷\",\"code\":\"AR\",\"py\":\"a gen ting\"}," +
                "{\"enName\":\"Armenia\",\"cnName\":\"亚美尼亚\",\"code\":\"AM\",\"py\":\"ya mei ni ya\"}," +
                "{\"enName\":\"Australia\",\"cnName\":\"澳大利亚\",\"code\":\"AU\",\"py\":\"ao da li ya\"}," +
                "{\"enName\":\"Austria\",\"cnName\":\"奥地利\",\"code\":\"AT\",\"py\":\"ao de li\"}," +
                "{\"enName\":\"Azerbaijan\",\"cnName\":\"阿塞拜疆\",\"code\":\"AZ\",\"py\":\"a sai bai jiang\"}," +
                "{\"enName\":\"Bahamas\",\"cnName\":\"巴哈马\",\"code\":\"BS\",\"py\":\"ba ha ma\"}," +
                "{\"enName\":\"Bahrain\",\"cnName\":\"巴林\",\"code\":\"BH\",\"py\":\"ba lin\"}," +
                "{\"enName\":\"Bangladesh\",\"cnName\":\"孟加拉国\",\"code\":\"BD\",\"py\":\"meng jia la guo\"}," +
                "{\"enName\":\"Barbados\",\"cnName\":\"巴巴多斯\",\"code\":\"BB\",\"py\":\"ba ba duo si\"}," +
                "{\"enName\":\"Belarus\",\"cnName\":\"白俄罗斯\",\"code\":\"BY\",\"py\":\"bai e luo si\"}," +
                "{\"enName\":\"Belgium\",\"cnName\":\"比利时\",\"code\":\"BE\",\"py\":\"bi li shi\"}," +
                "{\"enName\":\"Belize\",\"cnName\":\"伯利兹\",\"code\":\"BZ\",\"py\":\"bo li zi\"}," +
                "{\"enName\":\"Benin\",\"cnName\":\"贝宁\",\"code\":\"BJ\",\"py\":\"bei ning\"}," +
                "{\"enName\":\"Bermuda Is.\",\"cnName\":\"百慕大群岛\",\"code\":\"BM\",\"py\":\"bai mu da qun dao\"}," +
                "{\"enName\":\"Bolivia\",\"cnName\":\"玻利维亚\",\"code\":\"BO\",\"py\":\"bo li wei ya\"}," +
                "{\"enName\":\"Botswana\",\"cnName\":\"博茨瓦纳\",\"code\":\"BW\",\"py\":\"bo ci wa na\"}," +
                "{\"enName\":\"Brazil\",\"cnName\":\"巴西\",\"code\":\"BR\",\"py\":\"ba xi\"}," +
                "{\"enName\":\"Brunei\",\"cnName\":\"文莱\",\"code\":\"BN\",\"py\":\"wen lai\"}," +
                "{\"enName\":\"Bulgaria\",\"cnName\":\"保加利亚\",\"code\":\"BG\",\"py\":\"bao jia li ya\"}," +
                "{\"enName\":\"Burkina-faso\",\"cnName\":\"布基纳法索\",\"code\":\"BF\",\"py\":\"bu ji na fa suo\"}," +
                "{\"enName\":\"Burundi\",\"cnName\":\"布隆迪\",\"code\":\"BI\",\"py\":\"bu long di\"}," +
                "{\"enName\":\"Cameroon\",\"cnName\":\"喀麦隆\",\"code\":\"CM\",\"py\":\"ka mai long\"}," +
                "{\"enName\":\"Canada\",\"cnName\":\"加拿大\",\"code\":\"CA\",\"py\":\"jia na da\"}," +
                "{\"enName\":\"Central African Republic\",\"cnName\":\"中非共和国\",\"code\":\"CF\",\"py\":\"zhong fei gong he guo\"}," +
                "{\"enName\":\"Chad\",\"cnName\":\"乍得\",\"code\":\"TD\",\"py\":\"zha de\"}," +
                "{\"enName\":\"Chile\",\"cnName\":\"智利\",\"code\":\"CL\",\"py\":\"zhi li\"}," +
                "{\"enName\":\"China\",\"cnName\":\"中国\",\"code\":\"CN\",\"py\":\"zhong guo\"}," +
                "{\"enName\":\"Colombia\",\"cnName\":\"哥伦比亚\",\"code\":\"CO\",\"py\":\"ge lun bi ya\"}," +
                "{\"enName\":\"Congo\",\"cnName\":\"刚果\",\"code\":\"CG\",\"py\":\"gang guo\"}," +
                "{\"enName\":\"Cook Is.\",\"cnName\":\"库克群岛\",\"code\":\"CK\",\"py\":\"ku ke qun dao\"}," +
                "{\"enName\":\"Costa Rica\",\"cnName\":\"哥斯达黎加\",\"code\":\"CR\",\"py\":\"ge si da li jia\"}," +
                "{\"enName\":\"Cuba\",\"cnName\":\"古巴\",\"code\":\"CU\",\"py\":\"gu ba\"}," +
                "{\"enName\":\"Cyprus\",\"cnName\":\"塞浦路斯\",\"code\":\"CY\",\"py\":\"sai pu lu si\"}," +
                "{\"enName\":\"Czech Republic\",\"cnName\":\"捷克\",\"code\":\"CZ\",\"py\":\"jie ke\"}," +
                "{\"enName\":\"Denmark\",\"cnName\":\"丹麦\",\"code\":\"DK\",\"py\":\"dan mai\"}," +
                "{\"enName\":\"Djibouti\",\"cnName\":\"吉布提\",\"code\":\"DJ\",\"py\":\"ji bu ti\"}," +
                "{\"enName\":\"Dominica Rep.\",\"cnName\":\"多米尼加共和国\",\"code\":\"DO\",\"py\":\"duo mi ni jia gong he guo\"}," +
                "{\"enName\":\"Ecuador\",\"cnName\":\"厄瓜多尔\",\"code\":\"EC\",\"py\":\"e gua duo er\"}," +
                "{\"enName\":\"Egypt\",\"cnName\":\"埃及\",\"code\":\"EG\",\"py\":\"ai ji\"}," +
                "{\"enName\":\"EI Salvador\",\"cnName\":\"萨尔瓦多\",\"code\":\"SV\",\"py\":\"sa er wa duo\"}," +
                "{\"enName\":\"Estonia\",\"cnName\":\"爱沙尼亚\",\"code\":\"EE\",\"py\":\"ai sha ni ya\"}," +
                "{\"enName\":\"Ethiopia\",\"cnName\":\"埃塞俄比亚\",\"code\":\"ET\",\"py\":\"ai sai e bi ya\"}," +
                "{\"enName\":\"Fiji\",\"cnName\":\"斐济\",\"code\":\"FJ\",\"py\":\"fei ji\"}," +
                "{\"enName\":\"Finland\",\"cnName\":\"芬兰\",\"code\":\"FI\",\"py\":\"fen lan\"}," +
                "{\"enName\":\"France\",\"cnName\":\"法国\",\"code\":\"FR\",\"py\":\"fa guo\"}," +
                "{\"enName\":\"French Guiana\",\"cnName\":\"法属圭亚那\",\"code\":\"GF\",\"py\":\"fa shu gui ya na\"}," +
                "{\"enName\":\"Gabon\",\"cnName\":\"加蓬\",\"code\":\"GA\",\"py\":\"jia peng\"}," +
                "{\"enName\":\"Gambia\",\"cnName\":\"冈比亚\",\"code\":\"GM\",\"py\":\"gang bi ya\"}," +
                "{\"enName\":\"Georgia\",\"cnName\":\"格鲁吉亚\",\"code\":\"GE\",\"py\":\"ge lu ji ya\"}," +
                "{\"enName\":\"Germany\",\"cnName\":\"德国\",\"code\":\"DE\",\"py\":\"de guo\"}," +
                "{\"enName\":\"Ghana\",\"cnName\":\"加纳\",\"code\":\"GH\",\"py\":\"jia na\"}," +
                "{\"enName\":\"Gibraltar\",\"cnName\":\"直布罗陀\",\"code\":\"GI\",\"py\":\"zhi bu luo tuo\"}," +
                "{\"enName\":\"Greece\",\"cnName\":\"希腊\",\"code\":\"GR\",\"py\":\"xi la\"}," +
                "{\"enName\":\"Grenada\",\"cnName\":\"格林纳达\",\"code\":\"GD\",\"py\":\"ge lin na da\"}," +
                "{\"enName\":\"Guam\",\"cnName\":\"关岛\",\"code\":\"GU\",\"py\":\"guan dao\"}," +
                "{\"enName\":\"Guatemala\",\"cnName\":\"危地马拉\",\"code\":\"GT\",\"py\":\"wei de ma la\"}," +
                "{\"enName\":\"Guinea\",\"cnName\":\"几内亚\",\"code\":\"GN\",\"py\":\"ji nei ya\"}," +
                "{\"enName\":\"Guyana\",\"cnName\":\"圭亚那\",\"code\":\"GY\",\"py\":\"gui ya na\"}," +
                "{\"enName\":\"Haiti\",\"cnName\":\"海地\",\"code\":\"HT\",\"py\":\"hai de\"}," +
                "{\"enName\":\"Honduras\",\"cnName\":\"洪都拉斯\",\"code\":\"HN\",\"py\":\"hong dou la si\"}," +
                "{\"enName\":\"Hongkong\",\"cnName\":\"香港\",\"code\":\"HK\",\"py\":\"xiang gang\"}," +
                "{\"enName\":\"Hungary\",\"cnName\":\"匈牙利\",\"code\":\"HU\",\"py\":\"xiong ya li\"}," +
                "{\"enName\":\"Iceland\",\"cnName\":\"冰岛\",\"code\":\"IS\",\"py\":\"bing dao\"}," +
                "{\"enName\":\"India\",\"cnName\":\"印度\",\"code\":\"IN\",\"py\":\"yin du\"}," +
                "{\"enName\":\"Indonesia\",\"cnName\":\"印度尼西亚\",\"code\":\"ID\",\"py\":\"yin du ni xi ya\"}," +
                "{\"enName\":\"Iran\",\"cnName\":\"伊朗\",\"code\":\"IR\",\"py\":\"yi lang\"}," +
                "{\"enName\":\"Iraq\",\"cnName\":\"伊拉克\",\"code\":\"IQ\",\"py\":\"yi la ke\"}," +
                "{\"enName\":\"Ireland\",\"cnName\":\"爱尔兰\",\"code\":\"IE\",\"py\":\"ai er lan\"}," +
                "{\"enName\":\"Israel\",\"cnName\":\"以色列\",\"code\":\"IL\",\"py\":\"yi se lie\"}," +
                "{\"enName\":\"Italy\",\"cnName\":\"意大利\",\"code\":\"IT\",\"py\":\"yi da li\"}," +
                "{\"enName\":\"Jamaica\",\"cnName\":\"牙买加\",\"code\":\"JM\",\"py\":\"ya mai jia\"}," +
                "{\"enName\":\"Japan\",\"cnName\":\"日本\",\"code\":\"JP\",\"py\":\"ri ben\"}," +
                "{\"enName\":\"Jordan\",\"cnName\":\"约旦\",\"code\":\"JO\",\"py\":\"yue dan\"}," +
                "{\"enName\":\"Kampuchea (Cambodia)\",\"cnName\":\"柬埔寨\",\"code\":\"KH\",\"py\":\"jian bu zhai\"}," +
                "{\"enName\":\"Kazakstan\",\"cnName\":\"哈萨克斯坦\",\"code\":\"KZ\",\"py\":\"ha sa ke si tan\"}," +
                "{\"enName\":\"Kenya\",\"cnName\":\"肯尼亚\",\"code\":\"KE\",\"py\":\"ken ni ya\"}," +
                "{\"enName\":\"Korea\",\"cnName\":\"韩国\",\"code\":\"KR\",\"py\":\"han guo\"}," +
                "{\"enName\":\"Kuwait\",\"cnName\":\"科威特\",\"code\":\"KW\",\"py\":\"ke wei te\"}," +
                "{\"enName\":\"Kyrgyzstan\",\"cnName\":\"吉尔吉斯坦\",\"code\":\"KG\",\"py\":\"ji er ji si tan\"}," +
                "{\"enName\":\"Laos\",\"cnName\":\"老挝\",\"code\":\"LA\",\"py\":\"lao wo\"}," +
                "{\"enName\":\"Latvia\",\"cnName\":\"拉脱维亚\",\"code\":\"LV\",\"py\":\"la tuo wei ya\"}," +
                "{\"enName\":\"Lebanon\",\"cnName\":\"黎巴嫩\",\"code\":\"LB\",\"py\":\"li ba nen\"}," +
                "{\"enName\":\"Lesotho\",\"cnName\":\"莱索托\",\"code\":\"LS\",\"py\":\"lai suo tuo\"}," +
                "{\"enName\":\"Liberia\",\"cnName\":\"利比里亚\",\"code\":\"LR\",\"py\":\"li bi li ya\"}," +
                "{\"enName\":\"Libya\",\"cnName\":\"利比亚\",\"code\":\"LY\",\"py\":\"li bi ya\"}," +
                "{\"enName\":\"Liechtenstein\",\"cnName\":\"列支敦士登\",\"code\":\"LI\",\"py\":\"lie zhi dun shi deng\"}," +
                "{\"enName\":\"Lithuania\",\"cnName\":\"立陶宛\",\"code\":\"LT\",\"py\":\"li tao wan\"}," +
                "{\"enName\":\"Luxembourg\",\"cnName\":\"卢森堡\",\"code\":\"LU\",\"py\":\"lu sen bao\"}," +
                "{\"enName\":\"Macao\",\"cnName\":\"澳门\",\"code\":\"MO\",\"py\":\"ao men\"}," +
                "{\"enName\":\"Madagascar\",\"cnName\":\"马达加斯加\",\"code\":\"MG\",\"py\":\"ma da jia si jia\"}," +
                "{\"enName\":\"Malawi\",\"cnName\":\"马拉维\",\"code\":\"MW\",\"py\":\"ma la wei\"}," +
                "{\"enName\":\"Malaysia\",\"cnName\":\"马来西亚\",\"code\":\"MY\",\"py\":\"ma lai xi ya\"}," +
                "{\"enName\":\"Maldives\",\"cnName\":\"马尔代夫\",\"code\":\"MV\",\"py\":\"ma er dai fu\"}," +
                "{\"enName\":\"Mali\",\"cnName\":\"马里\",\"code\":\"ML\",\"py\":\"ma li\"}," +
                "{\"enName\":\"Malta\",\"cnName\":\"马耳他\",\"code\":\"MT\",\"py\":\"ma er ta\"}," +
                "{\"enName\":\"Mauritius\",\"cnName\":\"毛里求斯\",\"code\":\"MU\",\"py\":\"mao li qiu si\"}," +
                "{\"enName\":\"Mexico\",\"cnName\":\"墨西哥\",\"code\":\"MX\",\"py\":\"mo xi ge\"}," +
                "{\"enName\":\"Moldova Republic of\",\"cnName\":\"摩尔多瓦\",\"code\":\"MD\",\"py\":\"mo er duo wa\"}," +
                "{\"enName\":\"Monaco\",\"cnName\":\"摩纳哥\",\"code\":\"MC\",\"py\":\"mo na ge\"}," +
                "{\"enName\":\"Mongolia\",\"cnName\":\"蒙古\",\"code\":\"MN\",\"py\":\"meng gu\"}," +
                "{\"enName\":\"Montserrat Is\",\"cnName\":\"蒙特塞拉特岛\",\"code\":\"MS\",\"py\":\"meng te sai la te dao\"}," +
                "{\"enName\":\"Morocco\",\"cnName\":\"摩洛哥\",\"code\":\"MA\",\"py\":\"mo luo ge\"}," +
                "{\"enName\":\"Mozambique\",\"cnName\":\"莫桑比克\",\"code\":\"MZ\",\"py\":\"mo sang bi ke\"}," +
                "{\"enName\":\"Namibia\",\"cnName\":\"纳米比亚\",\"code\":\"NA\",\"py\":\"na mi bi ya\"}," +
                "{\"enName\":\"Nauru\",\"cnName\":\"瑙鲁\",\"code\":\"NR\",\"py\":\"nao lu\"}," +
                "{\"enName\":\"Nepal\",\"cnName\":\"尼泊尔\",\"code\":\"NP\",\"py\":\"ni po er\"}," +
                "{\"enName\":\"Netherlands\",\"cnName\":\"荷兰\",\"code\":\"NL\",\"py\":\"he lan\"}," +
                "{\"enName\":\"New Zealand\",\"cnName\":\"新西兰\",\"code\":\"NZ\",\"py\":\"xin xi lan\"}," +
                "{\"enName\":\"Nicaragua\",\"cnName\":\"尼加拉瓜\",\"code\":\"NI\",\"py\":\"ni jia la gua\"}," +
                "{\"enName\":\"Niger\",\"cnName\":\"尼日尔\",\"code\":\"NE\",\"py\":\"ni ri er\"}," +
                "{\"enName\":\"Nigeria\",\"cnName\":\"尼日利亚\",\"code\":\"NG\",\"py\":\"ni ri li ya\"}," +
                "{\"enName\":\"North Korea\",\"cnName\":\"朝鲜\",\"code\":\"KP\",\"py\":\"chao xian\"}," +
                "{\"enName\":\"Norway\",\"cnName\":\"挪威\",\"code\":\"NO\",\"py\":\"nuo wei\"}," +
                "{\"enName\":\"Oman\",\"cnName\":\"阿曼\",\"code\":\"OM\",\"py\":\"a man\"}," +
                "{\"enName\":\"Pakistan\",\"cnName\":\"巴基斯坦\",\"code\":\"PK\",\"py\":\"ba ji si tan\"}," +
                "{\"enName\":\"Panama\",\"cnName\":\"巴拿马\",\"code\":\"PA\",\"py\":\"ba na ma\"}," +
                "{\"enName\":\"Papua New Cuinea\",\"cnName\":\"巴布亚新几内亚\",\"code\":\"PG\",\"py\":\"ba bu ya xin ji nei ya\"}," +
                "{\"enName\":\"Paraguay\",\"cnName\":\"巴拉圭\",\"code\":\"PY\",\"py\":\"ba la gui\"}," +
                "{\"enName\":\"Peru\",\"cnName\":\"秘鲁\",\"code\":\"PE\",\"py\":\"bi lu\"}," +
                "{\"enName\":\"Philippines\",\"cnName\":\"菲律宾\",\"code\":\"PH\",\"py\":\"fei lu bin\"}," +
                "{\"enName\":\"Poland\",\"cnName\":\"波兰\",\"code\":\"PL\",\"py\":\"bo lan\"}," +
                "{\"enName\":\"French Polynesia\",\"cnName\":\"法属玻利尼西亚\",\"code\":\"PF\",\"py\":\"fa shu bo li ni xi ya\"}," +
                "{\"enName\":\"Portugal\",\"cnName\":\"葡萄牙\",\"code\":\"PT\",\"py\":\"pu tao ya\"}," +
                "{\"enName\":\"Puerto Rico\",\"cnName\":\"波多黎各\",\"code\":\"PR\",\"py\":\"bo duo li ge\"}," +
                "{\"enName\":\"Qatar\",\"cnName\":\"卡塔尔\",\"code\":\"QA\",\"py\":\"ka ta er\"}," +
                "{\"enName\":\"Romania\",\"cnName\":\"罗马尼亚\",\"code\":\"RO\",\"py\":\"luo ma ni ya\"}," +
                "{\"enName\":\"Russia\",\"cnName\":\"俄罗斯\",\"code\":\"RU\",\"py\":\"e luo si\"}," +
                "{\"enName\":\"San Marino\",\"cnName\":\"圣马力诺\",\"code\":\"SM\",\"py\":\"sheng ma li nuo\"}," +
                "{\"enName\":\"Sao Tome and Principe\",\"cnName\":\"圣多美和普林西比\",\"code\":\"ST\",\"py\":\"sheng duo mei he pu lin xi bi\"}," +
                "{\"enName\":\"Saudi Arabia\",\"cnName\":\"沙特阿拉伯\",\"code\":\"SA\",\"py\":\"sha te a la bo\"}," +
                "{\"enName\":\"Senegal\",\"cnName\":\"塞内加尔\",\"code\":\"SN\",\"py\":\"sai nei jia er\"}," +
                "{\"enName\":\"Seychelles\",\"cnName\":\"塞舌尔\",\"code\":\"SC\",\"py\":\"sai she er\"}," +
                "{\"enName\":\"Sierra Leone\",\"cnName\":\"塞拉利昂\",\"code\":\"SL\",\"py\":\"sai la li ang\"}," +
                "{\"enName\":\"Singapore\",\"cnName\":\"新加坡\",\"code\":\"SG\",\"py\":\"xin jia po\"}," +
                "{\"enName\":\"Slovakia\",\"cnName\":\"斯洛伐克\",\"code\":\"SK\",\"py\":\"si luo fa ke\"}," +
                "{\"enName\":\"Slovenia\",\"cnName\":\"斯洛文尼亚\",\"code\":\"SI\",\"py\":\"si luo wen ni ya\"}," +
                "{\"enName\":\"Solomon Is\",\"cnName\":\"所罗门群岛\",\"code\":\"SB\",\"py\":\"suo luo men qun dao\"}," +
                "{\"enName\":\"Soma li\",\"cnName\":\"索马里\",\"code\":\"SO\",\"py\":\"suo ma li\"}," +
                "{\"enName\":\"South Africa\",\"cnName\":\"南非\",\"code\":\"ZA\",\"py\":\"nan fei\"}," +
                "{\"enName\":\"Spain\",\"cnName\":\"西班牙\",\"code\":\"ES\",\"py\":\"xi ban ya\"}," +
                "{\"enName\":\"Sri Lanka\",\"cnName\":\"斯里兰卡\",\"code\":\"LK\",\"py\":\"si li lan ka\"}," +
                "{\"enName\":\"St.Lucia\",\"cnName\":\"圣卢西亚\",\"code\":\"LC\",\"py\":\"sheng lu xi ya\"}," +
                "{\"enName\":\"St.Vincent\",\"cnName\":\"圣文森特\",\"code\":\"VC\",\"py\":\"sheng wen sen te\"}," +
                "{\"enName\":\"Sudan\",\"cnName\":\"苏丹\",\"code\":\"SD\",\"py\":\"su dan\"}," +
                "{\"enName\":\"Suriname\",\"cnName\":\"苏里南\",\"code\":\"SR\",\"py\":\"su li nan\"}," +
                "{\"enName\":\"Swaziland\",\"cnName\":\"斯威士兰\",\"code\":\"SZ\",\"py\":\"si wei shi lan\"}," +
                "{\"enName\":\"Sweden\",\"cnName\":\"瑞典\",\"code\":\"SE\",\"py\":\"rui dian\"}," +
                "{\"enName\":\"Switzerland\",\"cnName\":\"瑞士\",\"code\":\"CH\",\"py\":\"rui shi\"}," +
                "{\"enName\":\"Syria\",\"cnName\":\"叙利亚\",\"code\":\"SY\",\"py\":\"xu li ya\"}," +
                "{\"enName\":\"Chinese Taipei\",\"cnName\":\"中华台北\",\"code\":\"TW\",\"py\":\"zhong hua tai bei\"}," +
                "{\"enName\":\"Tajikstan\",\"cnName\":\"塔吉克斯坦\",\"code\":\"TJ\",\"py\":\"ta ji ke si tan\"}," +
                "{\"enName\":\"Tanzania\",\"cnName\":\"坦桑尼亚\",\"code\":\"TZ\",\"py\":\"tan sang ni ya\"}," +
                "{\"enName\":\"Thailand\",\"cnName\":\"泰国\",\"code\":\"TH\",\"py\":\"tai guo\"}," +
                "{\"enName\":\"Togo\",\"cnName\":\"多哥\",\"code\":\"TG\",\"py\":\"duo ge\"}," +
                "{\"enName\":\"Tonga\",\"cnName\":\"汤加\",\"code\":\"TO\",\"py\":\"tang jia\"}," +
                "{\"enName\":\"Trinidad and Tobago\",\"cnName\":\"特立尼达和多巴哥\",\"code\":\"TT\",\"py\":\"te li ni da he duo ba ge\"}," +
                "{\"enName\":\"Tunisia\",\"cnName\":\"突尼斯\",\"code\":\"TN\",\"py\":\"tu ni si\"}," +
                "{\"enName\":\"Turkey\",\"cnName\":\"土耳其\",\"code\":\"TR\",\"py\":\"tu er qi\"}," +
                "{\"enName\":\"Turkmenistan\",\"cnName\":\"土库曼斯坦\",\"code\":\"TM\",\"py\":\"tu ku man si tan\"}," +
                "{\"enName\":\"Uganda\",\"cnName\":\"乌干达\",\"code\":\"UG\",\"py\":\"wu gan da\"}," +
                "{\"enName\":\"Ukraine\",\"cnName\":\"乌克兰\",\"code\":\"UA\",\"py\":\"wu ke lan\"}," +
                "{\"enName\":\"United Arab Emirates\",\"cnName\":\"阿拉伯联合酋长国\",\"code\":\"AE\",\"py\":\"a la bo lian he qiu zhang guo\"}," +
                "{\"enName\":\"United Kingdom\",\"cnName\":\"英国\",\"code\":\"GB\",\"py\":\"ying guo\"}," +
                "{\"enName\":\"United States of America\",\"cnName\":\"美国\",\"code\":\"US\",\"py\":\"mei guo\"}," +
                "{\"enName\":\"Uruguay\",\"cnName\":\"乌拉圭\",\"code\":\"UY\",\"py\":\"wu la gui\"}," +
                "{\"enName\":\"Uzbekistan\",\"cnName\":\"乌兹别克斯坦\",\"code\":\"UZ\",\"py\":\"wu zi bie ke si tan\"}," +
                "{\"enName\":\"Venezuela\",\"cnName\":\"委内瑞拉\",\"code\":\"VE\",\"py\":\"wei nei rui la\"}," +
                "{\"enName\":\"Vietnam\",\"cnName\":\"越南\",\"code\":\"VN\",\"py\":\"yue nan\"}," +
                "{\"enName\":\"Yemen\",\"cnName\":\"也门\",\"code\":\"YE\",\"py\":\"ye men\"}," +
                "{\"enName\":\"Yugoslavia\",\"cnName\":\"南斯拉夫\",\"code\":\"YU\",\"py\":\"nan si la fu\"}," +
                "{\"enName\":\"Zimbabwe\",\"cnName\":\"津巴布韦\",\"code\":\"ZW\",\"py\":\"jin ba bu wei\"}," +
                "{\"enName\":\"Zaire\",\"cnName\":\"扎伊尔\",\"code\":\"ZR\",\"py\":\"zha yi er\"}," +
                "{\"enName\":\"Zambia\",\"cnName\":\"赞比亚\",\"code\":\"ZM\",\"py\":\"zan bi ya\"}" +
                "]";
}
