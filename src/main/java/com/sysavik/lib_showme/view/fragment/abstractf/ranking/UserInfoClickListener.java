/*
 * Click listener for the user-info container, installed by the fragment's setUserInfoClick. It
 * keeps the user id, live flag, avatar URL and source values passed in. Its onClick hands a
 * RankingHeadClickInvoker4 closure over the listener, view and join point to SingleClickAspect2.
 * proceed routes the stored values into openUserCenter, the same target the podium listeners use.
 */
package com.sysavik.lib_showme.view.fragment.abstractf.ranking;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserInfoClickListener implements View.OnClickListener {

	final AbstractRankingListWithHeadFragment fragment;
	final String userId;
	final boolean living;
	final String avatarUrl;
	final String source;
	final String sourceDetail;

	UserInfoClickListener(AbstractRankingListWithHeadFragment fragment, String userId, boolean living, String avatarUrl, String source, String sourceDetail) {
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
			// The join point pairs the static onClick description with this listener and the
			// clicked view.
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
			SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
			Object[] state = {this, v, joinPoint};
			// Uses a RankingHeadClickInvoker4 closure; its state follows the listener, view, join
			// point order that proceed expects.
			aspect.aroundJoinPoint(new RankingHeadClickInvoker4(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Whatever the aspect throws is passed on as is.
			throw rethrow(throwable);
		}
	}

	static final void proceed(UserInfoClickListener o, View v, JoinPoint joinPoint) {
		// A clickHandler registered on the fragment decides the outcome here as for the podium
		// slots.
		o.fragment.openUserCenter(o.userId, o.living, o.avatarUrl, o.source, o.sourceDetail);
	}
	private static JoinPoint.StaticPart ajc$tjp_0;
	static {
		Factory factory = new Factory("AbstractRankingListWithHeadFragment.java", UserInfoClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.lib_showme.view.fragment.abstractf.ranking.UserInfoClickListener", "android.view.View", "v", "", "void"), 372);
	}

	// 将受检异常原样抛出
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Rethrows the original Throwable through an unchecked cast; the return type exists only
		// so call sites can write throw rethrow(...).
		throw (T) thrown;
	}
}
