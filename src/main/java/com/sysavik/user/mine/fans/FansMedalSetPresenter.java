/*
 * Backs the medal-name screen: it builds the declaration text and runs the two medal requests.
 * buildDeclareText joins six string resources into one HTML block, filling each line's slot
 * markers with coloured words from a paired resource. loadRecentMedal and submitMedal2 both hand
 * the reply's detail to showMedalDetail, so a submit redraws the screen from the server's answer.
 */
package com.sysavik.user.mine.fans;

import android.text.Html;
import android.text.Spanned;

import com.sysavik.lib_common.bean.FansMedal;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.user.R;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import app.video.ApiClient;

public class FansMedalSetPresenter extends BasePresenter<FansMedalSetView> {

    /**
     * Each [i] is replaced by placeholders[i] wrapped in a colored font tag; other text, later
     * slot markers and tags already inserted are left untouched.
     */
    private String highlightPlaceholders(String src, String color, String... placeholders) {
        // Example: src "Pay [0] by [1]" with placeholders "fee" and "today" yields "Pay <font
        // color=C>fee</font> by <font color=C>today</font>", where C is the given color.
        String replace = "<font color={color}>{value}</font>".replace("{color}", color);
        for (int i = 0; i < placeholders.length; i++) {
            src = src.replace("[" + i + "]", replace.replace("{value}", placeholders[i]));
        }
        return src;
    }

    public Spanned buildDeclareText() {
        int[] declareIDS = new int[]{
                R.string.fans_medal_declare_1,
                R.string.fans_medal_declare_2,
                R.string.fans_medal_declare_3,
                R.string.fans_medal_declare_4,
                R.string.fans_medal_declare_5,
                R.string.fans_medal_declare_6
        };
        // This array must stay index-aligned with declareIDS: entry i supplies the words for line
        // i.
        int[] replaceIDS = new int[]{
                R.string.fans_medal_declare_1_replace,
                R.string.fans_medal_declare_2_replace,
                R.string.fans_medal_declare_3_replace,
                R.string.fans_medal_declare_4_replace,
                R.string.fans_medal_declare_5_replace,
                R.string.fans_medal_declare_6_replace
        };
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < declareIDS.length; i++) {
            String origin_s = ScreenUtils.getString(declareIDS[i]);
            String replace_s = ScreenUtils.getString(replaceIDS[i]);
            // Words in the replacement resource are separated by !!, so "a!!b" fills [0] with a
            // and [1] with b, while a resource with no !! fills [0] only.
            String processed_s = highlightPlaceholders(origin_s, "#FF686868", replace_s.split("!!"));
            stringBuilder.append(processed_s);
            // Every line ends with <br/>, the last one included.
            stringBuilder.append("<br/>");
        }
        return Html.fromHtml(stringBuilder.toString());
    }

    public void loadRecentMedal() {
        // The status is switched before the request is sent.
        view.showStatus(1);
        ApiClient.getHttpService().getMedalRecently()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<FansMedal>() {
                    @Override
                    protected void onSuccess(FansMedal fansMedal) {
                        view.showMedalDetail(fansMedal.detail);
                    }
                }.setBaseView(view));
    }

    public void submitMedal2(String name) {
        ApiClient.getHttpService().submitMedal(name)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<FansMedal>() {
                    @Override
                    protected void onSuccess(FansMedal fansMedal) {
                        // This uses the same handling as loadRecentMedal, so the screen shows the
                        // state the server returns after a submission.
                        view.showMedalDetail(fansMedal.detail);
                    }
                }.setAutoShowLoading(true));
    }
}
