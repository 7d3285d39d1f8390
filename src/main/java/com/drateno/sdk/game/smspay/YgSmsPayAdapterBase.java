/*
 * Base for SMS billing adapters. Subclasses implement pay and the confirm tip, while this class
 * parses the product config JSON on first lookup, caches it per adapter instance and finds
 * products by id. A failed read leaves the cache empty, so the next lookup tries again. Permission
 * for a confirm dialog comes from the product's isAlertConfirm flag.
 */
package com.drateno.sdk.game.smspay;

import android.app.Activity;
import android.content.Context;

import com.lorbeto.share.android.utils.RR;
import com.lorbeto.share.android.utils.YLog;
import com.drateno.sdk.game.Drateno4GameApplicaton;
import com.drateno.sdk.game.Drateno4GameSmsPayListener;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * 短信计费适配器，商品信息来自raw资源drateno_4_game_product_config
 */
public abstract class YgSmsPayAdapterBase {
	private static final String TAG = "YgSmsPayAdapterBase";
	/** 以商品id为键的商品配置，第一次使用时读取 */
	private JSONObject mProducts;

	public abstract void pay(Activity activity, String productId, Drateno4GameSmsPayListener listener);

	public abstract void showConfirmTip(Activity activity, String productId, YgIConfirmPayListener listener);

	/**
	 * 商品的配置，未知商品返回null
	 */
	public JSONObject getProductInfo(String productId) {
		if (mProducts == null) {
			Context context = Drateno4GameApplicaton.getContext();
			// RR.raw returns 0 when the resource is absent; openRawResource then throws, and the
			// catch turns that into a null result.
			try (InputStream in = context.getResources().openRawResource(
					RR.raw(context, "drateno_4_game_product_config"))) {
				// The \A delimiter makes next() return the whole stream as one token.
				mProducts = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			} catch (Exception e) {
				YLog.e(TAG, "read product config fail: " + e);
				return null;
			}
		}
		// optJSONObject gives null both for a missing id and for an id whose value is not a JSON
		// object.
		return mProducts.optJSONObject(productId);
	}

	public String getProductFeeIdKey() {
		return "feeId";
	}

	public String getProductIsRepeatedKey() {
		return "isRepeated";
	}

	/**
	 * 商品存在且配置了isAlertConfirm为true时可弹出确认框
	 */
	public boolean canAlertConfirmDialog(Activity activity, String productId) {
		JSONObject product = getProductInfo(productId);
		return product != null && product.optBoolean("isAlertConfirm");
	}
}
