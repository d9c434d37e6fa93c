/*
 * Screen that shows the cached user profile in editable form fields and sends the edits back to
 * the server. When the screen starts, fillUserInfo copies the profile into the fields. The gender,
 * country and birthday fields open pickers that write back into those fields, and the birthday
 * picker also sets the constellation and birthday fields. Tapping the avatar opens an image picker
 * whose result arrives as a LocalFileInfo event and is kept in avatarFile. The toolbar's confirm
 * action, through RightClickListener, uploads avatarFile first if one was picked and then calls
 * saveProfile, which copies the form into userEntity and sends an update through the presenter;
 * the presenter's callbacks then close loading and either finish the screen or keep it open. Both
 * the avatar click and the confirm click pass through SingleClickAspect's around advice before
 * reaching their handlers.
 */
package com.sysavik.user.center.personal_information;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_common.bean.ProfileInfoModifyReq;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_common.view.widget.UserInfoFormLayout;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.widget.area.AreaCodeHelper;
import com.sysavik.lib_showme.view.widget.area.country.SelectCodeMsgCountryActivity;
import com.sysavik.user.R;
import com.sysavik.user.R2;

import event.LocalFileInfo;

import imagepick.ImagePickHelper;

import app.profile.Constellation;
import app.profile.GenderMapper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.toast.ToastUtils2;

/**
 * <p>
 * 个人信息页面
 */
