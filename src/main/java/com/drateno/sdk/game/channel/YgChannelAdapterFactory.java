/*
 * Chooses one pay channel for the device and hands out that channel's basic, SMS-pay and community
 * adapters. ChannelConfigInfo lazily reads a raw properties resource for a named specific channel
 * and a bitmask of supported channels, taking its context from Drateno4GameApplicaton, which must
 * be initialized first. ChannelManage turns that config and the SIM operator into a channel id and
 * caches one adapter model per id. Channel ids are single bits, so they combine into a support
 * mask and are tested with &.
 */
package com.drateno.sdk.game.channel;

import android.content.Context;
import android.util.Log;

import com.lorbeto.share.android.utils.RR;
import com.lorbeto.share.android.utils.YLog;
import com.lorbeto.share.utils.OperatorUtils;
import com.drateno.sdk.game.Drateno4GameApplicaton;
import com.drateno.sdk.game.basic.YgBasicAdapterBase;
import com.drateno.sdk.game.community.YgCommunityAdapterBase;
import com.drateno.sdk.game.instance.manage.YgIinstanceManage;
import com.drateno.sdk.game.instance.manage.YgInstanceManage;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterBase;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * <h1> 根据游戏配置的运营商计费信息，生成相应的计费适配器的工厂类 </h1>
 * 1  移动
 * 2  电信
 * 4  联通
 * 8  腾讯
 * 16 TOM
 * 32 咪咕
 * 64 UUCUN
 * 支持的通道按位组合，如支持移动和电信为 1+2 = 3;
 */
public class YgChannelAdapterFactory implements  IAdapterFactory,YgIChannelConst,YgIinstanceManage{
	private static final String TAG = "YgChannelAdapterFactory";

	private static YgChannelAdapterFactory instance;
	
	/**
	 * Each new instance is registered with YgInstanceManage under this class name; after
	 * destroyInstance the next call builds and registers a fresh one.
	 */
	public static YgChannelAdapterFactory getInstance(){
		if (instance == null) {
			instance = new YgChannelAdapterFactory();
			YgInstanceManage.getInstance().addManage(YgChannelAdapterFactory.class.getName(), instance);
		}
		return instance;
	}
	
	private YgChannelAdapterFactory(){
	}
	@Override
	public YgBasicAdapterBase getBasicAdapter(Context context) {
		YgChannelAdapterModel channelModel = ChannelManage.getInstance().getCurChannelModel(context);
		return channelModel != null ? channelModel.getBasicAdapter() : null;
	}

	@Override
	public YgSmsPayAdapterBase getSmsPayAdapter(Context context) {
		YgSmsPayAdapterBase smsPayAdapter = null;
		YgChannelAdapterModel channelModel = ChannelManage.getInstance().getCurChannelModel(context);
		YgChannelAdapterBase channel = channelModel != null ? channelModel.getChannelAdapter() : null;
		if(channel == null ){
			return smsPayAdapter;
		}
			
		//运营商支持下面配置情况不需要判断运营商信息
		if (isCheckSmsStateFromOperSDK(channel.getChannelId())) {
			smsPayAdapter = channelModel.getSmsPayAdapter();
		}else if (isMatchedOperator(context, channel.getChannelId())) {
			smsPayAdapter = channelModel.getSmsPayAdapter();
		}
		
		return smsPayAdapter;
		
	}
	/**
	 * 判断channelId通道是否是使用SDK内部判断包月状态
	 */
	private boolean isCheckSmsStateFromOperSDK(int channelId){
		// True only for channel 1 or 2, and only when a specific pay channel was named in the
		// config.
		return (channelId == 1 && isSpecificPayChannelId())
			|| (channelId == 2 && isSpecificPayChannelId());
	}
	

	@Override
	public YgCommunityAdapterBase getCommunityAdapter(Context context) {
		YgChannelAdapterModel channelModel = ChannelManage.getInstance().getCurChannelModel(context);
		return channelModel != null ? channelModel.getCommunityAdapter() : null;
	}

	/**
	 * 获取支付通道名字
	 */
	public String getPayChannelName(Context context){
		YgChannelAdapterModel channelModel = ChannelManage.getInstance().getCurChannelModel(context);
		YgChannelAdapterBase channel = channelModel != null ? channelModel.getChannelAdapter() : null;
		return channel != null ? channel.getChannelName():"";
	}
	
