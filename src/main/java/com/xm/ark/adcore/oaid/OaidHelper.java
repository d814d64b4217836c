/*
 * Gets the device OAID, keeps it in memory and in preferences, and reports the outcome of the
 * first tracked fetch as an event. getOaid is the entry point. A cached value is handed out at
 * once and followed by a one-time background refresh, and a persisted retry flag triggers only
 * that refresh. Otherwise one tracked request starts, guarded by the static lastRequestTime.
 * fetchOaid uses the app-key SDK path when a key is configured, stops early for two manufacturers,
 * and otherwise uses MiitHelper.
 */
package com.xm.ark.adcore.oaid;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.MiitHelper;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.DeviceActivateManager;
import com.xm.ark.sensorsdata.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidHelper {

	/**
	 * volatile is needed for the double-checked locking in getInstance, so other threads never see
	 * a partly built instance.
	 */
	private static volatile OaidHelper instance;

	/**
	 * 持久化存储
	 */
	SharePrefenceUtils prefs;

	/**
	 * oaid 内存缓存
	 */
	String oaid;

	/**
	 * 是否已上报过获取 oaid 的结果
	 */
	private boolean reported;
	/**
	 * 错误码 500 且网络正常时置为 true
	 */
	private boolean needsRetry;
	/**
	 * 是否发起过请求
	 */
	private boolean getOaidStatus = false;
	/**
	 * 发起 oaid 请求的时间，-1 表示当前没有进行中的请求
	 */
	static long lastRequestTime = -1;

	/**
	 * The context from the first call builds the singleton; contexts passed on later calls are
	 * ignored.
	 */
	public static OaidHelper getInstance(Context context) {
		if (null == instance) {
			synchronized (OaidHelper.class) {
				if (null == instance) {
					instance = new OaidHelper(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Restores the cached oaid and both flags from preferences, so a report made in an earlier
	 * process stays suppressed.
	 */
	public OaidHelper(Context context) {
		this.prefs = new SharePrefenceUtils(context, StringDecryptor.decrypt(""));
		this.oaid = prefs.getString(StringDecryptor.decrypt(""));
		reported = prefs.getBoolean(StringDecryptor.decrypt(""), false);
		needsRetry = prefs.getBoolean(StringDecryptor.decrypt(""), false);
	}

	/**
	 * Order matters: the launcher gets the value before the callback runs, and the callback runs
	 * before the value is persisted and device activation is told status 3.
	 */
	final void saveOaid(String oaid, Runnable callback) {
		AdSdkLauncher.setOaid(oaid);
		if (null != callback) {
			callback.run();
		}
		this.prefs.putString(StringDecryptor.decrypt(""), oaid);
		DeviceActivateManager.getInstance().onStatusChanged(3);
	}

	final void reportResult(Context context, int result, String oaid) {
		// Duration of the tracked request; a request started at 10000 ms and finished at 12500 ms
		// gives 2500.
		long lastTime = SystemClock.elapsedRealtime() - OaidHelper.lastRequestTime;
		StringDecryptor.decrypt("");
		StringDecryptor.decrypt("");
		StringDecryptor.decrypt("");
		StringDecryptor.decrypt("");
		// Clearing the in-flight marker before the reported check lets a later getOaid start a new
		// request even when this result is not reported.
		OaidHelper.lastRequestTime = -1;
		// 已上报过，则不再上报
		if (reported) {
			return;
		}
		JSONObject eventProperty = new JSONObject();
		try {
			eventProperty.put(StringDecryptor.decrypt(""), lastTime);
			eventProperty.put(StringDecryptor.decrypt(""), result == 200);
			if (result != 200) {
				String reason;
				// Code 500 is the OaidRequester timeout, and 1008611 is also used below for the
				// rejected manufacturers; unlisted codes, such as -1 from OaidRequester, fall to
				// the default reason.
				switch (result) {
					case 1008611:
						reason = StringDecryptor.decrypt("");
						break;
					case 1008613:
						reason = StringDecryptor.decrypt("");
						break;
					case 1008612:
						reason = StringDecryptor.decrypt("");
						break;
					case 1008615:
						reason = StringDecryptor.decrypt("");
						break;
					case 500:
						reason = StringDecryptor.decrypt("");
						break;
					default:
						reason = StringDecryptor.decrypt("");
						break;
				}

				eventProperty.put(StringDecryptor.decrypt(""), reason);
			} else {
				eventProperty.put(StringDecryptor.decrypt(""), oaid);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		EventTracker.getInstance().track(StringDecryptor.decrypt(""), eventProperty);

		// 更新上报标记位
		this.prefs.putBoolean(StringDecryptor.decrypt(""), true);
		reported = true;

		// 错误码 500 且网络正常时，标记需要重试
		if (result == 500 && Machine.isNetworkOK(context)) {
			needsRetry = true;
			this.prefs.putBoolean(StringDecryptor.decrypt(""), true);
		}
	}

	private void fetchOaid(final Context context, final boolean isCallerRequest, final Runnable callback) {

		// 配置了数美 AppKey 时通过数美 SDK 获取
		final SceneAdParams sceneAdParams = AdSdkLauncher.getSceneAdParams();



		// The return after requestOaid keeps the MiitHelper path from also running.
		if (sceneAdParams != null && !TextUtils.isEmpty(sceneAdParams.getShuMengAppKey())) {

			OaidRequester oaidRequester = new OaidRequester(new OaidRequester.OaidResultCallback() {
				public void onResult(int code) {

					// Failures of refresh requests are dropped silently; only tracked requests
					// report and notify status 4.
					if (!isCallerRequest) {
						reportResult(context, code, "");
						/* 获取 oaid 失败，通知设备激活流程 */
						DeviceActivateManager.getInstance().onStatusChanged(4);
					}
				}

				@Override
				public void onOaidAvailable(String oaid) {

					// A refresh only updates the launcher, the field and preferences; it neither
					// reports nor runs a callback.
					if (isCallerRequest) {
						AdSdkLauncher.setOaid(oaid);
						OaidHelper.this.oaid = oaid;
						OaidHelper.this.prefs.putString(StringDecryptor.decrypt(""), oaid);
					} else {
						reportResult(context, 200, oaid);
						OaidHelper.this.saveOaid(oaid, callback);
					}

				}
			});
			oaidRequester.requestOaid(context, sceneAdParams.getShuMengAppKey());
			return;
		}

		// A null manufacturer is replaced by a fixed string, and others are trimmed before the
		// case-insensitive match below.
		String manufacturer = Build.MANUFACTURER;
		if (null == manufacturer) {
			manufacturer = StringDecryptor.decrypt("");
		} else {
			manufacturer = manufacturer.trim();
		}
		if (StringDecryptor.decrypt("").equalsIgnoreCase(manufacturer)
			|| StringDecryptor.decrypt("").equalsIgnoreCase(manufacturer)) {
			// These devices fail at once with 1008611, without asking any provider.
			if (!isCallerRequest) {
				reportResult(context, 1008611, "");
				/* 获取 oaid 失败，通知设备激活流程 */
				DeviceActivateManager.getInstance().onStatusChanged(4);
			}
			return;
		}

		MiitHelper helper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
			@Override
			public void OnOAIDAvalid(@NonNull String oaid) {

				if (isCallerRequest) {
					AdSdkLauncher.setOaid(oaid);
					OaidHelper.this.oaid = oaid;
					OaidHelper.this.prefs.putString(StringDecryptor.decrypt(""), oaid);
				} else {
					reportResult(context, 200, oaid);
					OaidHelper.this.saveOaid(oaid, callback);
				}

			}

			@Override
			public void OnError(int code) {
				if (!isCallerRequest) {
					reportResult(context, code, "");
					/* 获取 oaid 失败，通知设备激活流程 */
					DeviceActivateManager.getInstance().onStatusChanged(4);
				}

			}
		});
		helper.getDeviceIds(context);

	}
	private void fetchOaidOnce(final Context context) {

		// getOaidStatus is never reset here, so the refresh runs at most once per helper instance.
		if(getOaidStatus){
			return;
		}
		getOaidStatus = true;

		this.fetchOaid(context, true, null);
	}

	public void getOaid(final Context context, final Runnable callback) {
		if (!TextUtils.isEmpty(this.oaid)) {

			StringDecryptor.decrypt("");
			StringDecryptor.decrypt("");
			// The callback runs synchronously on the calling thread before the refresh starts.
			saveOaid(this.oaid, callback);
			fetchOaidOnce(context);
			return;
		}

		if (needsRetry) {
			StringDecryptor.decrypt("");
			StringDecryptor.decrypt("");
			/* 缓存读取不到oaid 进行数据回调处理 */
			DeviceActivateManager.getInstance().onStatusChanged(4);
			fetchOaidOnce(context);
			return;
		}

		// A second call made while a request is in flight returns without running its callback.
		if (OaidHelper.lastRequestTime != -1) {
			// 已有请求进行中，不再重复发起
			return;
		}

		OaidHelper.lastRequestTime = SystemClock.elapsedRealtime();

		this.fetchOaid(context, false, callback);
	}
}