@Route(path = "/personal_information/activity")
public class PersonalInformationActivity extends BaseActivity<PersonalInformationPresenter> implements
        PersonalInformationView, View.OnTouchListener {

    /**
     * Describes the onClick execution join point; it is set once when the class loads and reused
     * to build a fresh JoinPoint on every avatar click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    @BindView(R2.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R2.id.layout_nickname)
    UserInfoFormLayout mLayoutNickname;
    @BindView(R2.id.layout_gender)
    UserInfoFormLayout mLayoutGender;
    @BindView(R2.id.layout_country)
    UserInfoFormLayout mLayoutCountry;
    @BindView(R2.id.layout_city)
    UserInfoFormLayout mLayoutCity;
    @BindView(R2.id.layout_birthday)
    UserInfoFormLayout mLayoutBirthday;
    @BindView(R2.id.layout_profession)
    UserInfoFormLayout mLayoutProfession;
    @BindView(R2.id.et_motto)
    EditText mEtMotto;
    @BindView(R2.id.scroll_view)
    ScrollView mScrollView;

    /**
     * Profile being edited; it stays null when the cache had no profile at start, and saveProfile
     * then just finishes the screen. saveProfile writes the form values into it before each
     * request.
     */
    private SimpleUserEntity userEntity;

    //星座
    private String constellation;
    //生日
    private String birthday;

    /**
     * Image picked for the avatar, set by onImagePickResult. RightClickListener reads it and
     * uploads it before saving whenever it is non-null, so it is package-private rather than
     * private.
     */
    File avatarFile;

    static {
        // Runs at class load, so joinPointStaticPart is ready before the first onClick needs it.
        initJoinPoints();
    }

    // Static join point used by the SingleClick advice around onClick
    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalInformationActivity.java", PersonalInformationActivity.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.sysavik.user.center.personal_information.PersonalInformationActivity", "android.view.View", "view",
                "", "void"), 280);
    }

    /**
     * 导航到个人信息页面
     */
    public static void navigate() {
        // Uses the same path string as the @Route annotation on the class; the two must stay equal
        // or navigation finds no target.
        ARouter.getInstance().build("/personal_information/activity").navigation();
    }

    @OnClick(R2.id.iv_avatar)
    @SingleClick
    public void onClick(View view) {
        // Does not act directly: it packs the activity, the view and a new JoinPoint into an
        // AvatarClickInvoker and hands that to SingleClickAspect's around advice, which reaches
        // onAvatarClick only if it proceeds. The array order (activity, view, join point) must
        // match the casts in AvatarClickInvoker.run.
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new AvatarClickInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the advice, checked or not, is rethrown unchanged through
            // sneakyThrow instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    static final void onAvatarClick(PersonalInformationActivity activity, View view, JoinPoint joinPoint) {
        // The actual avatar click handling, reached only through the closure; the id check limits
        // it to the avatar image.
        if (view.getId() == R.id.iv_avatar) {
            ImagePickHelper.getInstance().openWithFlag(activity, true, false, Boolean.TRUE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagePickResult(LocalFileInfo fileInfo) {
        // A result without a file leaves any earlier choice untouched.
        if (fileInfo.file == null) {
            return;
        }
        // The file is only stored and previewed here; the upload waits for the confirm action.
        avatarFile = fileInfo.file;
        ImageLoadUtils.loadCircleFile(fileInfo.file, mIvAvatar);
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    protected void setupSystemUi() {
        // Colouring the status bar needs API 21. Translucent status has to be cleared and system
        // bar backgrounds drawn, or setStatusBarColor has no visible effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.c161823));
        }
    }

    @Override
    protected void setupToolBar(ToolBarView toolBarView) {
        super.setupToolBar(toolBarView);
        // The window already colours the real status bar, so the toolbar's own status bar view is
        // hidden and the toolbar takes the same colour.
        toolBarView.getStatusBar().setVisibility(View.GONE);
        toolBarView.setBackgroundColor(getResources().getColor(R.color.c161823));
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_personal_information;
    }

    @Override
    public void onRequestError() {
        // Only closes the loading indicator; the form keeps its values so the user can confirm
        // again.
        dismissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the country picker started with request code 100 and a result code of 300.
        // The country name becomes the field value, and the code goes into the value hint, where
        // saveProfile reads it.
        if (requestCode == 100 && resultCode == 300) {
            mLayoutCountry.setValue(data.getStringExtra("country"));
            mLayoutCountry.setValueHint(data.getStringExtra("code"));
        }
    }

    @Override
    public void onAvatarUploaded(String url) {
        // Second step of the confirm flow when an avatar was picked: once the uploaded URL is
        // stored, the rest of the profile is saved.
        userEntity.setAvatar(url);
        saveProfile();
    }

    @Override
    public PersonalInformationPresenter createPresenter() {
        return new PersonalInformationPresenter();
    }

    public void onProfileLoaded(SimpleUserEntity profile) {

    }

    @Override
    public void onResumeConflict(String message) {
        // Shows the server message if there is one, then closes loading, asks the profile cache to
        // refresh and resets the country field's look; the screen stays open.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils2.show(message);
        }
        dismissLoading();
        UserProfileCache.getInstance().refreshProfile();
        setupCountryField();
    }

    @Override
    public void onSaveSuccess() {
        // The only request outcome that closes the screen.
        ToastUtils2.show(getResources().getString(R.string.save_success));
        dismissLoading();
        finish();
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        getToolBarView().setTitleText(getString(R.string.personal_information));
        getToolBarView().setRightText(getString(R.string.complete));
        getToolBarView().setDividerVisible(false);
        getToolBarView().setItemTextColor(2, getResources().getColor(R.color.cFD085E));
        // Confirm is handled by RightClickListener, which decides between uploading the avatar
        // first or saving straight away.
        getToolBarView().setOnRightClickListener(new RightClickListener(this));

        // Fields are filled only when the cache already holds a profile; otherwise they stay empty
        // and userEntity stays null.
        if (UserProfileCache.getInstance().getProfileOrNull() != null) {
            userEntity = UserProfileCache.getInstance().getProfileOrNull();
            fillUserInfo();
            setupCountryField();
        }
        mLayoutGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(PersonalInformationActivity.this);
                showGenderPicker();
            }
        });
        mLayoutCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is the value onActivityResult checks for.
                startActivityForResult(new Intent(PersonalInformationActivity.this, SelectCodeMsgCountryActivity.class), 100);
            }
        });
        mLayoutBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(PersonalInformationActivity.this);
                showBirthdayPicker();
            }
        });
        // Lets the motto field keep drag gestures away from the surrounding ScrollView; see
        // onTouch.
        mEtMotto.setOnTouchListener(this);
    }

    /**
     * Copies the form into userEntity and sends it. The confirm action calls it directly when no
     * avatar was picked, and onAvatarUploaded calls it after an upload. Gender, country,
     * constellation and birthday overwrite the stored values only when the form has something for
     * them. Nickname, city, career and signature are overwritten even when empty, and
     * buildUpdateRequest later decides what is actually sent.
     */
    final void saveProfile() {
        if (userEntity == null) {
            finish();
            return;
        }

        userEntity.setNickname(mLayoutNickname.getValue());

        if (!TextUtils.isEmpty(mLayoutGender.getValue())) {
            userEntity.setSex(GenderMapper.toCode(mLayoutGender.getValue()));
        }
        userEntity.setCity(mLayoutCity.getValue());
        // The code normally comes from the hint set by the country picker. With no hint, as when
        // the name was filled in from the profile, the code is looked up from the shown name. If
        // neither gives a code, the stored country is kept.
        if (!TextUtils.isEmpty(mLayoutCountry.getValue())) {
            if (!TextUtils.isEmpty(mLayoutCountry.getValueHint())) {
                userEntity.setCountry(mLayoutCountry.getValueHint());
            } else if (!TextUtils.isEmpty(AreaCodeHelper.getInstance().findCountryCodeByName(mLayoutCountry.getValue()))) {
                userEntity.setCountry(AreaCodeHelper.getInstance().findCountryCodeByName(mLayoutCountry.getValue()));
            }
        }
        if (!TextUtils.isEmpty(constellation)) {
            // constellation holds the name as shown to the user; it is converted to the English
            // name only here.
            userEntity.setConstellation(Constellation.toEnglishName(constellation));
        }
        if (!TextUtils.isEmpty(birthday)) {
            userEntity.setBirthday(birthday);
        }
        userEntity.setCareer(mLayoutProfession.getValue());
        userEntity.setSignature(ResourceUtils.format(mEtMotto.getText().toString()));

        // bindToLifecycle ties the request to the activity lifecycle, so its result is not
        // delivered after the screen has ended.
        getPresenter().updateResume(buildUpdateRequest(userEntity), bindToLifecycle());
    }

    /**
     * Sets each optional field only when it is non-empty. City, career, signature and nickname are
     * tested after ResourceUtils.format, but their unformatted values are the ones sent. Avatar
     * and user id are always copied, even when empty.
     */
    private ProfileInfoModifyReq buildUpdateRequest(SimpleUserEntity form) {
        ProfileInfoModifyReq req = new ProfileInfoModifyReq();
        if (!TextUtils.isEmpty(ResourceUtils.format(form.getCity()))) {
            req.setCity(form.getCity());
        }
        if (!TextUtils.isEmpty(form.getCountry())) {
            req.setCountry(form.getCountry());
        }
        if (!TextUtils.isEmpty(ResourceUtils.format(form.getCareer()))) {
            req.setCareer(form.getCareer());
        }
        if (!TextUtils.isEmpty(ResourceUtils.format(form.getSignature()))) {
            req.setSignature(form.getSignature());
        }
        if (!TextUtils.isEmpty(form.getSex())) {
            req.setSex(form.getSex());
        }
        // Birthday is sent only together with a constellation; a birthday without one is left out
        // of the request.
        if (!TextUtils.isEmpty(form.getConstellation())) {
            req.setConstellation(form.getConstellation());
            if (!TextUtils.isEmpty(form.getBirthday())) {
                req.setBirthday(form.getBirthday());
            }
        }
        if (!TextUtils.isEmpty(ResourceUtils.format(form.getRawNickname()))) {
            req.setNickname(form.getRawNickname());
        }
        req.setAvatar(form.getAvatar());
        req.setUserId(form.getUserId());
        return req;
    }


    /**
     * Item positions 0, 1 and 2 map to male, female and secret. The chosen label goes into the
     * gender field and is turned into a code by GenderMapper.toCode when saving.
     */
    private void showGenderPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(new String[]{
                getString(com.sysavik.commonlib.R.string.male),
                getString(com.sysavik.commonlib.R.string.female),
                getString(com.sysavik.commonlib.R.string.gender_secret)
        }, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        mLayoutGender.setValue(getString(R.string.male));
                        break;
                    case 1:
                        mLayoutGender.setValue(getString(R.string.female));
                        break;
                    case 2:
                        mLayoutGender.setValue(getString(R.string.gender_secret));
                        break;
                    default:
                        break;
                }
            }
        });
        builder.create().show();
    }

    private void showBirthdayPicker() {
        // The dialog opens on the device's current date, but the max date set below caps the
        // choice at the server time.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int theYear, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at zero, hence the +1. Picking 21 March gives
                // monthOfYear 2, so getSignFor receives 3 and 21.
                constellation = Constellation.getSignFor(monthOfYear + 1, dayOfMonth);
                birthday = DateUtils3.buildDateString(theYear, monthOfYear + 1, dayOfMonth);
                // birthday keeps the built string for saving; the field shows that date
                // reformatted, followed by the sign.
                String formatDate = DateUtils3.formatDate(DateUtils3.parseDateTime(birthday));
                mLayoutBirthday.setValue(formatDate + " " + constellation);
            }
        }, year, month, day);
        // Server time rather than the device clock decides which future dates are blocked.
        dialog.getDatePicker().setMaxDate(ServerTimeService.getInstance().getServerTime());
        dialog.show();
    }

    /**
     * Called at start and after a conflict response; it only changes how the country field looks.
     */
    private void setupCountryField() {
        mLayoutCountry.setSubtitleVisibility(View.GONE);
        mLayoutCountry.setValueColor(R.color.white);
        mLayoutCountry.setIvRightVisibility(View.VISIBLE);
    }

    /**
     * Copies userEntity into the form and seeds the constellation and birthday fields, so a save
     * with no edits keeps those values. Nickname, city, birthday and profession get their
     * placeholder hint even when a value is set, while gender and country get one only when empty.
     */
    private void fillUserInfo() {
        if (!TextUtils.isEmpty(userEntity.getRawNickname())) {
            mLayoutNickname.setValue(userEntity.getRawNickname());
        }
        mLayoutNickname.setValueHint(getString(R.string.please_fill));
        if (!TextUtils.isEmpty(userEntity.getSex())) {
            mLayoutGender.setValue(GenderMapper.toLabel(userEntity.getSex()));
        } else {
            mLayoutGender.setValueHint(getString(R.string.please_choose));
        }
        // The country is shown by name. A code with no known name is treated as missing, and the
        // field shows only its hint.
        if (!TextUtils.isEmpty(userEntity.getCountry()) && !TextUtils.isEmpty(AreaCodeHelper.getInstance().findCountryNameByCode(userEntity.getCountry()))) {
            mLayoutCountry.setValue(AreaCodeHelper.getInstance().findCountryNameByCode(userEntity.getCountry()));
        } else {
            mLayoutCountry.setValueHint(getString(R.string.please_choose));
        }
        if (!TextUtils.isEmpty(userEntity.getCity())) {
            mLayoutCity.setValue(userEntity.getCity());
        }
        mLayoutCity.setValueHint(getString(R.string.please_fill));
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(userEntity.getBirthday())) {
            builder.append(DateUtils3.formatDate(DateUtils3.parseDateTime(userEntity.getBirthday())));
        }
        // The combined text is shown only when a constellation exists, so a birthday without one
        // leaves the field on its hint. The space goes in only if birthday text came before it.
        if (!TextUtils.isEmpty(userEntity.getConstellation())) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(Constellation.toLocalizedName(userEntity.getConstellation()));
            mLayoutBirthday.setValue(builder.toString());
        }
        mLayoutBirthday.setValueHint(getString(R.string.please_choose));
        if (!TextUtils.isEmpty(userEntity.getConstellation())) {
            // Stored in localized form because saveProfile converts it back with toEnglishName.
            constellation = Constellation.toLocalizedName(userEntity.getConstellation());
        }
        if (!TextUtils.isEmpty(userEntity.getBirthday())) {
            birthday = userEntity.getBirthday();
        }
        if (!TextUtils.isEmpty(userEntity.getCareer())) {
            mLayoutProfession.setValue(userEntity.getCareer());
        }
        mLayoutProfession.setValueHint(getString(R.string.please_fill));
        if (!TextUtils.isEmpty(userEntity.getSignature())) {
            mEtMotto.setText(userEntity.getSignature());
        }
        ImageLoadUtils.loadAvatar(userEntity.getAvatar(), mIvAvatar, "style/2x");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Asks the ScrollView not to intercept this gesture, so drags inside the motto field reach
        // the field. Returning false lets the field still handle the touch itself.
        if (v.getId() == R.id.et_motto && mScrollView != null) {
            mScrollView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    /**
     * Because of erasure, the cast to T is not checked, so the original throwable is thrown
     * unchanged even when it is checked. The RuntimeException return type only lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
