/*
 * Turns the SIM operator code into the pay channel ids used by YgChannelAdapterFactory: 1, 2 or 4,
 * and 0 for no SIM or an unknown operator. The other helpers build on that id or on the
 * airplane-mode setting: an availability check, a China Mobile test and a display name.
 */
package com.lorbeto.share.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.drateno.sdk.game.channel.YgIChannelConst;

public class OperatorUtils implements YgIChannelConst{
	public static boolean checkOperatorAvailability(Context context){
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operatorId = telManager.getSimOperator();
		// Unlike getOperatorChannelId this does not look at the SIM state, and any non-empty
		// operator code counts, known or not.
		if (operatorId == null || operatorId.length() < 1 || getAirplaneMode(context)) {
			return false;
		}
		return true;
	}
	
	/**
	 * get Current App Operator's Channel Id;
	 * 1 移动, 2 电信, 4 联通, 无卡或未知运营商为 0
	 */
	public static int getOperatorChannelId(Context context){
		int operator_channelId = 0;
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operatorId = telManager.getSimOperator();
		// An absent SIM keeps the id at 0 even if an operator string is cached.
		if (operatorId != null && operatorId.length() >= 1 && telManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
			// Codes are matched by prefix; any other code, or an empty one, leaves the id at 0.
			if (operatorId.startsWith("46000") || operatorId.startsWith("46002") || operatorId.startsWith("46007")) {
				//中国移动
				operator_channelId = 1;
			}else if(operatorId.startsWith("46001")){
				//中国联通
				operator_channelId = 4;
			}else if(operatorId.startsWith("46003")){
				//中国电信
				operator_channelId = 2;
			}
		}
		
		return operator_channelId;
	}
	
	/**
	 * 是否移动卡，根据是否开启飞行模式来判断
	 * @param check_enable 是否需要考虑开启飞行模式的影响
	 */
	public static boolean channelIdIsCmcc(Context context,boolean check_enable){
		int operaterType = getOperatorChannelId(context);
		if (operaterType == 1) {
			// With check_enable false airplane mode is ignored; with it true a China Mobile SIM
			// still gives false while airplane mode is on.
			return (!check_enable || !getAirplaneMode(context));
		}
		return false;
	}
	public static String getOperatorName(Context context){
		String operatorName = null;
		int operaterType = getOperatorChannelId(context);
		// Returns null for id 0, which covers no SIM or an unrecognized operator.
		switch (operaterType) {
		case 1:
			operatorName = "中国移动";
			break;
		case 2:
			operatorName = "中国电信";
			break;
		case 4:
			operatorName = "中国联通";
			break;
		}
		return operatorName;
	}
	
	/**
     * Get the state of Airplane Mode.
     *
     * @return true if enabled.
     */
	private static boolean getAirplaneMode(Context context) {
        // A missing setting reads as 0, which counts as airplane mode off.
        int isAirplaneMode = Settings.System.getInt(context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0);
        return isAirplaneMode == 1;
    }
}
