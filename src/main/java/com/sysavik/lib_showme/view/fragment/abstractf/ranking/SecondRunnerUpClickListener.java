/*
 * Click listener for the second runner-up slot, created by bindSecondRunnerUp with that entry's
 * user id, live flag, avatar URL and source values. onClick wraps the listener, view and a join
 * point in a RankingHeadClickInvoker3 closure and gives it to SingleClickAspect2. proceed sends
 * the captured values to the fragment's openUserCenter.
 */
package com.sysavik.lib_showme.view.fragment.abstractf.ranking;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SecondRunnerUpClickListener implements View.OnClickListener {

	final AbstractRankingListWithHeadFragment fragment;
	final String userId;
	final boolean living;
	final String avatarUrl;
	final String source;
	final String sourceDetail;

	SecondRunnerUpClickListener(AbstractRankingListWithHeadFragment fragment, String userId, boolean living, String avatarUrl, String source, String sourceDetail) {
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
			// Builds the join point for this onClick call from the static part made in the static
			// block.
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
			SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
			Object[] state = {this, v, joinPoint};
			// Unlike the champion listener, this passes the state to a RankingHeadClickInvoker3
			// closure; the array order still matches the parameter order of proceed.
			aspect.aroundJoinPoint(new RankingHeadClickInvoker3(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Checked and unchecked Throwables from the aspect both propagate unchanged.
			throw rethrow(throwable);
		}
	}

	static final void proceed(SecondRunnerUpClickListener o, View v, JoinPoint joinPoint) {
		// Forwards the fields captured at bind time; a later rebind installs a new listener rather
		// than changing this one.
		o.fragment.openUserCenter(o.userId, o.living, o.avatarUrl, o.source, o.sourceDetail);
	}
	private static JoinPoint.StaticPart ajc$tjp_0;
	static {
		Factory factory = new Factory("AbstractRankingListWithHeadFragment.java", SecondRunnerUpClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.lib_showme.view.fragment.abstractf.ranking.SecondRunnerUpClickListener", "android.view.View", "v", "", "void"), 322);
	}

	// 将受检异常原样抛出
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked generic cast rethrows the same Throwable object; declaring a
		// RuntimeException return lets callers end with throw.
		throw (T) thrown;
	}
}
