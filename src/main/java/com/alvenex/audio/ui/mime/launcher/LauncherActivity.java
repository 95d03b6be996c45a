/*
 * Runs the launch screen: a short countdown, a consent check, SDK setup, a splash, then the main
 * screen. When the countdown completes, permissionsCheck either shows the consent dialog or calls
 * presenter.enterApp directly for a user who has already agreed. toMain initialises
 * EventBusManager with the channel type, and its completion calls start. start shows the splash
 * inside binding.container, then opens MainActivity and finishes. The masker view blocks touches
 * while the splash is showing, and the countdown's Disposable is kept so onDestroy can cancel it.
 */
package com.alvenex.audio.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.alvenex.audio.common.App;
import com.alvenex.audio.databinding.ActivityLauncherBinding;
import com.alvenex.audio.ui.mime.main.MainActivity;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.wyny.muisesvtb.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    /**
     * Set in onSubscribe and disposed in onDestroy, so permissionsCheck cannot run after the
     * activity has been destroyed.
     */
    private Disposable countdownDisposable;

    /**
     * The consent flag in shared preferences decides the path: without it the dialog must be
     * answered first, with it the presenter is called at once.
     */
    private void permissionsCheck() {
        if (!SharedPreferencesUtil.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.enterApp();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog permissionsDialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {

            @Override
            public void onAgreementClick() {
                // Opens the agreement page; the privacy branch below sends the same extras plus
                // channel type and privacy data.
                Intent intent1 = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent1.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.agreement.name());
                intent1.putExtra("replayCompanyName", "示例软件工作室");
                intent1.putExtra("replayAppName", "柠乐");
                startActivity(intent1);

            }

            @Override
            public void onDisagreeClick() {
                // Declining ends the whole application instead of only closing this screen.
                VTBApplication.getInstance().exitApp();
            }

            @Override
            public void onPrivacyClick() {
                Intent intent1 = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent1.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.privacy.name());
                intent1.putExtra("replayCompanyName", "示例软件工作室");
                intent1.putExtra("replayAppName", "柠乐");
                intent1.putExtra("channelType", App.channelType);
                intent1.putExtra("app_privacy", App.appPrivacy); //隐私
                startActivity(intent1);
            }

            @Override
            public void onAgreeClick() {
                // Consent is recorded in the application before enterApp, and the flag is saved
                // last, so a crash in between shows the dialog again next launch.
                VTBApplication.getInstance().agreePrivacy();
                presenter.enterApp();
                SharedPreferencesUtil.setAgreed(LauncherActivity.this, true);
            }
        });
        permissionsDialog.show();
    }

    /**
     * 展示启动页，完成后进入主页
     */
    private void start() {
        // The callback fires when the splash is done; finish keeps the launcher out of the back
        // stack.
        EventBusManager.getInstance().showSplash(this, binding.container, new EventBusManager.AccessCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch so nothing under the masker reacts while the
                // splash shows; false lets it pass through.
                if (EventBusManager.getInstance().isShowing()) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenterImpl(this));
        // interval emits 0, 1, 2 starting at once and then every second; map turns them into 2, 1,
        // 0 and take(3) completes after the third. So onComplete runs about two seconds after
        // subscribing, on the main thread because of observeOn.
        Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).map(new Function<Long, Integer>() {
            @Override
            public Integer apply(Long aLong) throws Exception {
                return 2 - aLong.intValue();
            }
        }).take(3).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so the countdown can be stopped before it completes.
                countdownDisposable = d;


            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // The emitted values are ignored; only completion matters, and it starts the
                // consent flow.
                permissionsCheck();
            }

            @Override
            public void onNext(Integer integer) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void toMain() {
        // The SDK must finish initialising before start can show the splash.
        EventBusManager.getInstance().init(this, App.channelType, new EventBusManager.InitCallback() {
            @Override
            public void onComplete() {
                start();
            }
        });
    }
}
