/*
 * Runs a settings screen that shows the rise/fall colour scheme, a fixed version label and the
 * app's total cache size, and offers sign-out, password change, close-setting, colour change and
 * cache clearing. initViews hides the password and sign-out rows for a guest and fills the labels.
 * Through setAppCache, getAppCache stores the external directories in filesDir and cacheDir, which
 * a later cache clear reads. Sign-out sends a logout request, and the screen closes on an RxBus
 * "UserLogoutRet" event; a "0001" event reports a network error. Cache clearing runs on a worker
 * thread and reports back through a Handler that refreshes the size label.
 */
package com.fentaza.dmdemo.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentaza.dm.common.Constant;
import com.fentaza.dm.common.DMConfig;
import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dm.manager.DMManager;
import com.fentaza.dm.rxbus.RxBus;
import com.fentaza.dm.utils.SpUtils;
import com.fentaza.dm.utils.ToastUtils;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;
import com.fentaza.dmdemo.ui.view.CustomDialog3;
import com.fentaza.dmdemo.utils.LinkUtils;
import com.fentaza.dmdemo.utils.UmengUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.DecimalFormat;

public class DMSettingsActivity extends DMBaseActivity {

    private static final String TAG = "DMSettingsActivity";

    @BindView(R.id.ll_update_password)
    LinearLayout llUpdatePasswd;
    @BindView(R.id.tv_sign_out)
    TextView tvSignOut;
    @BindView(R.id.tv_color_status)
    TextView tvColorStatus;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;

    /**
     * Both are set by getAppCache, which initViews reaches through setAppCache; until then they
     * are null, and clearCacheFolder skips null directories.
     */
    File filesDir;
    File cacheDir;

    @Override
    public int getResourceID() {
        return R.layout.activity_dm_settings;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitle(getString(R.string.setting));
        if (DMLoginManager.getInstance().hasGuest()) {
            llUpdatePasswd.setVisibility(View.GONE);
            tvSignOut.setVisibility(View.GONE);
        } else {
            llUpdatePasswd.setVisibility(View.VISIBLE);
            tvSignOut.setVisibility(View.VISIBLE);
        }
        // Only COLOR_RED_UP selects red-rise/green-fall; any other value falls back to
        // green-rise/red-fall.
        String colorStatus = getString(DMConfig.COLOR_STATUS == Constant.COLOR_RED_UP ? R.string.red_rise_green_fall : R.string.green_rise_red_fall);
        tvColorStatus.setText(colorStatus);
        tvVersion.setText("V 1.0.0");
        setAppCache();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void registerRxBus() {
        // The logout result text is ignored; any event on this key just ends the loading dialog
        // and closes the screen.
        Disposable logoutSucRxBus = RxBus.getInstance().register("UserLogoutRet", String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String retMsg) throws Exception {
                        dismissLoadingDialog();
                        DMSettingsActivity.this.finish();
                    }
                });
        bindSubscription(logoutSucRxBus);

