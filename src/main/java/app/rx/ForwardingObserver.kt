/*
 * Observer that passes every Observer signal unchanged to the wrapped downstream, in call order.
 * It is open, so a subclass can override one signal and call super to keep forwarding.
 */
package app.rx

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class ForwardingObserver<T : Any>(private val downstream: Observer<T>) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        downstream.onSubscribe(d)
    }

    override fun onNext(value: T) {
        downstream.onNext(value)
    }

    override fun onError(e: Throwable) {
        downstream.onError(e)
    }

    override fun onComplete() {
        downstream.onComplete()
    }
}