	public boolean isSpecificPayChannelId(){
		return ChannelConfigInfo.getInstance().isSpecificPayChannelId();
	}
	public int getPayChannelId(){
		return ChannelConfigInfo.getInstance().getPayChannelId();
	}
	
	
	/**
	 * Calls destroy on each cached model's basic adapter and drops the ChannelManage cache, so
	 * models are rebuilt on next use; the config in ChannelConfigInfo is kept.
	 */
	public void destroyChannel(){
		ChannelManage.getInstance().destroy();
	}
	
	/**
	 * 判断是否是支持的运营商,移动通道总是返回true;
	 */
	private static boolean isMatchedOperator(Context context,int channelId){
		boolean ret = true;
		// Channel 1 always matches; 2 and 4 need the SIM operator id to equal the channel id; 32
		// needs a China Mobile SIM (operator id 1); 8, 16, 64 and any other id fall through and
		// match.
		switch (channelId) {
		case 1:
			break;
		case 2:
		case 4:
			int operaterType = OperatorUtils.getOperatorChannelId(context);
			if (channelId != operaterType) {
				ret = false;
			}
			break;
		case 32:
			operaterType = OperatorUtils.getOperatorChannelId(context);
			if (operaterType != 1) {
				ret = false;
			}
		break;
	}
	return ret;
	}
	@Override
	public void destroyInstance() {
		instance = null;
	}
	
	private static class ChannelManage{
		private static ChannelManage instance;
		/** 用于保存当前初始化的计费通道 */
		private Map<Integer, YgChannelAdapterModel> mChannelList = new HashMap<Integer, YgChannelAdapterModel>();
		
		public static ChannelManage getInstance(){
			if (instance == null) {
				instance = new ChannelManage();
			}
			return instance;
		}
		
		/**
		 * A null model is not cached, so creating it is tried again on every call until it
		 * succeeds.
		 */
		public YgChannelAdapterModel getCurChannelModel(Context context){
			int curChannelId = getMatchChannelId(context);
			YgChannelAdapterModel curChannelModel = null;
			if (mChannelList.containsKey(curChannelId)) {
				curChannelModel = mChannelList.get(curChannelId);
			}else{
				curChannelModel = YgChannelAdapterModel.createChannelModel(context,curChannelId);
				if (curChannelModel == null) {
					Log.e(TAG, "has not supported pay channel");
				}else{
					mChannelList.put(curChannelId, curChannelModel);
				}
			}
			return curChannelModel;
		}
		public void destroy(){
			YgBasicAdapterBase basicAdapter;
			Iterator<YgChannelAdapterModel> iter = mChannelList.values().iterator();
			while (iter.hasNext()) {
				basicAdapter = iter.next().getBasicAdapter();
				if (basicAdapter != null) {
					basicAdapter.destroy();
				}
			}
			instance = null;
		}
		
		//获取匹配的计费通道
		private static int getMatchChannelId(Context context){
			//如果用户设置了特定的计费通道就直接计费该通道的内容
			int matchChannelId = ChannelConfigInfo.getInstance().getPayChannelId();
			// When a specific channel is set its id is used as is; otherwise matchChannelId starts
			// at 0 and stays 0 if none of the branches below applies.
			if (!ChannelConfigInfo.getInstance().isSpecificPayChannelId()) {
				//获取支持的计费通道
				int supportChannelIds = ChannelConfigInfo.getInstance().getSupportChannelIds();
				//获取当前插入的运营商
				int operatorChannelId = OperatorUtils.getOperatorChannelId(context);
				// Example: supported mask 1|8 = 9 with a telecom SIM (2) gives 2 & 9 = 0, then 9 &
				// 8 = 8, so channel 8 is chosen; with no SIM the operator id is 0, so only the
				// fallbacks can match.
				if ((operatorChannelId & supportChannelIds) > 0) {
					matchChannelId = operatorChannelId;
				}else if ((supportChannelIds & 8) > 0) {
					//如果支持=腾讯并且当前运营商没有匹配支付通道,则使用腾讯
					matchChannelId = 8;
				}else if ((supportChannelIds & 16) > 0) {
					//如果支持=TOM并且当前运营商没有匹配支付通道,则使用TOM
					matchChannelId = 16;
				}else if ((supportChannelIds & 1) > 0) {
					//否则如果支持移动,则改用移动计费
					matchChannelId = 1;
				}
			}
			return matchChannelId;
		}
	}
	
	
	private static class ChannelConfigInfo{
		private static ChannelConfigInfo instance;
		/** 用户设置对象的某个指定通道,如果设置了就不会根据运营商推荐计费通道 */
		private int mPayChannelId ;
		/**要指定的通道名字*/
		private String mPayChannelName;
		/** 支持的通道 */
		private int supportChannelIds;
		/**
		 * Every channel id the factory can build, in the order they are checked when reading the
		 * config.
		 */
		private int[] channelIds = {
				1,
				2,
				4,
				8,
				16,
				32,
				64
		};
		private Context mContext;
		
