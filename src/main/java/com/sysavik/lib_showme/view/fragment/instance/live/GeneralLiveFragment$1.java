/*
 * Item-click listener for the live grid that routes each click through SingleClickAspect2 before
 * it opens the live room list. onItemClick packs itself, the adapter, the view, the boxed position
 * and a JoinPoint built from the static part into a GeneralLiveItemClickCall. It then passes that
 * closure to aroundJoinPoint. Only when the closure's run is invoked does onItemClickAdvice read
 * the fragment's adapter data and entryPoint and call ShowMeNavigator.
 */
package com.sysavik.lib_showme.view.fragment.instance.live;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_showme.service.ShowMeNavigator;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;

class GeneralLiveFragment$1 implements BaseQuickAdapter.OnItemClickListener {
	private static JoinPoint.StaticPart onItemClickStaticPart;
	/**
	 * Read by onItemClickAdvice for the adapter's data list and entryPoint, so the fragment must
	 * have created its adapter before any click arrives.
	 */
	final GeneralLiveFragment fragment;

	static {
		initStaticParts();
	}

	GeneralLiveFragment$1(GeneralLiveFragment generalLiveFragment) {
		this.fragment = generalLiveFragment;
	}

	/**
	 * Runs once, from the static initializer, and builds the method-execution static part that
	 * every JoinPoint made in onItemClick refers to.
	 */
	private static void initStaticParts() {
		Factory factory = new Factory("GeneralLiveFragment.java", GeneralLiveFragment$1.class);
		onItemClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onItemClick",
						"com.sysavik.lib_showme.view.fragment.instance.live.GeneralLiveFragment$1",
						"com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
						"void"), 183);
	}

	static void onItemClickAdvice(GeneralLiveFragment$1 generalLiveFragment$1,
			BaseQuickAdapter baseQuickAdapter, View view, int i, JoinPoint joinPoint) {
		// The clicked position indexes the same data list that is passed on as the room list.
		ShowMeNavigator.getInstance().openLiveRoomListWithTracking((ArrayList) generalLiveFragment$1.fragment.adapter.getData(),
				i, "点击直播间封面", generalLiveFragment$1.fragment.entryPoint);
	}

	@Override
	@SingleClick2(1000)
	public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this,
					this, new Object[]{baseQuickAdapter, view, Conversions.intObject(i)});
			SingleClickAspect2 singleClickAspect2 = SingleClickAspect2.aspectOf();
			Object[] objArr = new Object[]{this, baseQuickAdapter, view, Conversions.intObject(i), joinPoint};
			singleClickAspect2.aroundJoinPoint(new GeneralLiveItemClickCall(objArr).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
