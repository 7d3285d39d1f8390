/*
 * Buys a product through the China Mobile game billing SDK and reports the outcome to a pay
 * listener. pay looks the product up as JSON, reads its fee id and repeatable flag, and stops
 * early for an unknown product or an already activated one-time product. Otherwise it starts
 * billing and maps the SDK's fail, success and user-cancel callbacks to onFailed, onSuccess and
 * onCanceled. SMS billing is used when the channel counts as CMCC; otherwise it bills in the other
 * mode and first warns if there is no network.
 */
package com.drateno.sdk.game.smspay;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.lorbeto.share.android.utils.YLog;
import com.lorbeto.share.utils.OperatorUtils;
import com.drateno.sdk.game.Drateno4GameSmsPayListener;
import com.drateno.sdk.game.utils.GameSystemUtils;

import org.json.JSONObject;

public class YgSmsPayAdapterCMCC extends YgSmsPayAdapterBase {
	private static final String TAG = "YgSmsPayAdapterCMCC";
	private static boolean needJudgeOrder = true;

	@Override
	public void pay(final Activity activity, final String productId, final Drateno4GameSmsPayListener listener) {
		JSONObject jsonObj = getProductInfo(productId);
		// An unknown product is logged and reported as failed.
		if (jsonObj == null) {
			YLog.e(TAG, productId + " not exit");
			if (listener != null) listener.onFailed();
			return;
		}

		String feeId = jsonObj.optString(getProductFeeIdKey());
		// A missing fee id is only logged; billing still goes ahead with an empty id.
		if (feeId == null || feeId.length() < 1) YLog.e(TAG, "feeId is null");

		boolean isRepeat = jsonObj.optBoolean(getProductIsRepeatedKey());
		// A product that is not repeatable and already has its activate flag set is reported as
		// cancelled, and no billing starts.
		if (!isRepeat && GameInterface.getActivateFlag(feeId)) {
			if (listener != null) listener.onCanceled();
			return;
		}

		GameInterface.BillingCallback billingCallback = new GameInterface.BillingCallback() {

			@Override
			public void onBillingFail(String billingIndex) {
				if (listener != null) listener.onFailed();

			}

			/**
			 * Goods are distributed only when the SDK calls
			 * onBillingSuccess.
			 */

			@Override
			public void onBillingSuccess(String billingIndex) {
				if (listener != null) listener.onSuccess();
			}

			@Override
			public void onUserOperCancel(String billingIndex) {
				if (listener != null) listener.onCanceled();
			}
		};

		// The second doBilling argument is true only when this channel check passes.
		if (isCmccSmsAvailable(activity)) {
			GameInterface.doBilling(activity, true, isRepeat, feeId, billingCallback);
		} else {
			// The toast only warns; billing is still attempted without a network.
			if (!GameSystemUtils.checkNetWorkState(activity)) {
				Toast.makeText(activity, "当前网络未连接，请检查网络！", Toast.LENGTH_LONG).show();
			}
			GameInterface.doBilling(activity, false, isRepeat, feeId, billingCallback);
		}

	}

	private static boolean isCmccSmsAvailable(Context context) {
		return OperatorUtils.channelIdIsCmcc(context, true);
	}

	@Override
	public void showConfirmTip(Activity activity, String productId, YgIConfirmPayListener listener) {
		// The listener gets the result of canAlertConfirmDialog unchanged, and nothing is shown
		// here.
		if (canAlertConfirmDialog(activity, productId)) {
			if (listener != null) listener.onResult(true);
		} else {
			if (listener != null) listener.onResult(false);
		}
	}

}
