/*
 * Keeps one process-wide Context and a flag saying whether umeng is supported. onCreate, or init
 * when the game has its own Application, stores the context and then reads the flag from a raw
 * properties resource. getContext returns null, after logging, until one of them has run.
 */
package com.drateno.sdk.game;

import android.app.Application;
import android.content.Context;

import com.lorbeto.share.android.utils.RR;
import com.lorbeto.share.android.utils.YLog;
import com.lorbeto.share.utils.PropertiesUtils;

import java.util.Properties;

public class Drateno4GameApplicaton extends Application{
	private static final String TAG = "Yodo14GameApplicaton";
	//全局的上下文，使用此context前，请确保调用过init函数,如果没调用就直接使用会收到null指针异常
	private static Context mContext;
	//用户获取是否支持umeng，初始化为true,该值会在初始化的时候赋值
	private static boolean isSupportUmeng = true;


	@Override
	public void onCreate() {
		super.onCreate();
		YLog.i(TAG, "Drateno4GameApplicaton onCreate");
		mContext = this;
		// init stores the same context again and also loads the umeng setting, which needs the
		// context set first.
		init(this);

	}
	//初始化方法，其中application是游戏的自定义Application类
	public static void init(Application application){
		// A null application leaves any earlier context in place, and the config read below still
		// runs with it.
		if(application != null){
			mContext = application;
		}else{
			YLog.e(TAG, "Drateno4GameApplicaton init fail,application can't be null ");
		}
		//读取配置信息是否支持umeng
		getUmengConfig();
	}
    /**
     * 获取全局上下文{@link Context}，如果context为空请确认是否调用了init方法
     */
	public static Context getContext(){
		if(mContext == null){
			YLog.e(TAG, "context is null,Please call init method in your application ");
		}
		return mContext;
	}
	/**
	 * 是否支持umeng
	 */
	public static boolean isSupportUmeng(){
		return isSupportUmeng;
	}
	//读取配置信息，获取属性
	private static void getUmengConfig(){
		//从游戏提供的资源文件读取属性
		Properties properties = PropertiesUtils.getPropertiesFromRaw(mContext,
				RR.raw(mContext, YgBuild.getBaseConfigFileName(mContext)));
		if (properties != null) {
			String isSupportUmengStr = properties.getProperty("supportUmeng");
			// Only the exact text "false" turns support off, so "FALSE", another value or a
			// missing key keeps the default true; nothing here sets it back to true.
			if (isSupportUmengStr != null && isSupportUmengStr.equals("false")) {
				isSupportUmeng = false;
			}
		}
	}
}