        // A network error only dismisses the loading dialog and shows a toast, so a failed logout
        // leaves the screen open with sign-out still available.
        Disposable netErrorRxBus = RxBus.getInstance().register("0001", Throwable.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(R.string.dm_net_error);
                        dismissLoadingDialog();
                    }
                });
        bindSubscription(netErrorRxBus);

    }

    //退出登录
    @OnClick(R.id.tv_sign_out)
    void onSignOut(View view) {
        UmengUtils.event(this, "Mine_Setting", "Logout");
        new CustomDialog3.Builder(this)
                .setCancelable(false)
                .setTitles("温馨提示")
                .setContent("确定要退出登录？")
                .setPositiveButton(getString(R.string.sign_out), new CustomDialog3.OnPositiveListener() {
                    @Override
                    public void onPositve() {
                        // The loading dialog stays up until the logout-result or network-error
                        // subscription from registerRxBus dismisses it.
                        showLoadingDialog();
                        //清空已保存的用户信息
                        String userName = SpUtils.getInstance().getLoginName();
                        // Only the password saved under the current login name is blanked; the
                        // name itself stays stored.
                        SpUtils.getInstance().setLoginPassword(userName, "");
                        // The guest flag is set before the request is sent, whatever the logout
                        // outcome turns out to be.
                        DMMainActivity.isGuestLogin = true;
                        DMManager.getInstance().sendLogout();
                    }
                })
                .setNegativeButton(getString(R.string.cancel))
                .show();
    }

    @OnClick(R.id.ll_close_setting)
    void onCloseSetting(View view) {
        LinkUtils.linkToCloseSettingActivity(this);
    }

    @OnClick(R.id.ll_update_password)
    void goUpdatePasswd(View view) {
        UmengUtils.event(this, "Mine_Setting", "ResetPW");
        LinkUtils.linkToUpdatePassword(this);
        // Settings finishes right after starting the password screen, so returning from it does
        // not come back here.
        this.finish();
    }

    @OnClick(R.id.ll_clear_cache)
    public void clearAppCache() {
        UmengUtils.event(this, "Mine_Setting", "ClearCache");
        showLoadingDialog();

        // The Handler is created during the click on the UI thread, so handleMessage runs there
        // and may touch tvCacheSize; what 1 means success and -1 failure.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(@androidx.annotation.NonNull Message msg) {
                super.handleMessage(msg);
                dismissLoadingDialog();
                if (msg.what == 1) {
                    DMSettingsActivity.this.setAppCache();
                    ToastUtils.showShort("缓存清除完毕");
                } else {
                    ToastUtils.showShort("缓存清除失败");
                }
            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: ");
                Message msg = new Message();
                try {
                    // Each call takes its own current time, so only entries last modified before
                    // that moment are deleted. clearCacheFolder catches exceptions from its own
                    // loop, so msg.what becomes -1 only when something outside that loop throws.
                    clearCacheFolder(filesDir, System.currentTimeMillis());
                    clearCacheFolder(cacheDir, System.currentTimeMillis());
                    clearCacheFolder(getCacheDir(), System.currentTimeMillis());
                    clearCacheFolder(getFilesDir(), System.currentTimeMillis());
                    msg.what = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    @OnClick(R.id.ll_change_color)
    void goChangeColor(View view) {
        UmengUtils.event(this, "Mine_Setting", "UpDownColourSelected");
        LinkUtils.linkToChangeColor(this);
    }

    private String getAppCache() {
        long fileSize = 0;
        // getExternalFilesDir and getExternalCacheDir return null when external storage is
        // unavailable; getDirSize counts a null directory as 0.
        filesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Log.d(TAG, "getAppCache: filesDir大小: " + getDirSize(filesDir));
        cacheDir = getExternalCacheDir();
        Log.d(TAG, "getAppCache: cacheDir大小: " + getDirSize(cacheDir));

        // The total adds the internal files and cache directories to the two external ones, the
        // same four directories clearAppCache clears.
        fileSize += getDirSize(getFilesDir());
        fileSize += getDirSize(getCacheDir());

        fileSize += getDirSize(filesDir);
        fileSize += getDirSize(cacheDir);
        //格式化缓存大小
        String fileSizeStr = formatFileSize(fileSize);
        Log.d(TAG, "getAppCache: 总缓存大小: " + fileSizeStr);
        return fileSizeStr;
    }

    /**
     * Sums each file's length plus each subdirectory's own length() entry, recursively. Example: a
     * 100-byte file next to a subdirectory with length 4096 that holds a 50-byte file gives 100 +
     * 4096 + 50 = 4246.
     */
    private long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                dirSize += file.length();
                dirSize += getDirSize(file); // 递归调用继续统计
            }
        }
        return dirSize;
    }

    private String formatFileSize(long fileSize) {
        // The thresholds are powers of 1024, and "#0.00" always gives two decimals: 500 gives
        // "500.00B", and 1536 gives 1536 / 1024 = 1.5, shown as "1.50KB".
        DecimalFormat df = new DecimalFormat("#0.00");
        String fileSizeString = "";
        if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "G";
        }
        return fileSizeString;
    }

    private void setAppCache() {
        String fileSize = getAppCache();
        // tvCacheSize must already be bound, so this runs only from initViews or from the clear
        // handler on the UI thread.
        tvCacheSize.setText(fileSize);
    }

    /**
     * Clears the contents depth-first and never deletes dir itself. Children are cleared before
     * the child is tried, so a subdirectory is removed only if it ends up empty, because
     * File.delete fails on a non-empty directory. The count includes the directories removed: a
     * folder holding one old file gives 2.
     */
    private int clearCacheFolder(File dir, long curTime) {
        int deletedFiles = 0;//删除的文件数量
        if (dir != null && dir.isDirectory()) {
            try {
                for (File child : dir.listFiles()) {
                    //递归删除目录中的子目录下
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, curTime);
                    }
                    //删除相关的文件
                    if (child.lastModified() < curTime) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                // The exception is swallowed, so the rest of this directory is skipped while the
                // caller still counts the clear as successful.
                e.printStackTrace();
            }
        }
        Log.d(TAG, "clearCacheFolder: 清除目录: " + (dir != null ? dir.getAbsolutePath() : null));
        return deletedFiles;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // On result code 508 the colour label is re-read with the same rule as initViews, so a new
        // DMConfig.COLOR_STATUS shows without recreating the screen.
        if (resultCode == 508) {
            String colorStatus = getString(DMConfig.COLOR_STATUS == Constant.COLOR_RED_UP ? R.string.red_rise_green_fall : R.string.green_rise_red_fall);
            tvColorStatus.setText(colorStatus);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