		public static ChannelConfigInfo getInstance(){
			if (instance == null) {
				instance = new ChannelConfigInfo();
			}
			return instance;
		}
		
		/**
		 * The config is read once per instance; destroy only clears the static reference, so the
		 * next getInstance reads it again.
		 */
		private ChannelConfigInfo(){
			// Needs Drateno4GameApplicaton.init or onCreate to have run, otherwise the context is
			// null here.
			mContext = Drateno4GameApplicaton.getContext();
			readSupportPayChannel(mContext);
		}
		
		public void destroy(){
			instance = null;
		}
		private void readSupportPayChannel(Context context){
			Properties prop  = new Properties();
			// The resource name is resolved through RR.raw; an IOException is only printed,
			// leaving the name null and both the specific id and the support mask at 0.
			try (InputStream in = context.getResources().openRawResource(RR.raw(context, "drateno_4_game_common_config"))) {
				prop.load(in);
				mPayChannelName = prop.getProperty("payChannelName","");
				mPayChannelId = getPayChannelIdFromName(mPayChannelName);
				
				int len = channelIds.length;
				// Each channel's own config key is read, and Boolean.parseBoolean accepts "true"
				// in any case; for example keys set true for channels 1 and 4 give a mask of 5.
				for(int i=0;i<len;i++){
					YgChannelAdapterBase channel = createChannelFromId(channelIds[i]);
					readSupportPay(prop,channel);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		private void readSupportPay(Properties prop,YgChannelAdapterBase channel){
			String readBooleanString = prop.getProperty(channel.getConfigChannelKey(), "false");
			if (Boolean.parseBoolean(readBooleanString)) {
				supportChannelIds |= channel.getChannelId();
			}
		}
		
		/**
		 * Returns the id of the first channel whose name equals the configured name; an empty or
		 * unmatched name returns 0, which makes isSpecificPayChannelId false, so the
		 * operator-based choice is used.
		 */
		private int getPayChannelIdFromName(String payChannelName){
			int findId = 0;
			if(payChannelName == null || payChannelName.length() == 0){
				return findId;
			}
			int len = channelIds.length;
			for(int i=0;i<len;i++){
				YgChannelAdapterBase channel = createChannelFromId(channelIds[i]);
				if(channel.getChannelName().equals(payChannelName)){
					findId = channelIds[i];
					break;
				}
			}
			if(findId <= 0){
				YLog.e(TAG, "specific pay channel name error");
			}
			
			return findId;
		}
		/**是否设置了特定的计费通道*/
		public boolean isSpecificPayChannelId(){
			return mPayChannelId > 0;
		}
		/**获取特定的计费方式*/
		public int getPayChannelId(){
			return mPayChannelId;
		}
		public int getSupportChannelIds(){
			return supportChannelIds;
		}

	}

	/***
	 * 根据传入的通道id创建对应的通道适配器对象
	 */
	public static YgChannelAdapterBase createChannelFromId(int channelId){
		// Any id other than the seven powers of two from 1 to 64 returns null.
		if (channelId == 1) {
			return new YgChannelAdapterCmcc();
		}else if (channelId == 2) {
			return new YgChannelAdapterTelecom();
		}else if (channelId == 4) {
			return new YgChannelAdapterUnicom();
		}else if (channelId == 8) {
			return new YgChannelAdapterTencent();
		}else if (channelId == 16) {
			return new YgChannelAdapterTom();
		}else if (channelId == 32) {
			return new YgChannelAdapterCmmm();
		} else if (channelId == 64) {
			return new YgChannelAdapterUucun();
		}
		return null;
	}
}
