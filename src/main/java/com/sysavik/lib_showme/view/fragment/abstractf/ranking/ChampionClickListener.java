/*
 * Click listener for the champion slot of the ranking header. It holds the user id, live flag,
 * avatar URL and source values it was built with. Its onClick does not act directly but hands a
 * ClickProceedJoinPoint closure, over the listener, the view and a join point, to
 * SingleClickAspect2. When the closure runs, proceed passes the stored values to the fragment's
 * openUserCenter.
 */
package com.sysavik.lib_showme.view.fragment.abstractf.ranking;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChampionClickListener implements View.OnClickListener {

	final AbstractRankingListWithHeadFragment fragment;
	final String userId;
	final boolean living;
	final String avatarUrl;
	final String source;
	final String sourceDetail;

	ChampionClickListener(AbstractRankingListWithHeadFragment fragment, String userId, boolean living, String avatarUrl, String source, String sourceDetail) {
		this.fragment = fragment;
		this.userId = userId;
		this.living = living;
		this.avatarUrl = avatarUrl;
		this.source = source;
		this.sourceDetail = sourceDetail;
	}

	@Override
	@SingleClick2
	public void onClick(View v) {
		try {
			// The static part made in the static block describes onClick; together with this
			// listener and v it forms the join point the aspect receives.
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
			SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
			Object[] state = {this, v, joinPoint};
			// The state order, listener then view then join point, must match the order in which
			// ClickProceedJoinPoint.run reads it.
			aspect.aroundJoinPoint(new ClickProceedJoinPoint(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Any Throwable from the aspect, checked or not, leaves onClick unchanged.
			throw rethrow(throwable);
		}
	}

	/**
	 * This is the click's actual effect; it is reached from the closure's run rather than from
	 * onClick itself.
	 */
	static final void proceed(ChampionClickListener o, View v, JoinPoint joinPoint) {
		o.fragment.openUserCenter(o.userId, o.living, o.avatarUrl, o.source, o.sourceDetail);
	}
	private static JoinPoint.StaticPart ajc$tjp_0;
	static {
		Factory factory = new Factory("AbstractRankingListWithHeadFragment.java", ChampionClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.lib_showme.view.fragment.abstractf.ranking.ChampionClickListener", "android.view.View", "v", "", "void"), 272);
	}

	// 将受检异常原样抛出
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked Throwable leave a method that declares none. The
		// RuntimeException return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
